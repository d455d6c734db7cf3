/*
 * Robolectric tests of the vehicle ledger form, its reminder people screens and the ledger list,
 * reached either from the fleet list or from a notification. host and container name the activity
 * and fragment container the current test drives. openAddLedger or the notification test sets
 * them, and top() and ledgerList() read them, so they must be set before either helper is called.
 * Tests check validation toasts, custom titles with their reminder counts, and the fake server's
 * stored ledgers and people. One test clears the screens' static fields and recreates the activity
 * to mimic the system restoring the app after it was killed.
 */
package com.torvirel.mymtb.mkahome.myfleet;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkahome.NotificationActivity;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.AddRemindPeople;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.RemindPeopleList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.Arrays;

import static com.torvirel.mymtb.mkahome.myfleet.FleetDriver.awaitTop;
import static com.torvirel.mymtb.mkahome.myfleet.FleetDriver.column;
import static com.torvirel.mymtb.mkahome.myfleet.FleetDriver.rows;
import static com.torvirel.mymtb.mkahome.myfleet.FleetDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The ledger form's rules, its custom titles, and adding a ledger where a notification led. */
@RunWith(RobolectricTestRunner.class)
public class VehicleLedgerRulesTest {

    /**
     * Activity whose fragments top() and ledgerList() look up; set by openAddLedger or by the
     * notification test.
     */
    private Activity host;
    /**
     * Id of the view in host that holds the fleet's fragments; it differs between the fleet
     * activity and the notification activity.
     */
    private int container;

    @Before
    public void setUp() {
        AppDriver.freshStart();
    }

    @Test
    public void theFormAsksForTitleApplicationNumberALaterEndAndAnExpenseDate() {
        View form = openAddLedgerOfFirstVehicle();
        // On an empty form the title is the first thing asked for.
        FleetDriver.click(form, R.id.tv_submit);
        assertEquals("Title is required", FleetDriver.toast());

        FleetDriver.click(form, R.id.ed_title);
        // Picking a title starts loading on the form, so the test waits before submitting again.
        FleetDriver.pick("Permit");
        FleetDriver.awaitLoaded(host);
        FleetDriver.click(form, R.id.tv_submit);
        assertEquals("Application no. is required", FleetDriver.toast());

        // A new ledger starts and ends today.
        ((EditText) form.findViewById(R.id.ti_application_id)).setText("PRM-1");
        // Start and end are both today, and the rule wants the end strictly after the start, so
        // equal dates are refused.
        FleetDriver.click(form, R.id.tv_submit);
        assertEquals("End Date Should be Greater than Start date", FleetDriver.toast());

        // One year ahead satisfies the end date rule. With an amount of 300 set, the form then
        // asks for an expense date.
        pickEndDate(form, LocalDate.now().plusYears(1));
        ((EditText) form.findViewById(R.id.ed_amount)).setText("300");
        FleetDriver.click(form, R.id.tv_submit);
        assertEquals("Expense Date is required", FleetDriver.toast());
        // Nothing was sent.
        assertEquals(3, FleetDriver.table("ledgers").size());
    }

    @Test
    public void editingAPersonFromTheLedgerSendsEachSavedCategoryOnce() {
        View form = openAddLedgerOfFirstVehicle();
        FleetDriver.click(form, R.id.tv_change);
        RecyclerView names = top(RemindPeopleList.class).findViewById(R.id.rv_people_list);
        AppDriver.waitUntil(() -> rows(names) == 3, 5000);
        // The row index is looked up by name, so the test does not depend on the people's order;
        // clicking the name opens that person's edit screen.
        FleetDriver.click(FleetDriver.row(names, column(names, R.id.tv_name).indexOf("Anil Patil")), R.id.tv_name);
        // The person is saved unchanged, and the stored categories are compared below as exact
        // JSON text, so a repeated or reordered category fails.
        FleetDriver.click(top(AddRemindPeople.class), R.id.button_create);
        assertTrue(FleetDriver.awaitToast("Anil Patil updated"));
        assertEquals("[\"Vehicle Insurance\",\"Permit\"]", FleetDriver.stored("remind_people", "rp1").get("category").toString());
    }

    @Test
    public void aCustomTitleRemindsThePeopleChosenAndComesBackInItsOwnField() {
        View form = openAddLedgerOfFirstVehicle();
        FleetDriver.click(form, R.id.ed_title);
        // Choosing Custom Title swaps the title field for a free text field, and with no category
        // the reminder covers all three of the account's people.
        FleetDriver.pick("Custom Title");
        assertTrue(form.findViewById(R.id.ti_custom_title).isShown());
        assertFalse(form.findViewById(R.id.text_input_title).isShown());
        // No category: all three of the account's people.
        assertTrue(AppDriver.waitUntil(() -> "Remind all 3 People".equals(text(form, R.id.cb_remind_to_all)), 5000));
        ((EditText) form.findViewById(R.id.ed_cuctom_title)).setText("Road tax");

        // Anil Patil is left out.
        FleetDriver.click(form, R.id.tv_change);
        // The people list is reopened from the form, and only Anil Patil's box is toggled, leaving
        // two of three.
        View people = top(RemindPeopleList.class);
        RecyclerView names = people.findViewById(R.id.rv_people_list);
        AppDriver.waitUntil(() -> rows(names) == 3, 5000);
        View anil = FleetDriver.row(names, column(names, R.id.tv_name).indexOf("Anil Patil"));
        FleetDriver.tap(anil.findViewById(R.id.check_box));
        FleetDriver.click(people, R.id.save);
        // Back on the form, the count reads 2 / 3, and the typed custom title has survived the
        // trip to the people list.
        View back = top(AddLedgerFragment.class);
        assertTrue(AppDriver.waitUntil(() -> "Remind 2 / 3 People".equals(text(back, R.id.cb_remind_to_all)), 5000));
        assertEquals("Road tax", text(back, R.id.ed_cuctom_title));

        ((EditText) back.findViewById(R.id.ti_application_id)).setText("RT-77");
        // No amount is set here, and unlike the first test the form submits without an expense
        // date.
        pickEndDate(back, LocalDate.now().plusYears(1));
        FleetDriver.click(back, R.id.tv_submit);
        assertTrue(FleetDriver.awaitToast("Ledger Created Successfully"));

        // The vehicle had two ledgers, so the new one is third, listed under its custom title.
        RecyclerView ledgers = ledgerList(3);
        assertEquals(Arrays.asList("Vehicle Insurance", "Permit", "Road tax"), column(ledgers, R.id.tv_ledger_title));
        // Reopening the new ledger for editing brings back the 2 / 3 choice and shows the title in
        // the custom field rather than the list field.
        FleetDriver.click(FleetDriver.row(ledgers, 2), R.id.cl_ledger);
        View edit = top(AddLedgerFragment.class);
        assertTrue(AppDriver.waitUntil(() -> "Remind 2 / 3 People".equals(text(edit, R.id.cb_remind_to_all)), 5000));
        assertTrue(edit.findViewById(R.id.ti_custom_title).isShown());
        assertEquals("Road tax", text(edit, R.id.ed_cuctom_title));
    }

    @Test
    public void aLedgerIsAddedFromAVehicleANotificationOpened() {
        // This test logs in itself and reaches the vehicle through a notification, so host and
        // container are set here instead of by openAddLedger.
        Activity home = AppDriver.loginAs(FleetDriver.MOBILE, FleetDriver.MKA_ID, FleetDriver.PIN);
        AppDriver.click(home, R.id.iv_notification);
        host = AppDriver.awaitNext(5000);
        assertTrue(host instanceof NotificationActivity);
        container = R.id.container;
        RecyclerView notifications = host.findViewById(R.id.rv_notifications);
        AppDriver.waitUntil(() -> rows(notifications) > 0, 5000);
        // The AMC reminder of v2 opens its detail.
        int amc = column(notifications, R.id.tv_notification_title).indexOf("AMC expired");
        // The AMC expired notification, found by its title, opens the detail of v2.
        FleetDriver.click(FleetDriver.row(notifications, amc), R.id.cv_alerts_layout);
        awaitTop(host, container, MyFleetDetailFragment.class);
        FleetDriver.awaitLoaded(host);
        FleetDriver.dismissGuides(host);
        assertEquals("MH14CD5678", text(host, R.id.tv_vehicle_number));

        AppDriver.click(host, R.id.rl_vehicle_ledger);
        // v2 has one ledger, so adding one makes two.
        assertEquals(Arrays.asList("Pollution Control"), column(ledgerList(1), R.id.tv_ledger_title));
        FleetDriver.click(top(VehicleLedgerListFragment.class), R.id.fab_add_ledger);
        View form = top(AddLedgerFragment.class);
        FleetDriver.click(form, R.id.ed_title);
        FleetDriver.pick("Permit");
        FleetDriver.awaitLoaded(host);
        ((EditText) form.findViewById(R.id.ti_application_id)).setText("PRM-2002");
        pickEndDate(form, LocalDate.now().plusYears(1));
        FleetDriver.click(form, R.id.tv_submit);
        assertTrue(FleetDriver.awaitToast("Ledger Created Successfully"));
        assertEquals(Arrays.asList("Pollution Control", "Permit"), column(ledgerList(2), R.id.tv_ledger_title));
    }

    /** The system restores the fleet's screens after it killed the app, whose static memory went with it. */
    @Test
    public void theLedgerFormAndItsPeopleComeBackAfterTheAppWasKilled() {
        AppDriver.loginAs(FleetDriver.MOBILE, FleetDriver.MKA_ID, FleetDriver.PIN);
        // The activity is built through a controller so that it can be recreated later in the
        // test.
        ActivityController<MyFleetActivity> controller = Robolectric.buildActivity(MyFleetActivity.class).setup();
        // The fleet count text becomes non-empty once the list has loaded.
        AppDriver.waitUntil(() -> !text(controller.get(), R.id.tv_fleet_count).isEmpty(), 10000);
        FleetDriver.dismissGuides(controller.get());
        // The steps go as far as editing Anil Patil, so the person form is on top when the
        // activity is rebuilt.
        FleetDriver.click(openAddLedger(controller.get()), R.id.tv_change);
        RecyclerView names = top(RemindPeopleList.class).findViewById(R.id.rv_people_list);
        AppDriver.waitUntil(() -> rows(names) == 3, 5000);
        FleetDriver.click(FleetDriver.row(names, column(names, R.id.tv_name).indexOf("Anil Patil")), R.id.tv_name);
        top(AddRemindPeople.class);
        // These static fields are set to null, or AddLedgerFragment's ledger model to an empty
        // LedgerModel, so the rebuilt screens can rely only on what the system restores.
        ReflectionHelpers.setStaticField(MyFleetDetailFragment.class, "vehicleListData", null);
        ReflectionHelpers.setStaticField(AddLedgerFragment.class, "mLedgerModel", new LedgerModel());
        ReflectionHelpers.setStaticField(AddLedgerFragment.class, "mIdentifier", null);
        ReflectionHelpers.setStaticField(AddLedgerFragment.class, "mId", null);
        ReflectionHelpers.setStaticField(RemindPeopleList.class, "ledgerModel", null);
        ReflectionHelpers.setStaticField(AddRemindPeople.class, "val", null);
        ReflectionHelpers.setStaticField(AddRemindPeople.class, "remindPeople", null);
        // recreate tears the activity down and rebuilds it from its saved state; host must then be
        // read again from the controller.
        controller.recreate();
        host = controller.get();

        // Saving the person still works after the rebuild and returns to the people list, whose
        // three rows load again.
        FleetDriver.click(top(AddRemindPeople.class), R.id.button_create);
        assertTrue(FleetDriver.awaitToast("Anil Patil updated"));
        View people = top(RemindPeopleList.class);
        RecyclerView again = people.findViewById(R.id.rv_people_list);
        AppDriver.waitUntil(() -> rows(again) == 3, 5000);
        FleetDriver.click(people, R.id.save);
        View form = top(AddLedgerFragment.class);
        FleetDriver.click(form, R.id.ed_title);
        FleetDriver.pick("Permit");
        FleetDriver.awaitLoaded(host);
        ((EditText) form.findViewById(R.id.ti_application_id)).setText("PRM-9");
        pickEndDate(form, LocalDate.now().plusYears(1));
        FleetDriver.click(form, R.id.tv_submit);
        assertTrue(FleetDriver.awaitToast("Ledger Created Successfully"));
        // The first vehicle had Vehicle Insurance and Permit, so a second Permit makes three rows.
        assertEquals(Arrays.asList("Vehicle Insurance", "Permit", "Permit"), column(ledgerList(3), R.id.tv_ledger_title));
    }

    // ------------------------------------------------------------------ helpers

    /** From the home's fleet tile: the first vehicle's ledger, then its add button; returns the form. */
    private View openAddLedgerOfFirstVehicle() {
        return openAddLedger(FleetDriver.openFleet());
    }

    /**
     * host and container are set first, since top() and ledgerList() below read them. The steps
     * open row 0, wait for its detail and its load, dismiss the guides, then expect two ledgers
     * before pressing add.
     */
    private View openAddLedger(MyFleetActivity fleet) {
        host = fleet;
        container = R.id.my_fleet_container;
        FleetDriver.click(FleetDriver.row(fleet.findViewById(R.id.rv_my_fleet_list), 0), R.id.cl_fleet_list);
        awaitTop(fleet, container, MyFleetDetailFragment.class);
        FleetDriver.awaitLoaded(fleet);
        FleetDriver.dismissGuides(fleet);
        AppDriver.click(fleet, R.id.rl_vehicle_ledger);
        ledgerList(2);
        FleetDriver.click(top(VehicleLedgerListFragment.class), R.id.fab_add_ledger);
        return top(AddLedgerFragment.class);
    }

    /**
     * Waits until a fragment of the given type is on top of container in host, and returns its
     * view.
     */
    private View top(Class<? extends Fragment> type) {
        return awaitTop(host, container, type).getView();
    }

    /**
     * The wait's result is ignored, so a timeout is reported by the assert with the actual row
     * count.
     */
    private RecyclerView ledgerList(int count) {
        RecyclerView ledgers = top(VehicleLedgerListFragment.class).findViewById(R.id.rv_ledger);
        FleetDriver.dismissGuides(host);
        AppDriver.waitUntil(() -> rows(ledgers) == count, 5000);
        assertEquals(count, rows(ledgers));
        return ledgers;
    }

    /**
     * LocalDate months run from 1 to 12 and are passed to pickDate as they are.
     */
    private static void pickEndDate(View form, LocalDate date) {
        FleetDriver.click(form, R.id.ed_end_date);
        FleetDriver.pickDate(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
    }
}
