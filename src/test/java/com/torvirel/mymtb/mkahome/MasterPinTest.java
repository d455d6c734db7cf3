/*
 * Tests the master PIN that guards modules on the home screen: a short or wrong PIN opens nothing,
 * a newly set PIN locks a module ticked in the form, and a disabled master PIN lets guarded
 * modules open without the popup. openSetMasterPin leads to the form and checks the server's
 * starting state: the current MASTER_PIN, reminders guarded, fleet not guarded and the switch on.
 * The later two tests change that state.
 */
package com.torvirel.mymtb.mkahome;

import android.view.View;
import android.widget.CompoundButton;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.SetMasterPinFragment;
import com.torvirel.mymtb.mkahome.myfleet.MyFleetActivity;
import com.torvirel.mymtb.mkahome.reminder.ReminderListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MasterPinTest {

    private MkaamHomeActivity home;

    @Before
    public void setUp() {
        AppDriver.freshStart();
        home = HomeSteps.home();
    }

    @Test
    public void wrongOrShortMasterPinOpensNothing() {
        AppDriver.click(home, R.id.ll_reminder);
        // A three-digit PIN is refused before any request, with the valid_pin toast, and the popup
        // stays open for another try.
        HomeSteps.enterMasterPin("123");
        assertEquals(home.getString(R.string.valid_pin), HomeSteps.lastToast());
        assertNotNull(HomeSteps.pinPopup());

        HomeSteps.enterMasterPin("111111");
        // A six-digit PIN that doesn't match is refused with the toast text the test waits for, up
        // to 5000 ms.
        AppDriver.waitUntil(() -> "Incorrect master PIN".equals(HomeSteps.lastToast()), 5000);
        assertEquals("Incorrect master PIN", HomeSteps.lastToast());
        // The condition is never true, so this is a fixed 200 ms pause that gives a late fragment
        // transaction time to happen before the null check.
        AppDriver.waitUntil(() -> false, 200);
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.mkam_home_container));
    }

    @Test
    public void newMasterPinLocksTheChosenModule() {
        View form = openSetMasterPin();
        // Ticking cb_myfleet adds My Fleet to the guarded modules, next to reminders, which start
        // ticked.
        HomeSteps.click(form, R.id.cb_myfleet);
        AppDriver.type(home, R.id.otp_view, "135790");
        HomeSteps.click(form, R.id.btn_set_pin);
        SettingsFragment settings = HomeSteps.shown(home, R.id.mkam_home_container, SettingsFragment.class);
        assertEquals("Master PIN set successfully", HomeSteps.lastToast());
        HomeSteps.click(settings.getView(), R.id.iv_back);
        // Waiting for loader_view to be GONE lets the home finish reloading before the module tap
        // below.
        AppDriver.waitUntil(() -> home.findViewById(R.id.loader_view).getVisibility() == View.GONE, 5000);

        AppDriver.click(home, R.id.ll_myfleet);
        // The fleet tap starts no activity at once, because the PIN popup comes first.
        assertNull(shadowOf(home).getNextStartedActivity());
        // The old MASTER_PIN is now refused, which shows that the new PIN replaced it.
        HomeSteps.enterMasterPin(HomeSteps.MASTER_PIN);
        AppDriver.waitUntil(() -> "Incorrect master PIN".equals(HomeSteps.lastToast()), 5000);
        assertNull(shadowOf(home).getNextStartedActivity());
        AppDriver.click(home, R.id.ll_myfleet);
        HomeSteps.enterMasterPin("135790");
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still read its class name.
        AppDriver.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null, 5000);
        assertEquals(MyFleetActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void disabledMasterPinOpensLockedModulesDirectly() {
        View form = openSetMasterPin();
        // The switch starts on, so one click turns it off; saving then disables the master PIN.
        HomeSteps.click(form, R.id.enable_disable);
        HomeSteps.click(form, R.id.btn_set_pin);
        SettingsFragment settings = HomeSteps.shown(home, R.id.mkam_home_container, SettingsFragment.class);
        assertEquals("Master PIN disabled", HomeSteps.lastToast());
        HomeSteps.click(settings.getView(), R.id.iv_back);
        AppDriver.waitUntil(() -> home.findViewById(R.id.loader_view).getVisibility() == View.GONE, 5000);

        AppDriver.click(home, R.id.ll_reminder);
        // Reminders were guarded at the start, but with the PIN disabled no popup appears and the
        // reminder list opens directly.
        assertNull(HomeSteps.pinPopup());
        HomeSteps.shown(home, R.id.mkam_home_container, ReminderListFragment.class);
    }

    /** Settings → Set Master PIN, once the form shows the server's PIN and modules. */
    private View openSetMasterPin() {
        AppDriver.click(home, R.id.iv_menu);
        AppDriver.click(home, R.id.tv_settings);
        View settings = HomeSteps.shown(home, R.id.mkam_home_container, SettingsFragment.class).getView();
        HomeSteps.click(settings, R.id.tv_setmasterpin);
        View form = HomeSteps.shown(home, R.id.mkam_home_container, SetMasterPinFragment.class).getView();
        // The waitUntil result is asserted, so the test fails here if the server's PIN doesn't
        // fill otp_view within 5000 ms.
        assertTrue(AppDriver.waitUntil(() -> HomeSteps.MASTER_PIN.equals(HomeSteps.text(form, R.id.otp_view)), 5000));
        assertTrue(((CompoundButton) form.findViewById(R.id.cb_myreminder)).isChecked());
        assertTrue(((CompoundButton) form.findViewById(R.id.enable_disable)).isChecked());
        assertFalse(((CompoundButton) form.findViewById(R.id.cb_myfleet)).isChecked());
        return form;
    }
}
