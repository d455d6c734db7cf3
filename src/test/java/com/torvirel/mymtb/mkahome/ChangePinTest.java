/*
 * Tests the change-PIN form of the seeded account. setUp reaches it from the home's drawer,
 * through settings. Each test types the current, the new and the confirmation PIN, and submits
 * them. It then checks the toast and that the backend still stores the old PIN for customer mc1.
 */
package com.torvirel.mymtb.mkahome;

import android.view.View;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.ServerRows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ChangePinTest {

    private BackendServer backend;
    private MkaamHomeActivity home;
    private View form;

    @Before
    public void setUp() {
        backend = AppDriver.freshStart();
        home = HomeSteps.home();
        AppDriver.click(home, R.id.iv_menu);
        AppDriver.click(home, R.id.tv_settings);
        View settings = HomeSteps.shown(home, R.id.mkam_home_container, SettingsFragment.class).getView();
        HomeSteps.click(settings, R.id.tv_changepin);
        form = HomeSteps.shown(home, R.id.mkam_home_container, ChangePinFragment.class).getView();
    }

    @Test
    public void confirmationMustMatchTheNewPinOnceAllSixDigitsAreIn() {
        // The confirmation has five digits only.
        enter(HomeSteps.PIN, "654321", "65432");
        HomeSteps.click(form, R.id.change_pin);
        // No toast shows, since the match check waits until the confirmation has all six digits.
        assertNull(HomeSteps.lastToast());

        enter(HomeSteps.PIN, "654321", "654320");
        HomeSteps.click(form, R.id.change_pin);
        assertEquals("New PIN and Confirm PIN does not match", HomeSteps.lastToast());
        assertPinUnchanged();
    }

    @Test
    public void newPinMustDifferFromTheCurrentOne() {
        enter(HomeSteps.PIN, HomeSteps.PIN, HomeSteps.PIN);
        HomeSteps.click(form, R.id.change_pin);
        // The expected text ends in a newline, as the app's message does.
        assertEquals("Current PIN and New PIN cannot be same\n", HomeSteps.lastToast());
        assertPinUnchanged();
    }

    @Test
    public void wrongCurrentPinShowsTheServersAnswer() {
        enter("111111", "654321", "654321");
        HomeSteps.click(form, R.id.change_pin);
        // Unlike the checks above, this refusal comes back from the server, so the test waits for
        // its toast.
        AppDriver.waitUntil(() -> HomeSteps.lastToast() != null, 5000);
        assertEquals("The current PIN is incorrect", HomeSteps.lastToast());
        // After the refusal, the form stays on top of the container.
        HomeSteps.shown(home, R.id.mkam_home_container, ChangePinFragment.class);
        assertPinUnchanged();
    }

    private void enter(String current, String newPin, String confirm) {
        AppDriver.type(home, R.id.current_pin, current);
        AppDriver.type(home, R.id.new_pin, newPin);
        AppDriver.type(home, R.id.confirm_pin, confirm);
    }

    private void assertPinUnchanged() {
        // Lets 200 ms pass, so that a request sent by the click would already have changed the
        // backend row.
        AppDriver.waitUntil(() -> false, 200);
        // The stored pin is read through ServerRows.plain before it is compared with the seeded
        // PIN.
        assertEquals(HomeSteps.PIN, ServerRows.plain(ServerRows.row(backend, "mka_customers", "mc1").get("pin").getAsString()));
    }
}
