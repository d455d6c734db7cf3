/*
 * One test walks the settings screen in order: toggling push notifications, changing the login
 * PIN, and logging out, each checked against both the app's preferences and the backend rows. The
 * steps share one home activity, and each returns to SettingsFragment before the next begins.
 */
package com.torvirel.mymtb.mkahome;

import android.app.Activity;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.guestuser.GuestUserHomeActivity;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.ServerRows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        backend = AppDriver.freshStart();
    }

    @Test
    public void settingsTogglePushChangePinAndLogOut() {
        MkaamHomeActivity home = HomeSteps.home();
        AppDriver.click(home, R.id.iv_menu);
        AppDriver.click(home, R.id.tv_settings);
        SettingsFragment settings = HomeSteps.shown(home, R.id.mkam_home_container, SettingsFragment.class);

        // The current flag is read first instead of being assumed, so the test holds for whatever
        // value the fresh start leaves.
        boolean pushBefore = SharedPreferenceManager.instance.getBooleanFromPreference("push_notification");
        HomeSteps.click(settings.getView(), R.id.tv_notification);
        // The preference is polled for up to 5000 ms until it flips from the value read above.
        assertTrue(AppDriver.waitUntil(() -> SharedPreferenceManager.instance.getBooleanFromPreference("push_notification") != pushBefore, 5000));
        String customerId = SharedPreferenceManager.instance.getStringFromPreference("customer_id");
        // The customer's server row must hold the new value, e.g. false before the tap gives
        // notification true.
        assertEquals(!pushBefore, ServerRows.row(backend, "customers", customerId).get("notification").getAsBoolean());

        HomeSteps.click(settings.getView(), R.id.tv_changepin);
        ChangePinFragment changePin = HomeSteps.shown(home, R.id.mkam_home_container, ChangePinFragment.class);
        // HomeSteps.PIN is the current login PIN; the new one is typed twice, in new_pin and
        // confirm_pin.
        AppDriver.type(home, R.id.current_pin, HomeSteps.PIN);
        AppDriver.type(home, R.id.new_pin, "654321");
        AppDriver.type(home, R.id.confirm_pin, "654321");
        HomeSteps.click(changePin.getView(), R.id.change_pin);
        settings = HomeSteps.shown(home, R.id.mkam_home_container, SettingsFragment.class);
        assertEquals("PIN changed successfully", HomeSteps.lastToast());
        // The server's pin field is passed through ServerRows.plain before it is compared with the
        // typed digits.
        assertEquals("654321", ServerRows.plain(ServerRows.row(backend, "mka_customers", "mc1").get("pin").getAsString()));

        HomeSteps.click(settings.getView(), R.id.tv_log_out);
        // The logout confirm is a popup, and its tv_positive button is the one tapped.
        HomeSteps.click(HomeSteps.popup().getContentView(), R.id.tv_positive);
        Activity guest = AppDriver.awaitNext(5000);
        assertTrue(String.valueOf(guest), guest instanceof GuestUserHomeActivity);
        assertTrue(home.isFinishing());
        // Logout empties mka_customer_id in preferences, along with moving to the guest home.
        assertEquals("", SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id"));
    }
}
