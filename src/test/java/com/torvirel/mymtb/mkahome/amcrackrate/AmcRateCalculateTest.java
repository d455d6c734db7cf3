/*
 * Drives the AMC rack-rate calculator end to end under Robolectric. setUp resets the app and opens
 * the home screen. It then walks the service tile and the vehicle type, series, emission and
 * application lists, presses calculate, and keeps the calculator view and its result list in
 * fields that the tests read. The tests switch the calculator between its by-year, by-km and
 * by-application views through the type popup, and they drag the km and year bars. Some tests
 * alter backend rows through ServerRows to force failures and then restore them. amountOf finds a
 * result row by its first column and reads its amount.
 */
package com.torvirel.mymtb.mkahome.amcrackrate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.HomeSteps;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;
import com.torvirel.mymtb.mkahome.ServiceFragment;
import com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy.WarrantyPolicyFragment;

import backend.ServerRows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AmcRateCalculateTest {

    /**
     * Set by openCalculator, so back presses and recreation act on the activity that hosts the
     * calculator now under test.
     */
    private MkaamHomeActivity home;
    private View calculator;
    private RecyclerView results;

    @Before
    public void setUp() {
        AppDriver.freshStart();
        openCalculator(HomeSteps.home());
    }

    /**
     * The four vehicle lists are tapped top to bottom before calculate, and the calculator's view
     * and list are then cached. theRatesComeBackAfterTheAppWasKilled calls this again with its own
     * controller's activity, so the fields are re-pointed to that activity.
     */
    private void openCalculator(MkaamHomeActivity home) {
        this.home = home;
        AppDriver.click(home, R.id.ll_service);
        ServiceFragment service = HomeSteps.shown(home, R.id.mkam_home_container, ServiceFragment.class);
        HomeSteps.click(service.getView(), R.id.ll_amc_rack_rates);
        View vehicle = HomeSteps.shown(home, R.id.mkam_home_container, WarrantyPolicyFragment.class).getView();
        HomeSteps.tapRow(vehicle.findViewById(R.id.rv_vehicle_type), R.id.tv_vehicle_name, "Heavy Commercial", R.id.ll_vehicle_item);
        HomeSteps.tapRow(vehicle.findViewById(R.id.rv_series), R.id.tv_vehicle_name, "HX 3118", R.id.ll_vehicle_item);
        HomeSteps.tapRow(vehicle.findViewById(R.id.rv_emission), R.id.tv_vehicle_name, "BS VI", R.id.ll_vehicle_item);
        HomeSteps.tapRow(vehicle.findViewById(R.id.rv_application), R.id.tv_vehicle_name, "Cargo", R.id.ll_vehicle_item);
        HomeSteps.click(vehicle, R.id.button_calculate);
        calculator = HomeSteps.shown(home, R.id.mkam_home_container, AmcRateCalculateFragment.class).getView();
        results = calculator.findViewById(R.id.rv_calculation);
    }

    @Test
    public void ratesByTenureForTheChosenVehicleFollowTheKmBar() {
        // Five tenure rows are expected before anything is read, so every later assert sees the
        // first load.
        HomeSteps.rows(results, 5);
        assertEquals("Heavy Commercial", HomeSteps.text(calculator, R.id.tv_vehicle_type));
        assertEquals("HX 3118", HomeSteps.text(calculator, R.id.tv_vehicle_model));
        assertEquals("Cargo", HomeSteps.text(calculator, R.id.vehicle_application));
        assertEquals("BS VI", HomeSteps.text(calculator, R.id.vehicle_emission_type));
        assertEquals("50000 kms", HomeSteps.text(calculator, R.id.tv_seek_km));
        View first = HomeSteps.row(results, R.id.year, "0 - 1");
        // Worked number: a rate of 1.45 per km at the default 50000 km gives 1.45 × 50000 = 72500,
        // the amount asserted on the next line.
        assertEquals("1.45", HomeSteps.text(first, R.id.rate_km));
        assertEquals("\u20B9 72500", HomeSteps.text(first, R.id.tv_amount));

        // A fraction of 1 drags the km bar to its end, 150000 km, so the first tenure becomes 1.45
        // × 150000 = 217500. The amount can arrive after the label, hence the wait of up to 5
        // seconds.
        HomeSteps.drag(calculator.findViewById(R.id.seek_bar_kms), 1f);
        assertEquals("150000 kms", HomeSteps.text(calculator, R.id.tv_seek_km));
        AppDriver.waitUntil(() -> "\u20B9 217500".equals(amountOf("0 - 1")), 5000);
        assertEquals("\u20B9 217500", amountOf("0 - 1"));
    }

    @Test
    public void byKmListsEachRangeForTheYearsOnTheYearBar() {
        HomeSteps.rows(results, 5);
        HomeSteps.click(calculator, R.id.tv_select_type);
        HomeSteps.click(HomeSteps.popup().getContentView(), R.id.by_km);
        // In the by-km view the rows are km ranges at the year bar's position, and the per-km rate
        // is unchanged. For example, 75000 km gives 1.45 × 75000 = 108750.
        AppDriver.waitUntil(() -> "\u20B9 108750".equals(amountOf("75000")), 5000);
        assertEquals("\u20B9 72500", amountOf("50000"));
        assertEquals("\u20B9 217500", amountOf("150000"));

        // At the year bar's end the label reads 0 - 5 Years and the 50000 km row becomes 312500,
        // so the year bar changes the amounts that the km rows show.
        HomeSteps.drag(calculator.findViewById(R.id.seek_bar_yrs), 1f);
        assertEquals("0 - 5 Years", HomeSteps.text(calculator, R.id.tv_seek_year));
        AppDriver.waitUntil(() -> "\u20B9 312500".equals(amountOf("50000")), 5000);
        assertEquals("\u20B9 312500", amountOf("50000"));
    }

    @Test
    public void compareListsEveryApplicationOfTheModelAtBothBars() {
        HomeSteps.rows(results, 5);
        HomeSteps.click(calculator, R.id.tv_select_type);
        HomeSteps.click(HomeSteps.popup().getContentView(), R.id.by_application);
        // By application, this model lists two rows, Cargo and Tipper.
        HomeSteps.rows(results, 2);
        assertEquals("\u20B9 72500", amountOf("Cargo"));
        assertEquals("\u20B9 85000", amountOf("Tipper"));
    }

    @Test
    public void backToTenureTheKmBarIsWhereTenureLeftIt() {
        HomeSteps.rows(results, 5);
        // The km bar is moved to its end in the tenure view, and the test then leaves through the
        // application view, which reports Cargo at 72500. Coming back to by-year must still show
        // 217500, so the 150000 km setting has survived the trip.
        HomeSteps.drag(calculator.findViewById(R.id.seek_bar_kms), 1f);
        AppDriver.waitUntil(() -> "\u20B9 217500".equals(amountOf("0 - 1")), 5000);
        HomeSteps.click(calculator, R.id.tv_select_type);
        HomeSteps.click(HomeSteps.popup().getContentView(), R.id.by_application);
        HomeSteps.rows(results, 2);
        assertEquals("\u20B9 72500", amountOf("Cargo"));

        HomeSteps.click(calculator, R.id.tv_select_type);
        HomeSteps.click(HomeSteps.popup().getContentView(), R.id.by_year);
        HomeSteps.rows(results, 5);
        assertEquals("\u20B9 217500", amountOf("0 - 1"));
    }

    @Test
    public void retryAfterTheRangesFailedShowsTheRates() {
        HomeSteps.rows(results, 5);
        // The stored option id selects the backend amc_options row. Renaming that row's id to
        // withdrawn makes the next calculate fail to load its ranges. The original id is kept so
        // the row can be put back.
        JsonObject option = ServerRows.row(AppDriver.backend(), "amc_options", SharedPreferenceManager.instance.getStringFromPreference("amc_option_id"));
        String id = option.get("id").getAsString();
        option.addProperty("id", "withdrawn");
        // Going back and pressing calculate again builds a fresh calculator against the altered
        // row.
        home.onBackPressed();
        HomeSteps.click(HomeSteps.shown(home, R.id.mkam_home_container, WarrantyPolicyFragment.class).getView(), R.id.button_calculate);
        View again = HomeSteps.shown(home, R.id.mkam_home_container, AmcRateCalculateFragment.class).getView();
        HomeSteps.click(again, R.id.tv_select_type);
        // With the ranges failed, tapping the type selector opens no popup.
        assertNull(HomeSteps.popup());
        AppDriver.waitUntil(() -> again.findViewById(R.id.error_page).isShown(), 5000);

        // The id is restored before Try again is tapped, so the retry loads the five tenure rates.
        option.addProperty("id", id);
        HomeSteps.click(again, R.id.btn_try_again);
        RecyclerView rates = again.findViewById(R.id.rv_calculation);
        HomeSteps.rows(rates, 5);
        assertTrue(rates.isShown());
    }

    @Test
    public void aFailedSupportRequestFreesTheScreen() {
        HomeSteps.rows(results, 5);
        // Setting the customer's kam_id to none makes the support request behind tv_cal_mka fail.
        // The assert then checks that the full-screen loader is hidden again once the error page
        // shows.
        ServerRows.row(AppDriver.backend(), "mka_customers", SharedPreferenceManager.instance.getStringFromPreference("mka_customer_id")).addProperty("kam_id", "none");
        HomeSteps.click(calculator, R.id.tv_cal_mka);
        AppDriver.waitUntil(() -> calculator.findViewById(R.id.error_page).isShown(), 5000);
        assertEquals(View.GONE, calculator.findViewById(R.id.full_screen_loader).getVisibility());
    }

    /** The system restores the calculator after it killed the app, whose static memory went with it. */
    @Test
    public void theRatesComeBackAfterTheAppWasKilled() {
        // A controller is built here instead of using setUp's activity, because recreate needs
        // one.
        ActivityController<MkaamHomeActivity> controller = Robolectric.buildActivity(MkaamHomeActivity.class).setup();
        openCalculator(controller.get());
        HomeSteps.rows(results, 5);
        // Nulling these two static fields mimics the lost static memory. The restored fragment
        // must therefore bring back its choices, such as Cargo, without them.
        ReflectionHelpers.setStaticField(AmcRateCalculateFragment.class, "sApplicationId", null);
        ReflectionHelpers.setStaticField(AmcRateCalculateFragment.class, "emissionID", null);
        controller.recreate();
        View restored = HomeSteps.shown(controller.get(), R.id.mkam_home_container, AmcRateCalculateFragment.class).getView();
        HomeSteps.rows(restored.findViewById(R.id.rv_calculation), 5);
        assertEquals("Cargo", HomeSteps.text(restored, R.id.vehicle_application));
    }

    /**
     * Returns null when no row starts with that text yet, so the waitUntil lambdas can poll it
     * without throwing.
     */
    private String amountOf(String first) {
        View row = HomeSteps.findRow(results, R.id.year, first);
        return row == null ? null : HomeSteps.text(row, R.id.tv_amount);
    }
}
