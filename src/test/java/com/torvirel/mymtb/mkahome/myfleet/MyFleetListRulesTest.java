/*
 * Robolectric tests of the fleet list: paging to its end, the filter sent after a stored filter is
 * reopened and extended, and the registration number popup. Each test starts from a fresh app
 * state in setUp. open() then opens the fleet and keeps the activity and its RecyclerView in
 * fields for the assertions, so any seeding of the fake server's tables must happen before open().
 * The filter fragment is driven through openFilter() and box(). Results are awaited on visible
 * text such as the fleet count rather than on fixed delays.
 */
package com.torvirel.mymtb.mkahome.myfleet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.utility.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.torvirel.mymtb.mkahome.myfleet.FleetDriver.awaitTop;
import static com.torvirel.mymtb.mkahome.myfleet.FleetDriver.rows;
import static com.torvirel.mymtb.mkahome.myfleet.FleetDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The fleet list's rules: paging, the filter it sends, and the registration number form. */
@RunWith(RobolectricTestRunner.class)
public class MyFleetListRulesTest {

    /**
     * Set by open(); null until a test calls it, so every test opens the fleet before touching
     * these fields.
     */
    private MyFleetActivity fleet;
    private RecyclerView list;

    @Before
    public void setUp() {
        // Every test starts from the same seeded data; before the nine additions below there are
        // 11 active vehicles, since 11 plus 9 makes the 20 asserted.
        AppDriver.freshStart();
    }

    private void open() {
        fleet = FleetDriver.openFleet();
        list = fleet.findViewById(R.id.rv_my_fleet_list);
    }

    @Test
    public void aLastPageEndingAtAMultipleOfTenKeepsTheList() {
        // Nine more active vehicles make 20: two full pages and nothing after them.
        for (int i = 1; i <= 9; i++) {
            // Copying v9 gives each new vehicle v9's other fields, with only its id and number
            // replaced; deepCopy leaves the stored v9 itself unaltered.
            JsonObject vehicle = FleetDriver.stored("vehicles", "v9").deepCopy();
            vehicle.addProperty("id", "v9" + i);
            // The number is stored encrypted; i runs from 1 to 9, giving MH14NP9001 to MH14NP9009.
            vehicle.addProperty("registration_number", CommonUtils.encrypt("MH14NP900" + i));
            FleetDriver.table("vehicles").add(vehicle);
        }
        open();
        // Reaching row 9, the tenth and last row of the first page, lets the list ask for the next
        // page; the wait passes once rows 10 to 19 have come.
        FleetDriver.row(list, 9);
        AppDriver.waitUntil(() -> rows(list) == 20, 5000);
        // Row 19 ends the second page, and a further request finds nothing. The wait on tv_empty
        // ignores its result and is expected to run out after one second; the asserts then show
        // that the list kept its 20 rows and the empty label stayed hidden.
        FleetDriver.row(list, 19);
        AppDriver.waitUntil(() -> fleet.findViewById(R.id.tv_empty).isShown(), 1000);
        assertEquals(20, rows(list));
        assertEquals("My Fleet - 20", text(fleet, R.id.tv_fleet_count));
        assertTrue(list.isShown());
        assertFalse(fleet.findViewById(R.id.tv_empty).isShown());
    }

    @Test
    public void aStoredWarrantyFilterIsKeptWhenTheFilterIsAppliedAgain() {
        open();
        // The warranty options are radios, so tapping the non-warranty one selects it alone.
        View filter = openFilter();
        FleetDriver.click(filter, R.id.rl_manufacture_warranty);
        FleetDriver.tap(filter.findViewById(R.id.ed_non_warranty));
        FleetDriver.click(filter, R.id.btn_apply);
        // Out of warranty: v2 and v11.
        assertTrue(AppDriver.waitUntil(() -> "My Fleet - 2".equals(text(fleet, R.id.tv_fleet_count)), 5000));

        // Reopening must show the stored warranty choice, and applying a label on top must still
        // send it: City routes alone would give 2, not the 1 expected.
        filter = openFilter();
        assertTrue(((RadioButton) filter.findViewById(R.id.ed_non_warranty)).isChecked());
        FleetDriver.click(filter, R.id.rl_label);
        FleetDriver.tap(box(filter, R.id.ll_check_list_labels, "City routes"));
        FleetDriver.click(filter, R.id.btn_apply);
        // City routes: v2 and v5, of which only v2 is out of warranty.
        assertTrue(AppDriver.waitUntil(() -> "My Fleet - 1".equals(text(fleet, R.id.tv_fleet_count)), 5000));
        // The single remaining row is v2.
        assertEquals("MH14CD5678", text(FleetDriver.row(list, 0), R.id.tv_vehicle_reg_no));
    }

    @Test
    public void vehicleTypeAndEmissionFiltersCombineAndAnEmptyResultSaysSo() {
        open();
        View filter = openFilter();
        FleetDriver.click(filter, R.id.rl_vehicle_select);
        FleetDriver.tap(box(filter, R.id.ll_vehicle_check_list, "Light Commercial"));
        FleetDriver.click(filter, R.id.btn_apply);
        // Light commercial: v4 and v11, both BS VI.
        assertTrue(AppDriver.waitUntil(() -> "My Fleet - 2".equals(text(fleet, R.id.tv_fleet_count)), 5000));

        filter = openFilter();
        assertTrue(box(filter, R.id.ll_vehicle_check_list, "Light Commercial").isChecked());
        FleetDriver.click(filter, R.id.rl_emission_select);
        // Both light commercial vehicles are BS VI, so adding BS IV leaves nothing that matches
        // both.
        FleetDriver.tap(box(filter, R.id.rb_emission_type_list, "BS IV"));
        FleetDriver.click(filter, R.id.btn_apply);
        assertTrue(AppDriver.waitUntil(() -> fleet.findViewById(R.id.tv_empty).isShown(), 5000));
        assertEquals("No Records Found", text(fleet, R.id.tv_empty));
        assertFalse(list.isShown());
        // The filter stays within reach to change it.
        assertTrue(fleet.findViewById(R.id.ll_filter).isShown());
    }

    @Test
    public void registrationNumberFormRefusesShortEmptyAndTakenNumbers() {
        open();
        // Row 3 is v4, which has no registration number, so its row offers the edit link.
        FleetDriver.click(FleetDriver.row(list, 3), R.id.tv_edit_vehicle_no);
        View form = FleetDriver.popup();
        EditText number = form.findViewById(R.id.ed_text_driver);
        // Three characters is too short; the popup stays open so the number can be corrected.
        number.setText("MH1");
        FleetDriver.click(form, R.id.img_positive_new);
        assertEquals("Please enter valid vehicle registration number", FleetDriver.toast());
        assertTrue(FleetDriver.popupShowing());

        // An empty field gets its own message, different from the short one.
        number.setText("");
        FleetDriver.click(form, R.id.img_positive_new);
        assertEquals("Registration Number is required", FleetDriver.toast());

        // MH12AB1234 belongs to v1; the server refuses it and v4 keeps asking for one.
        number.setText("MH12AB1234");
        FleetDriver.click(form, R.id.img_positive_new);
        // After the server refuses the taken number, the popup closes, yet v4's stored number
        // stays null.
        FleetDriver.awaitLoaded(fleet);
        assertFalse(FleetDriver.popupShowing());
        assertNull(FleetDriver.stored("vehicles", "v4").get("registration_number"));
        // A refresh reloads the list from the server, and v4's row still offers the edit link.
        AppDriver.pullToRefresh(fleet.findViewById(R.id.swipe_refresh));
        FleetDriver.awaitLoaded(fleet);
        assertTrue(FleetDriver.row(list, 3).findViewById(R.id.tv_edit_vehicle_no).isShown());
    }

    // ------------------------------------------------------------------ helpers

    private View openFilter() {
        // The emission radio group gaining children is taken as the sign that the filter's option
        // lists have loaded, which the tests tap into right after this returns.
        AppDriver.click(fleet, R.id.ll_filter);
        View filter = awaitTop(fleet, R.id.my_fleet_container, FilterMyFleetFragment.class).getView();
        RadioGroup emission = filter.findViewById(R.id.rb_emission_type_list);
        AppDriver.waitUntil(() -> emission.getChildCount() > 0, 5000);
        return filter;
    }

    /** The check box or radio with the text in one of the filter's lists. */
    private static CompoundButton box(View filter, int listId, String text) {
        ViewGroup group = filter.findViewById(listId);
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            CompoundButton button = (CompoundButton) (child instanceof CompoundButton ? child : ((ViewGroup) child).getChildAt(0));
            if (text.contentEquals(button.getText())) {
                return button;
            }
        }
        throw new AssertionError("no " + text + " in the filter");
    }
}
