/*
 * Robolectric tests of the My Fleet screens, as the one account openFleet logs into: paging,
 * search and refresh of the fleet list, the filter, adding a missing registration number, the
 * vehicle detail with its action buttons, and the full life of labels and ledgers. Each test
 * starts afresh, opens the fleet and keeps the activity and its list in fields. Screens replace
 * one another in my_fleet_container, so every step waits for the expected fragment on top and for
 * the loader to go before it acts. Where the app cannot make or show a change, the test edits or
 * reads the backend's tables through FleetDriver.
 */
package com.torvirel.mymtb.mkahome.myfleet;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkahome.amcrackrate.AmcRateCalculateFragment;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ScheduleAServiceFragment;
import com.torvirel.mymtb.mkahome.reminder.SetReminderFragment;
import com.torvirel.mymtb.utility.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

import static com.torvirel.mymtb.mkahome.myfleet.FleetDriver.awaitTop;
import static com.torvirel.mymtb.mkahome.myfleet.FleetDriver.column;
import static com.torvirel.mymtb.mkahome.myfleet.FleetDriver.rows;
import static com.torvirel.mymtb.mkahome.myfleet.FleetDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The fleet screens' jobs, from the home's fleet tile, as MKA 700101 (11 active vehicles, v4 without a number). */
@RunWith(RobolectricTestRunner.class)
public class MyFleetJobsTest {

    /**
     * The fleet activity and its list, set before each test; helpers find every fragment through
     * the activity.
     */
    private MyFleetActivity fleet;
    private RecyclerView list;

    @Before
    public void setUp() {
        // The start must come before openFleet, which logs in and waits for the first page.
        AppDriver.freshStart();
        fleet = FleetDriver.openFleet();
        list = fleet.findViewById(R.id.rv_my_fleet_list);
    }

    @Test
    public void fleetListCountsPagesSearchesAndRefreshes() {
        // The header counts all 11 vehicles, while the list holds only the first page of 10.
        assertEquals("My Fleet - 11", text(fleet, R.id.tv_fleet_count));
        assertEquals(10, rows(list));
        // Scrolling to the last row loads the second page.
        FleetDriver.row(list, 9);
        // The second page holds the one remaining vehicle, at position 10.
        AppDriver.waitUntil(() -> rows(list) == 11, 5000);
        assertEquals("MH12UV6666", text(FleetDriver.row(list, 10), R.id.tv_vehicle_reg_no));

        EditText search = fleet.findViewById(R.id.search_view);
        // The search is lower case but matches the upper-case numbers below; the header then
        // counts only the matches.
        search.setText("mh12");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitUntil(() -> "My Fleet - 6".equals(text(fleet, R.id.tv_fleet_count)), 5000);
        // column scrolls through every row, so all six matches are read, not just the visible
        // ones.
        assertEquals(Arrays.asList("MH12AB1234", "MH12EF9012", "MH12JK1111", "MH12LM2222", "MH12ST5555", "MH12UV6666"),
                column(list, R.id.tv_vehicle_reg_no));

        // Clearing the search reloads the whole fleet; a pull then shows what changed on the server.
        search.setText("");
        // Clearing the text, with no search action, brings the count back to 11.
        AppDriver.waitUntil(() -> "My Fleet - 11".equals(text(fleet, R.id.tv_fleet_count)), 5000);
        // The app cannot reactivate a vehicle, so v6 is marked active in the backend's table; only
        // the pull shows it, taking the count from 11 to 12.
        FleetDriver.stored("vehicles", "v6").addProperty("active", true);
        AppDriver.pullToRefresh(fleet.findViewById(R.id.swipe_refresh));
        assertTrue(AppDriver.waitUntil(() -> "My Fleet - 12".equals(text(fleet, R.id.tv_fleet_count)), 5000));
    }

    @Test
    public void filterByLabelAndWarrantyIsAppliedAndReset() {
        View filter = openFilter();
        // Each section is opened first, so its check boxes or radios are on screen before they are
        // tapped.
        FleetDriver.click(filter, R.id.rl_label);
        // tap presses the box the way a finger does, pressed state included, rather than only
        // setting it checked.
        FleetDriver.tap(labelBox(filter, "Long haul"));
        FleetDriver.click(filter, R.id.rl_manufacture_warranty);
        FleetDriver.tap(filter.findViewById(R.id.ed_under_warranty));
        FleetDriver.click(filter, R.id.btn_apply);
        // Long haul: v1 (warranty to day+760), v2 (ended day-30) and v7.
        AppDriver.waitUntil(() -> "My Fleet - 2".equals(text(fleet, R.id.tv_fleet_count)), 5000);
        // Of the three long-haul vehicles, the one whose warranty has ended drops out, which
        // leaves two.
        assertEquals(Arrays.asList("MH12AB1234", "MH12JK1111"), column(list, R.id.tv_vehicle_reg_no));

        filter = openFilter();
        // Reopening the filter shows the choices last applied.
        assertTrue(labelBox(filter, "Long haul").isChecked());
        assertTrue(((RadioButton) filter.findViewById(R.id.ed_under_warranty)).isChecked());
        // Reset clears the choices on screen; nothing changes in the list until apply is pressed
        // again.
        FleetDriver.click(filter, R.id.btn_reset);
        assertFalse(labelBox(filter, "Long haul").isChecked());
        assertTrue(((RadioButton) filter.findViewById(R.id.rb_all)).isChecked());
        FleetDriver.click(filter, R.id.btn_apply);
        assertTrue(AppDriver.waitUntil(() -> "My Fleet - 11".equals(text(fleet, R.id.tv_fleet_count)), 5000));
    }

    @Test
    public void vehicleWithoutNumberPromptsForItAndShowsTheSavedNumber() {
        // Position 3 is v4, which has no number, so the row offers the edit prompt in place of the
        // number.
        View v4 = FleetDriver.row(list, 3);
        assertTrue(v4.findViewById(R.id.tv_edit_vehicle_no).isShown());
        assertFalse(v4.findViewById(R.id.tv_vehicle_reg_no).isShown());

        FleetDriver.click(v4, R.id.tv_edit_vehicle_no);
        View form = FleetDriver.popup();
        ((EditText) form.findViewById(R.id.ed_text_driver)).setText("MH12XY4321");
        // Submits the number typed into the popup form; success is shown by the toast below.
        FleetDriver.click(form, R.id.img_positive_new);
        assertTrue(FleetDriver.awaitToast(fleet.getString(R.string.vehicle_registration_number_updated)));
        // The row is looked up again on each line rather than reusing v4, since the list may bind
        // that position to another view after the update.
        assertEquals("MH12XY4321", text(FleetDriver.row(list, 3), R.id.tv_vehicle_reg_no));
        assertTrue(FleetDriver.row(list, 3).findViewById(R.id.tv_vehicle_reg_no).isShown());
        assertFalse(FleetDriver.row(list, 3).findViewById(R.id.tv_edit_vehicle_no).isShown());

        // The server keeps it: a reload shows it too.
        AppDriver.pullToRefresh(fleet.findViewById(R.id.swipe_refresh));
        // Both conditions must hold together, so a reload still in progress, with the old row
        // showing, does not pass.
        AppDriver.waitUntil(() -> !FleetDriver.row(list, 3).findViewById(R.id.tv_edit_vehicle_no).isShown()
                && "MH12XY4321".equals(text(FleetDriver.row(list, 3), R.id.tv_vehicle_reg_no)), 5000);
        assertEquals("MH12XY4321", text(FleetDriver.row(list, 3), R.id.tv_vehicle_reg_no));
    }

    @Test
    public void vehicleDetailShowsItsDataAndOpensItsActions() {
        // Position 0 is v1.
        MyFleetDetailFragment detail = openDetail(0);
        assertEquals("MH12AB1234", text(fleet, R.id.tv_vehicle_number));
        assertEquals("Heavy Commercial - HX 3118 - BS VI", text(fleet, R.id.tv_series_type));
        assertEquals("ENA00001", text(fleet, R.id.tv_engine_value));
        assertEquals("CHP1A00001", text(fleet, R.id.tv_chassis));
        // day(-340) is today's local midnight less 340 days, in epoch ms, formatted the same way
        // the screen formats it.
        assertEquals(CommonUtils.getDate(day(-340), "dd/MM/yyyy"), text(fleet, R.id.from_date));
        assertEquals(CommonUtils.getDate(day(760), "dd/MM/yyyy"), text(fleet, R.id.to_date));
        assertEquals("AMC-556601", text(fleet, R.id.tv_amcpolicy));
        assertEquals(CommonUtils.getDate(day(200), "dd/MM/yyyy"), text(fleet, R.id.tv_expire_date));
        assertEquals("Active", text(fleet, R.id.tv_status));
        // The floating button that opens the actions below must be on screen.
        assertTrue(FleetDriver.shown(fleet, R.id.floating_button));

        AppDriver.click(fleet, R.id.fab_label);
        awaitTop(fleet, R.id.my_fleet_container, MyFleetAddLabel.class);
        // back waits for the loader before leaving and then for the detail on top again, so the
        // next button tap lands on the detail.
        back(MyFleetDetailFragment.class);

        // No PIN is asked for here, since this class leaves the account's modules as they are.
        AppDriver.click(fleet, R.id.fab_amc_rack_rates);
        View rates = awaitTop(fleet, R.id.my_fleet_container, AmcRateCalculateFragment.class).getView();
        // The calculator shows the vehicle's type, Heavy Commercial, taken from the detail.
        assertTrue(AppDriver.waitUntil(() -> "Heavy Commercial".equals(text(rates, R.id.tv_vehicle_type)), 5000));
        back(MyFleetDetailFragment.class);

        // "My Reminder" and "Virtual Service Manager" are locked behind the master PIN.
        AppDriver.click(fleet, R.id.fab_add_reminder);
        masterPin(FleetDriver.MASTER_PIN);
        awaitTop(fleet, R.id.my_fleet_container, SetReminderFragment.class);
        back(MyFleetDetailFragment.class);

        AppDriver.click(fleet, R.id.fab_schedule_service);
        masterPin(FleetDriver.MASTER_PIN);
        awaitTop(fleet, R.id.my_fleet_container, ScheduleAServiceFragment.class);
        back(MyFleetDetailFragment.class);

        // The ledger opens straight from the detail, without a PIN.
        AppDriver.click(fleet, R.id.rl_vehicle_ledger);
        awaitTop(fleet, R.id.my_fleet_container, VehicleLedgerListFragment.class);
    }

    @Test
    public void labelsAreCreatedRenamedDeletedAndAppliedToAVehicle() {
        openDetail(0);
        AppDriver.click(fleet, R.id.fab_label);
        View screen = awaitTop(fleet, R.id.my_fleet_container, MyFleetAddLabel.class).getView();
        RecyclerView labels = screen.findViewById(R.id.rl_label_list);
        // The account starts with two labels.
        AppDriver.waitUntil(() -> rows(labels) == 2, 5000);
        // Newest first; the vehicle's own label is ticked.
        assertEquals(Arrays.asList("City routes", "Long haul"), column(labels, R.id.label_text));
        // Row 1, "Long haul", is the box that starts ticked.
        assertTrue(((CheckBox) FleetDriver.row(labels, 1).findViewById(R.id.check_box)).isChecked());

        FleetDriver.click(screen, R.id.tv_add);
        EditText name = screen.findViewById(R.id.ed_label);
        assertTrue(name.isShown());
        name.setText("Night run");
        // The label is created on the keyboard's done action; the new label goes to the top of the
        // list.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(FleetDriver.awaitToast("Label Night run created"));
        AppDriver.waitUntil(() -> rows(labels) == 3, 5000);
        assertEquals(Arrays.asList("Night run", "City routes", "Long haul"), column(labels, R.id.label_text));

        // Tapping a label's text loads its name into the same field, so the next done action
        // renames it instead of creating one.
        FleetDriver.click(FleetDriver.row(labels, 1), R.id.label_text);
        assertEquals("City routes", name.getText().toString());
        name.setText("City depot");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(FleetDriver.awaitToast("Label renamed to City depot"));
        AppDriver.waitUntil(() -> column(labels, R.id.label_text).contains("City depot"), 5000);

        // The row is found by its text, not by a fixed position, so a rename that moves the label
        // does not break the tap.
        FleetDriver.click(FleetDriver.row(labels, column(labels, R.id.label_text).indexOf("City depot")), R.id.iv_delete);
        // Deleting asks for a confirmation in a popup first.
        FleetDriver.click(FleetDriver.popup(), R.id.tv_positive);
        assertTrue(FleetDriver.awaitToast("Label Deleted Successfully"));
        AppDriver.waitUntil(() -> rows(labels) == 2, 5000);
        assertEquals(Arrays.asList("Night run", "Long haul"), column(labels, R.id.label_text));

        // Ticks Night run at row 0, next to the label already ticked; apply then returns to the
        // detail.
        FleetDriver.tap(FleetDriver.row(labels, 0).findViewById(R.id.check_box));
        FleetDriver.click(screen, R.id.btn_apply);
        assertTrue(FleetDriver.awaitToast("Labels applied"));
        awaitTop(fleet, R.id.my_fleet_container, MyFleetDetailFragment.class);
        // The backend gives the new label its id, so it is looked up by name in the labels table.
        String nightRun = FleetDriver.table("labels").stream().filter(l -> "Night run".equals(l.get("name").getAsString()))
                .findFirst().get().get("id").getAsString();
        // The array's text is compared, so both the order and the exact ids must match.
        assertEquals("[\"lb1\",\"" + nightRun + "\"]", FleetDriver.stored("vehicles", "v1").get("labels").toString());
    }

    @Test
    public void ledgerIsListedAddedEditedAndDeleted() {
        openDetail(0);
        AppDriver.click(fleet, R.id.rl_vehicle_ledger);
        // The vehicle starts with two ledger entries.
        RecyclerView ledgers = ledgerList(2);
        assertEquals(Arrays.asList("Vehicle Insurance", "Permit"), column(ledgers, R.id.tv_ledger_title));
        assertEquals(Arrays.asList("POL-88112233", "PRM-44556"), column(ledgers, R.id.tv_application_no));

        FleetDriver.click(top(VehicleLedgerListFragment.class), R.id.fab_add_ledger);
        View form = top(AddLedgerFragment.class);
        FleetDriver.click(form, R.id.ed_title);
        // The title field opens a list popup, and picking its item sets the title.
        FleetDriver.pick("Pollution Control");
        // Rp3 is the account's one person for pollution control.
        assertTrue(AppDriver.waitUntil(() -> "Remind all 1 People".equals(text(form, R.id.cb_remind_to_all)), 5000));
        ((EditText) form.findViewById(R.id.ti_application_id)).setText("PUC-9911");
        // An end date six months ahead; pickDate counts months from 1, as getMonthValue does.
        LocalDate end = LocalDate.now().plusMonths(6);
        FleetDriver.click(form, R.id.ed_end_date);
        FleetDriver.pickDate(end.getYear(), end.getMonthValue(), end.getDayOfMonth());
        ((EditText) form.findViewById(R.id.ed_amount)).setText("750");
        // Checked after the amount is typed in, since an entry with an amount is also an expense
        // and needs its date.
        assertTrue(form.findViewById(R.id.ti_expense_date).isShown());
        LocalDate today = LocalDate.now();
        FleetDriver.click(form, R.id.ed_expense_date);
        FleetDriver.pickDate(today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        FleetDriver.click(form, R.id.tv_submit);
        assertTrue(FleetDriver.awaitToast("Ledger Created Successfully"));

        // The new entry goes to the end, at position 2 of three.
        ledgers = ledgerList(3);
        View added = FleetDriver.row(ledgers, 2);
        assertEquals("Pollution Control", text(added, R.id.tv_ledger_title));
        assertEquals("PUC-9911", text(added, R.id.tv_application_no));
        assertEquals(end.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), text(added, R.id.tv_end_date));

        // It has an amount, so it is an expense too: the editor fetches it first.
        FleetDriver.click(added, R.id.iv_edit_ledger);
        View edit = top(AddLedgerFragment.class);
        AppDriver.waitUntil(() -> "PUC-9911".equals(text(edit, R.id.ti_application_id)), 5000);
        // In edit mode the submit button reads UPDATE, and the fields hold the fetched values.
        assertEquals("UPDATE", text(edit, R.id.tv_submit));
        assertEquals("750", text(edit, R.id.ed_amount));
        ((EditText) edit.findViewById(R.id.ti_application_id)).setText("PUC-9912");
        FleetDriver.click(edit, R.id.tv_submit);
        assertTrue(FleetDriver.awaitToast("Ledger Updated Successfully"));
        // The list is waited for afresh after the update, and the same row now shows the new
        // number.
        assertEquals("PUC-9912", text(FleetDriver.row(ledgerList(3), 2), R.id.tv_application_no));

        // Tapping the row's body opens the same form, which offers delete once its data has
        // loaded.
        FleetDriver.click(FleetDriver.row(ledgerList(3), 2), R.id.cl_ledger);
        View delete = top(AddLedgerFragment.class);
        AppDriver.waitUntil(() -> "PUC-9912".equals(text(delete, R.id.ti_application_id)), 5000);
        FleetDriver.click(delete, R.id.iv_delete);
        FleetDriver.click(FleetDriver.popup(), R.id.tv_positive);
        assertTrue(FleetDriver.awaitToast("Ledger Deleted Successfully"));
        // After the deletion only the two starting entries remain, in their order.
        assertEquals(Arrays.asList("Vehicle Insurance", "Permit"), column(ledgerList(2), R.id.tv_ledger_title));
    }

    // ------------------------------------------------------------------ helpers

    /** The screen of the fragment of the type, once it is on top. */
    private View top(Class<? extends androidx.fragment.app.Fragment> type) {
        // Waits for a fragment of the type on top of the fleet container and returns its view.
        return awaitTop(fleet, R.id.my_fleet_container, type).getView();
    }

    /** The ledger list on top, once it shows the number of rows. */
    private RecyclerView ledgerList(int count) {
        RecyclerView ledgers = top(VehicleLedgerListFragment.class).findViewById(R.id.rv_ledger);
        // Guides are closed before the rows are counted, as the ledger list may show them.
        FleetDriver.dismissGuides(fleet);
        AppDriver.waitUntil(() -> rows(ledgers) == count, 5000);
        // waitUntil's result is ignored above; this assertion gives the expected and actual counts
        // if the wait ran out.
        assertEquals(count, rows(ledgers));
        return ledgers;
    }

    /** Opens the filter and waits for its lists; returns its screen. */
    private View openFilter() {
        AppDriver.click(fleet, R.id.ll_filter);
        View filter = awaitTop(fleet, R.id.my_fleet_container, FilterMyFleetFragment.class).getView();
        RadioGroup emission = filter.findViewById(R.id.rb_emission_type_list);
        // The emission radios are filled only once the filter's lists have loaded, so a first
        // child is the sign they are ready.
        AppDriver.waitUntil(() -> emission.getChildCount() > 0, 5000);
        return filter;
    }

    private static CheckBox labelBox(View filter, String name) {
        LinearLayout labels = filter.findViewById(R.id.ll_check_list_labels);
        for (int i = 0; i < labels.getChildCount(); i++) {
            // Each child of the labels layout is a group whose first child is the label's check
            // box.
            CheckBox box = (CheckBox) ((android.view.ViewGroup) labels.getChildAt(i)).getChildAt(0);
            // contentEquals compares the text as a CharSequence, without needing a String.
            if (name.contentEquals(box.getText())) {
                return box;
            }
        }
        // Thrown when no box shows the name, so a missing label fails the test here.
        throw new AssertionError("no label " + name);
    }

    private MyFleetDetailFragment openDetail(int position) {
        FleetDriver.click(FleetDriver.row(list, position), R.id.cl_fleet_list);
        MyFleetDetailFragment detail = awaitTop(fleet, R.id.my_fleet_container, MyFleetDetailFragment.class);
        // The detail's data loads after the fragment is shown, so the loader is awaited before any
        // text is read.
        FleetDriver.awaitLoaded(fleet);
        FleetDriver.dismissGuides(fleet);
        return detail;
    }

    /**
     * Types the PIN into the master PIN popup and submits it; a wrong or short PIN leaves the
     * detail on top.
     */
    private void masterPin(String pin) {
        View form = FleetDriver.popup();
        ((EditText) form.findViewById(R.id.ed_text)).setText(pin);
        FleetDriver.click(form, R.id.img_positive);
    }

    /** Back, once the screen on top has loaded. */
    private void back(Class<? extends androidx.fragment.app.Fragment> to) {
        // Going back while the loader shows could cut off a request, so the loader is awaited
        // first.
        FleetDriver.awaitLoaded(fleet);
        fleet.onBackPressed();
        // Fails unless a fragment of the given type is back on top within 5000 ms.
        awaitTop(fleet, R.id.my_fleet_container, to);
    }

    private static long day(int days) {
        // Epoch ms of local midnight, days from today: day(0) is today's midnight in the system
        // zone, and day(-1) is yesterday's.
        return java.time.LocalDate.now().plusDays(days).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
