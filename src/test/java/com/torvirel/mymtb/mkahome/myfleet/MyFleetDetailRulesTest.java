/*
 * Tests of the vehicle detail in My Fleet: the master PIN that stands in front of the AMC rack
 * rates, and the AMC status the detail shows. Each test starts the app afresh and adds "AMC Rack
 * Rates" to the modules of customer mc1 in the backend's data. It then logs in and opens the fleet
 * through FleetDriver.openFleet, and opens a vehicle's detail by its position in the list. The PIN
 * is typed into the popup on screen, and the result is read from toasts, from the fragment on top
 * of my_fleet_container and from stored preferences.
 */
package com.torvirel.mymtb.mkahome.myfleet;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.amcrackrate.AmcRateCalculateFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.torvirel.mymtb.mkahome.myfleet.FleetDriver.awaitTop;
import static com.torvirel.mymtb.mkahome.myfleet.FleetDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The vehicle detail's rules: the master PIN in front of locked actions, and the AMC state it shows. */
@RunWith(RobolectricTestRunner.class)
public class MyFleetDetailRulesTest {

    /**
     * Set in setUp; the fleet list and every detail fragment are found through it.
     */
    private MyFleetActivity fleet;

    @Before
    public void setUp() {
        // The start comes first, then the change to the customer's modules, and only then
        // openFleet, so the change is already in the backend's data when the app logs in.
        AppDriver.freshStart();
        // The account also locks the AMC rack rates behind its master PIN.
        JsonArray modules = FleetDriver.stored("mka_customers", "mc1").getAsJsonArray("modules");
        modules.add("AMC Rack Rates");
        fleet = FleetDriver.openFleet();
    }

    @Test
    public void amcRatesOpenedAfterTheMasterPinAreThoseOfTheVehiclesType() {
        // v4 is light commercial, whose AMC option (amc2) runs from 20,000 to 60,000 km.
        openDetail(3);
        AppDriver.click(fleet, R.id.fab_amc_rack_rates);
        masterPin(FleetDriver.MASTER_PIN);
        View rates = awaitTop(fleet, R.id.my_fleet_container, AmcRateCalculateFragment.class).getView();
        // Only the start of each text is compared, so whatever follows the number is not checked.
        assertTrue(AppDriver.waitUntil(() -> text(rates, R.id.tv_max_kms).startsWith("60000"), 5000));
        assertTrue(text(rates, R.id.tv_min_kms).startsWith("20000"));
        // The chosen option's id is also kept in preferences under "amc_option_id".
        assertEquals("amc2", SharedPreferenceManager.instance.getStringFromPreference("amc_option_id"));
    }

    @Test
    public void aShortOrWrongMasterPinOpensNothing() {
        openDetail(0);
        AppDriver.click(fleet, R.id.fab_amc_rack_rates);
        // Four digits are rejected on the device: a toast asks for a valid PIN and the popup stays
        // open, with no request made.
        masterPin("1234");
        assertEquals(fleet.getString(R.string.valid_pin), FleetDriver.toast());
        assertTrue(FleetDriver.popupShowing());

        // Six digits pass that check, so the server's answer decides; this one brings the toast
        // "Incorrect master PIN".
        masterPin("111111");
        assertTrue(FleetDriver.awaitToast("Incorrect master PIN"));
        // The check of the top fragment waits for the loader to go, so it is not made while the
        // PIN request is still running.
        FleetDriver.awaitLoaded(fleet);
        assertTrue(FleetDriver.top(fleet, R.id.my_fleet_container) instanceof MyFleetDetailFragment);
    }

    @Test
    public void anExpiredAmcIsShownWithItsPaymentLink() {
        openDetail(0);
        assertEquals("Active", text(fleet, R.id.tv_status));
        assertFalse(fleet.findViewById(R.id.tv_amc_invalid).isShown());
        fleet.onBackPressed();
        // An empty container means the list is showing again, so the next row can be tapped.
        AppDriver.waitUntil(() -> FleetDriver.top(fleet, R.id.my_fleet_container) == null, 2000);

        // v2's AMC ran out 20 days ago.
        openDetail(1);
        assertEquals("MH14CD5678", text(fleet, R.id.tv_vehicle_number));
        assertEquals("Expired", text(fleet, R.id.tv_status));
        assertTrue(fleet.findViewById(R.id.tv_amc_invalid).isShown());
    }

    // ------------------------------------------------------------------ helpers

    private void openDetail(int position) {
        // Rows are found by adapter position; FleetDriver.row scrolls them into view first.
        RecyclerView list = fleet.findViewById(R.id.rv_my_fleet_list);
        FleetDriver.click(FleetDriver.row(list, position), R.id.cl_fleet_list);
        awaitTop(fleet, R.id.my_fleet_container, MyFleetDetailFragment.class);
        FleetDriver.awaitLoaded(fleet);
        // Guides are closed last, after the loader has gone, so any the detail shows are gone
        // before the test taps its buttons.
        FleetDriver.dismissGuides(fleet);
    }

    /** Types the PIN into the master PIN popup on screen and submits it. */
    private void masterPin(String pin) {
        // The latest popup is the master PIN form that the locked button opened.
        View form = FleetDriver.popup();
        ((EditText) form.findViewById(R.id.ed_text)).setText(pin);
        FleetDriver.click(form, R.id.img_positive);
    }
}
