/*
 * Robolectric tests that drive the vehicle picker opened from the service menu, once for the
 * warranty policy and once for AMC rack rates. Each test starts the app afresh and opens the
 * service menu into the shared home field. It then taps an entry that puts WarrantyPolicyFragment
 * in the home container and picks one row after another: vehicle type, then series, then emission,
 * and in AMC mode also the application. Every step goes through helpers that wait for the row,
 * fragment or activity the step expects, so the taps keep the order the screens appear in.
 */
package com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.WebViewActivity;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;
import com.torvirel.mymtb.mkahome.amcrackrate.AmcRateCalculateFragment;
import com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ServiceScreens;
import com.torvirel.mymtb.mkahome.mkaservices.warrantypolicy.spareparts.SparePartsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ServiceScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Warranty policy from the service menu: vehicle type, series and emission type, the warranty
 * period details and policy document, the part-wise warranty; and the same picker for AMC rates.
 */
@RunWith(RobolectricTestRunner.class)
public class WarrantyPolicyTest {

    /**
     * Set anew in setUp before each test; every helper below looks its rows and fragments up
     * through this activity.
     */
    private MkaamHomeActivity home;

    @Before
    public void setUp() {
        // Runs first, so the service menu is opened only after the app has been started afresh for
        // this test.
        AppDriver.freshStart();
        home = openServiceMenu();
    }

    @Test
    public void aVehiclesWarrantyShowsItsDetailsPolicyDocumentAndSpareParts() {
        View picker = openPicker(R.id.ll_warranty_policy);
        assertEquals("Warranty Policy", text(picker, R.id.txt_tool));
        // In warranty mode the list begins with "All"; the AMC test below expects the same four
        // types without it.
        assertEquals(Arrays.asList("All", "Heavy Commercial", "Intermediate Commercial", "Light Commercial",
                "Construction Equipment"), rows(awaitRows(home, R.id.rv_vehicle_type)));
        // The three choices must come in this order: choose waits for each row list to show, and
        // the series and emission lists are expected only after the choice before them.
        choose(R.id.rv_vehicle_type, "Heavy Commercial");
        choose(R.id.rv_series, "HX 3118");
        choose(R.id.rv_emission, "BS VI");

        View period = awaitFragment(home, R.id.mkam_home_container, WarrantyPeriodFragment.class).getView();
        // The details arrive after the fragment is shown, so the header is awaited rather than
        // read at once; tv_vehicle_number holds the vehicle type here, as the next assertion
        // shows.
        await(() -> "HX 3118".equals(text(period, R.id.tv_series_type)), "vehicle header");
        assertEquals("Heavy Commercial", text(period, R.id.tv_vehicle_number));
        assertEquals("BS VI", text(period, R.id.tv_emission_type));

        click(period.findViewById(R.id.tv_warranty_period));
        WebView page = webPage("Warranty Period");
        // The warranty period text is loaded into the web page as data, not as a URL, so it is
        // read from the last loaded data.
        assertEquals("4 years or 4,00,000 km, whichever is earlier", shadowOf(page).getLastLoadData().data);
        click(period.findViewById(R.id.rl_warranty_policy_doc));
        page = webPage("Policy Document");
        // The document is loaded as a URL, and only its end is compared, so any prefix in front of
        // the url parameter is accepted; the URL is also the failure message.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl()
                .endsWith("url=https://storage.example/warranty/hx-3118-bs6-warranty.pdf"));

        click(period.findViewById(R.id.tv_spare_parts));
        SparePartsFragment parts = awaitFragment(home, R.id.mkam_home_container, SparePartsFragment.class);
        RecyclerView list = awaitRows(home, R.id.rl_spare_parts);
        // The first page holds ten parts; scrolling to its last row, index 9, brings in the second
        // page, for twelve rows in all.
        assertEquals(10, rows(list).size());
        // Each row reads as a title, then " | ", then the details; titles() relies on that
        // separator.
        assertEquals("Engine | Manufacturer      : In-house | Warranty Terms : 4 years / 4,00,000 km", rows(list).get(0));
        list.smoothScrollToPosition(9);
        await(() -> rows(list).size() == 12, "the next page");

        EditText search = parts.getView().findViewById(R.id.search);
        search.setText("volta");
        // The search runs on the keyboard's search action, not on each change of text.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Exactly these two titles, in this order, are expected; the failure message shows the
        // titles found.
        await(() -> titles(list).equals(Arrays.asList("Starter motor", "Alternator")), "search results, got " + titles(list));
        // A search reply holds every match, so scrolling it brings in no unfiltered page.
        search.setText("e");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "e" matches eleven parts, one more than a first page of ten, so the scroll below reaches
        // past where a page break would fall.
        await(() -> rows(list).size() == 11, "eleven matches, got " + titles(list));
        list.smoothScrollToPosition(10);
        // The condition is never true, so this always waits the full 1000 ms; the count is then
        // checked to be still 11.
        AppDriver.waitUntil(() -> false, 1000);
        assertEquals(11, rows(list).size());
        search.setText("nothing like it");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With no match the fragment's error text reads "No records found".
        await(() -> "No records found".equals(text(parts.getView(), R.id.error_text)), "no records");
        // The search field stays visible on an empty result, so the user can search again.
        assertEquals(View.VISIBLE, search.getVisibility());
    }

    @Test
    public void allVehiclesOpenTheGeneralWarrantyWithoutAVehicleHeader() {
        openPicker(R.id.ll_warranty_policy);
        // "All" needs no series or emission, so the period screen follows this one choice.
        choose(R.id.rv_vehicle_type, "All");

        View period = awaitFragment(home, R.id.mkam_home_container, WarrantyPeriodFragment.class).getView();
        // No header text gets filled in here, so the hidden loader is the sign that the details
        // have arrived.
        await(() -> home.findViewById(R.id.loader_view).getVisibility() == View.GONE, "details loaded");
        assertEquals(View.GONE, period.findViewById(R.id.ll_vehicle_info).getVisibility());
        click(period.findViewById(R.id.tv_warranty_period));
        // The general warranty is 3 years or 3,00,000 km, against 4 years for the HX 3118 above.
        assertEquals("3 years or 3,00,000 km, whichever is earlier", shadowOf(webPage("Warranty Period")).getLastLoadData().data);
    }

    @Test
    public void inAmcModeTheSamePickerAddsTheApplicationAndLeadsToTheCalculator() {
        // The same WarrantyPolicyFragment opens from the AMC entry; only its title and its rows
        // differ.
        View picker = openPicker(R.id.ll_amc_rack_rates);
        assertEquals("AMC Rack Rates", text(picker, R.id.txt_tool));
        assertEquals(Arrays.asList("Heavy Commercial", "Intermediate Commercial", "Light Commercial",
                "Construction Equipment"), rows(awaitRows(home, R.id.rv_vehicle_type)));
        choose(R.id.rv_vehicle_type, "Heavy Commercial");
        choose(R.id.rv_series, "HX 3118");
        choose(R.id.rv_emission, "BS VI");
        // After the emission, AMC mode shows a fourth row of applications for the chosen vehicle.
        assertEquals(Arrays.asList("Cargo", "Tipper"), rows(awaitRows(home, R.id.rv_application)));
        // The calculate area stays hidden until an application is chosen.
        assertEquals(View.GONE, picker.findViewById(R.id.amc_rate_calculate).getVisibility());
        choose(R.id.rv_application, "Tipper");
        click(picker.findViewById(R.id.button_calculate));

        // The calculator replaces the picker in the same container and shows all three choices
        // passed on from it.
        View calculator = awaitFragment(home, R.id.mkam_home_container, AmcRateCalculateFragment.class).getView();
        await(() -> "Tipper".equals(text(calculator, R.id.vehicle_application)), "the calculator's vehicle");
        assertEquals("HX 3118", text(calculator, R.id.tv_vehicle_model));
        assertEquals("BS VI", text(calculator, R.id.vehicle_emission_type));
    }

    private View openPicker(int entry) {
        // The picker's view is returned, so callers can read its title and find its buttons.
        tapServiceEntry(home, entry);
        return awaitFragment(home, R.id.mkam_home_container, WarrantyPolicyFragment.class).getView();
    }

    /** Taps an item of one of the picker's rows once the row is on screen. */
    private void choose(int row, String item) {
        // Waits for the row list, finds the row showing the item's text and clicks its inner
        // ll_vehicle_item view.
        click(ServiceScreens.row(awaitRows(home, row), item).findViewById(R.id.ll_vehicle_item));
    }

    private WebView webPage(String title) {
        // Waits up to 5000 ms for the next activity; the assertion message is that activity's
        // text, so a failure names whatever did open.
        Activity page = AppDriver.awaitNext(5000);
        assertTrue(String.valueOf(page), page instanceof WebViewActivity);
        assertEquals(title, ((TextView) page.findViewById(R.id.txt_tool)).getText().toString());
        // The web view of the page just opened, for reading what it loaded.
        return page.findViewById(R.id.common_web_view);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new java.util.ArrayList<>();
        for (String row : rows(list)) {
            // The split takes a regex, so the pipe is escaped; a row without " | " yields its
            // whole text.
            titles.add(row.split(" \\| ")[0]);
        }
        return titles;
    }
}
