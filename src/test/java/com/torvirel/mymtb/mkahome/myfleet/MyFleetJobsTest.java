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

    private MyFleetActivity fleet;
    private RecyclerView list;

    @Before
    public void setUp() {
        AppDriver.freshStart();
        fleet = FleetDriver.openFleet();
        list = fleet.findViewById(R.id.rv_my_fleet_list);
    }

    @Test
    public void fleetListCountsPagesSearchesAndRefreshes() {
        assertEquals("My Fleet - 11", text(fleet, R.id.tv_fleet_count));
        assertEquals(10, rows(list));
        // Scrolling to the last row loads the second page.
        FleetDriver.row(list, 9);
        AppDriver.waitUntil(() -> rows(list) == 11, 5000);
        assertEquals("MH12UV6666", text(FleetDriver.row(list, 10), R.id.tv_vehicle_reg_no));

        EditText search = fleet.findViewById(R.id.search_view);
        search.setText("mh12");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppDriver.waitUntil(() -> "My Fleet - 6".equals(text(fleet, R.id.tv_fleet_count)), 5000);
        assertEquals(Arrays.asList("MH12AB1234", "MH12EF9012", "MH12JK1111", "MH12LM2222", "MH12ST5555", "MH12UV6666"),
                column(list, R.id.tv_vehicle_reg_no));

        // Clearing the search reloads the whole fleet; a pull then shows what changed on the server.
        search.setText("");
        AppDriver.waitUntil(() -> "My Fleet - 11".equals(text(fleet, R.id.tv_fleet_count)), 5000);
        FleetDriver.row("vehicles", "v6").addProperty("active", true);
        FleetDriver.pullToRefresh(fleet.findViewById(R.id.swipe_refresh));
        assertTrue(AppDriver.waitUntil(() -> "My Fleet - 12".equals(text(fleet, R.id.tv_fleet_count)), 5000));
    }

    @Test
    public void filterByLabelAndWarrantyIsAppliedAndReset() {
        FilterMyFleetFragment filter = openFilter();
        AppDriver.click(fleet, R.id.rl_label);
        FleetDriver.tap(labelBox("Long haul"));
        AppDriver.click(fleet, R.id.rl_manufacture_warranty);
        FleetDriver.tap(fleet.findViewById(R.id.ed_under_warranty));
        AppDriver.click(fleet, R.id.btn_apply);
        // Long haul: v1 (warranty to day+760), v2 (ended day-30) and v7.
        AppDriver.waitUntil(() -> "My Fleet - 2".equals(text(fleet, R.id.tv_fleet_count)), 5000);
        assertEquals(Arrays.asList("MH12AB1234", "MH12JK1111"), column(list, R.id.tv_vehicle_reg_no));

        openFilter();
        assertTrue(labelBox("Long haul").isChecked());
        AppDriver.click(fleet, R.id.btn_reset);
        assertFalse(labelBox("Long haul").isChecked());
        assertTrue(((RadioButton) fleet.findViewById(R.id.rb_all)).isChecked());
        AppDriver.click(fleet, R.id.btn_apply);
        assertTrue(AppDriver.waitUntil(() -> "My Fleet - 11".equals(text(fleet, R.id.tv_fleet_count)), 5000));
    }

    @Test
    public void vehicleWithoutNumberPromptsForItAndShowsTheSavedNumber() {
        View v4 = FleetDriver.row(list, 3);
        assertTrue(v4.findViewById(R.id.tv_edit_vehicle_no).isShown());
        assertFalse(v4.findViewById(R.id.tv_vehicle_reg_no).isShown());

        FleetDriver.click(v4, R.id.tv_edit_vehicle_no);
        View form = FleetDriver.popup();
        ((EditText) form.findViewById(R.id.ed_text_driver)).setText("MH12XY4321");
        FleetDriver.click(form, R.id.img_positive_new);
        assertTrue(FleetDriver.awaitToast(fleet.getString(R.string.vehicle_registration_number_updated)));
        assertEquals("MH12XY4321", text(FleetDriver.row(list, 3), R.id.tv_vehicle_reg_no));
        assertTrue(FleetDriver.row(list, 3).findViewById(R.id.tv_vehicle_reg_no).isShown());
        assertFalse(FleetDriver.row(list, 3).findViewById(R.id.tv_edit_vehicle_no).isShown());

        // The server keeps it: a reload shows it too.
        FleetDriver.pullToRefresh(fleet.findViewById(R.id.swipe_refresh));
        AppDriver.waitUntil(() -> !FleetDriver.row(list, 3).findViewById(R.id.tv_edit_vehicle_no).isShown()
                && "MH12XY4321".equals(text(FleetDriver.row(list, 3), R.id.tv_vehicle_reg_no)), 5000);
        assertEquals("MH12XY4321", text(FleetDriver.row(list, 3), R.id.tv_vehicle_reg_no));
    }

    @Test
    public void vehicleDetailShowsItsDataAndOpensItsActions() {
        MyFleetDetailFragment detail = openDetail(0);
        assertEquals("MH12AB1234", text(fleet, R.id.tv_vehicle_number));
        assertEquals("Heavy Commercial - HX 3118 - BS VI", text(fleet, R.id.tv_series_type));
        assertEquals("ENA00001", text(fleet, R.id.tv_engine_value));
        assertEquals("CHP1A00001", text(fleet, R.id.tv_chassis));
        assertEquals(CommonUtils.getDate(day(-340), "dd/MM/yyyy"), text(fleet, R.id.from_date));
        assertEquals(CommonUtils.getDate(day(760), "dd/MM/yyyy"), text(fleet, R.id.to_date));
        assertEquals("AMC-556601", text(fleet, R.id.tv_amcpolicy));
        assertEquals(CommonUtils.getDate(day(200), "dd/MM/yyyy"), text(fleet, R.id.tv_expire_date));
        assertEquals("Active", text(fleet, R.id.tv_status));
        assertTrue(FleetDriver.shown(fleet, R.id.floating_button));

        AppDriver.click(fleet, R.id.fab_label);
        awaitTop(fleet, R.id.my_fleet_container, MyFleetAddLabel.class);
        back(MyFleetDetailFragment.class);

        AppDriver.click(fleet, R.id.fab_amc_rack_rates);
        awaitTop(fleet, R.id.my_fleet_container, AmcRateCalculateFragment.class);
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

        AppDriver.click(fleet, R.id.rl_vehicle_ledger);
        awaitTop(fleet, R.id.my_fleet_container, VehicleLedgerListFragment.class);
    }

    // ------------------------------------------------------------------ helpers

    private FilterMyFleetFragment openFilter() {
        AppDriver.click(fleet, R.id.ll_filter);
        FilterMyFleetFragment filter = awaitTop(fleet, R.id.my_fleet_container, FilterMyFleetFragment.class);
        LinearLayout labels = fleet.findViewById(R.id.ll_check_list_labels);
        AppDriver.waitUntil(() -> labels.getChildCount() > 0, 5000);
        return filter;
    }

    private CheckBox labelBox(String name) {
        LinearLayout labels = fleet.findViewById(R.id.ll_check_list_labels);
        for (int i = 0; i < labels.getChildCount(); i++) {
            CheckBox box = (CheckBox) ((android.view.ViewGroup) labels.getChildAt(i)).getChildAt(0);
            if (name.contentEquals(box.getText())) {
                return box;
            }
        }
        throw new AssertionError("no label " + name);
    }

    private MyFleetDetailFragment openDetail(int position) {
        FleetDriver.click(FleetDriver.row(list, position), R.id.cl_fleet_list);
        MyFleetDetailFragment detail = awaitTop(fleet, R.id.my_fleet_container, MyFleetDetailFragment.class);
        FleetDriver.awaitLoaded(fleet);
        FleetDriver.dismissGuides(fleet);
        return detail;
    }

    private void masterPin(String pin) {
        View form = FleetDriver.popup();
        ((EditText) form.findViewById(R.id.ed_text)).setText(pin);
        FleetDriver.click(form, R.id.img_positive);
    }

    private void back(Class<? extends androidx.fragment.app.Fragment> to) {
        fleet.onBackPressed();
        awaitTop(fleet, R.id.my_fleet_container, to);
    }

    private static long day(int days) {
        return java.time.LocalDate.now().plusDays(days).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
