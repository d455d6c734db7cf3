/*
 * Robolectric tests that drive Virtual Service Manager as a user would, through the ServiceScreens
 * helpers. Each test opens the screen by logging in, entering the master PIN and dismissing the
 * guide, then reads lists through their adapters as row texts joined with " | ", with the
 * registration number first. Changes made "from another phone" are sent straight to the API
 * through RetrofitHelper, so the app only sees them on its next request. The private helpers at
 * the end open a row's detail, pull out registration numbers, find a tab's own search box and
 * scroll to the end to load the next page.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.WebViewActivity;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;
import com.torvirel.mymtb.network.RetrofitHelper;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ServiceScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Virtual Service Manager: the Scheduled and Completed tabs (search, pull to refresh, paging), the
 * service detail by status, its bill, and deleting a service.
 */
@RunWith(RobolectricTestRunner.class)
public class VirtualServiceManagerTest {

    @Before
    public void setUp() {
        // Runs before every test; the counts asserted below (four scheduled, two completed) depend
        // on this start, since some tests delete or create services.
        AppDriver.freshStart();
    }

    @Test
    public void tabsListTheOwnersServicesAndACompletedRowOpensItsDetailAndBill() throws Exception {
        VirtualServiceManagerActivity vsm = openVsm();

        // rows() binds every adapter position, so off-screen rows are counted too.
        List<String> scheduled = rows(awaitRows(vsm, R.id.rv_scheduled));
        assertEquals(4, scheduled.size());
        // Only the ends of the row are pinned, the registration and the time and status; the date
        // between them is not checked.
        assertTrue(scheduled.toString(), scheduled.get(0).startsWith("MH12AB1234 | ")
                && scheduled.get(0).endsWith(" 10:30 AM | Scheduled"));
        assertTrue(scheduled.toString(), scheduled.get(1).startsWith("MH14CD5678 | ") && scheduled.get(1).endsWith("RO Opened"));

        // Index 1 is the Completed tab; index 0 is Scheduled.
        selectTab(vsm, 1);
        RecyclerView completed = awaitRows(vsm, R.id.rv_completed);
        assertEquals(2, rows(completed).size());
        // row() scrolls the matching row into view and returns its live item view, so the click
        // reaches the app's own listener.
        click(row(completed, "MH12EF9012"));

        ScheduleServiceDetailFragment detail = awaitFragment(vsm, R.id.virtual_service_container, ScheduleServiceDetailFragment.class);
        View page = detail.getView();
        // The fragment's view exists before its data arrives, so the test waits for the vehicle
        // number before reading any field.
        await(() -> "MH12EF9012".equals(text(page, R.id.tv_vehicle_number)), "detail loaded");
        assertEquals("Service Detail", ((TextView) vsm.findViewById(R.id.txt_tool)).getText().toString());
        assertEquals("Sai Motors\nPlot 12, Hadapsar Industrial Estate", text(page, R.id.dealer_address));
        assertEquals("9890012345", text(page, R.id.tv_contact_number));
        assertEquals("APT10045023", text(page, R.id.appointment_details));
        assertTrue(texts(page).toString(), texts(page).contains("Clutch adjustment"));
        assertEquals(View.GONE, page.findViewById(R.id.ll_edit).getVisibility());
        // The dealer can be called and found on the map.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(page.findViewById(R.id.tv_contact_number));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:9890012345", call.getAction() + " " + call.getData());
        click(page.findViewById(R.id.tv_location));
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://maps.google.co.in/maps?q=Sai Motors,Pune, trucks", map.getData().toString());

        click(page.findViewById(R.id.view_bill));
        // The bill opens in a new activity, awaited for up to five seconds.
        Activity bill = AppDriver.awaitNext(5000);
        assertTrue(String.valueOf(bill), bill instanceof WebViewActivity);
        PDFView pdf = bill.findViewById(R.id.pdf_viewer);
        await(() -> pdf.getVisibility() == View.VISIBLE, "bill shown");
        // The first visible text under the PDF view names the file it loaded and the page shown.
        assertTrue(texts(pdf).toString(), texts(pdf).get(0).endsWith("/files/bill.pdf, page 1"));
        // ISO-8859-1 maps each byte to one character, so text inside the raw PDF bytes can be
        // searched as a string.
        String file = new String(Files.readAllBytes(new File(bill.getFilesDir(), "bill.pdf").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(file, file.contains("Invoice INV-2024-000871") && file.contains("Vehicle: MH12EF9012"));
    }

    @Test
    public void deletingAScheduledServiceRemovesItFromScheduled() {
        VirtualServiceManagerActivity vsm = openVsm();
        View page = openDetail(vsm, R.id.rv_scheduled, "MH14NP3333");
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_dealer_confrm).getVisibility());
        click(page.findViewById(R.id.tv_delete));
        // confirm() presses the positive button of the most recent pop-up, which is the delete
        // confirmation.
        confirm();

        await(() -> "Service deleted successfully".equals(lastToast()), "confirmation");
        // An empty container means the detail fragment was removed and the tabs are showing again.
        await(() -> vsm.getSupportFragmentManager().findFragmentById(R.id.virtual_service_container) == null, "back on the tabs");
        // The list is looked up again on each poll, and rows() reads its adapter afresh each time.
        await(() -> rows(vsm.findViewById(R.id.rv_scheduled)).size() == 3, "three left");
        assertTrue(rows(vsm.findViewById(R.id.rv_scheduled)).stream().noneMatch(r -> r.startsWith("MH14NP3333")));
    }

    @Test
    public void theStatusSetsTheProgressAndWhatTheDetailOffers() {
        VirtualServiceManagerActivity vsm = openVsm();
        RecyclerView scheduled = awaitRows(vsm, R.id.rv_scheduled);
        // Progress follows the status: 0 for Scheduled, 25 for RO Opened, 75 for waiting for
        // payment and 100 for completed.
        assertEquals(0, progress(scheduled, "MH12AB1234"));
        assertEquals(25, progress(scheduled, "MH14CD5678"));
        assertEquals(75, progress(scheduled, "MH12JK1111"));
        selectTab(vsm, 1);
        assertEquals(100, progress(awaitRows(vsm, R.id.rv_completed), "MH43GH3456"));
        // awaitRows needs the list on screen, so the Scheduled tab has to be shown again before
        // any of its rows are opened.
        selectTab(vsm, 0);

        // Waiting for payment: the bill can be paid, the service no longer edited; this one has no bill yet.
        View page = openDetail(vsm, R.id.rv_scheduled, "MH12JK1111");
        assertEquals(View.GONE, page.findViewById(R.id.ll_edit).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_invoice).getVisibility());
        assertEquals("View Bill / Pay Now", text(page, R.id.view_bill));
        assertEquals(75, ((IndicatorSeekBar) page.findViewById(R.id.seek)).getProgress());
        click(page.findViewById(R.id.view_bill));
        assertEquals("Invoice No pdf Url Found", lastToast());
        // Going back pops the detail so that the next openDetail finds the scheduled list shown
        // again.
        vsm.onBackPressed();

        // In the workshop: neither.
        page = openDetail(vsm, R.id.rv_scheduled, "MH14CD5678");
        assertTrue(texts(page).toString(), texts(page).contains("RO Opened"));
        assertEquals(View.GONE, page.findViewById(R.id.ll_edit).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_invoice).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.tv_dealer_confrm).getVisibility());
    }

    @Test
    public void theSearchFiltersEachTabByRegistrationNumber() {
        VirtualServiceManagerActivity vsm = openVsm();
        RecyclerView scheduled = awaitRows(vsm, R.id.rv_scheduled);
        // The lowercase query still finds the MH12 rows, and they stay in list order.
        search(vsm, R.id.rv_scheduled, "mh12");
        await(() -> numbers(scheduled).equals(Arrays.asList("MH12AB1234", "MH12JK1111")), "MH12 rows, got " + numbers(scheduled));
        search(vsm, R.id.rv_scheduled, "KA01");
        await(() -> vsm.findViewById(R.id.errortxt).isShown(), "no records");
        assertEquals("No records found", ((TextView) vsm.findViewById(R.id.errortxt)).getText().toString());
        // Clearing the box, without pressing the search key, brings back all four rows.
        searchBox(vsm, R.id.rv_scheduled).getText().clear();
        await(() -> numbers(scheduled).size() == 4, "the whole tab again");

        selectTab(vsm, 1);
        RecyclerView completed = awaitRows(vsm, R.id.rv_completed);
        search(vsm, R.id.rv_completed, "gh34");
        await(() -> numbers(completed).equals(Arrays.asList("MH43GH3456")), "completed match, got " + numbers(completed));
    }

    @Test
    public void servicesRemovedElsewhereGoOnPullToRefreshAndAreNotAvailable() throws Exception {
        VirtualServiceManagerActivity vsm = openVsm();
        RecyclerView scheduled = awaitRows(vsm, R.id.rv_scheduled);
        // The owner cancels one from another phone.
        assertTrue(RetrofitHelper.getInstance().getAPI().deleteService("vsm6").execute().isSuccessful());

        // The cast relies on the list's direct parent being the SwipeRefreshLayout.
        AppDriver.pullToRefresh((SwipeRefreshLayout) scheduled.getParent());
        await(() -> numbers(scheduled).equals(Arrays.asList("MH12AB1234", "MH14CD5678", "MH12JK1111")), "refreshed, got " + numbers(scheduled));

        // And another, still listed here, whose detail is then asked for.
        assertTrue(RetrofitHelper.getInstance().getAPI().deleteService("vsm5").execute().isSuccessful());
        // MH12JK1111's row is still shown because there has been no refresh since, so opening it
        // asks for details the server no longer has.
        View page = openPage(vsm, R.id.rv_scheduled, "MH12JK1111");
        // openPage is used rather than openDetail because the vehicle number never arrives here.
        await(() -> page.findViewById(R.id.error_page).isShown(), "error page");
        assertEquals("Service details not available", text(page, R.id.error_text));
        // No retry button is offered for a service that is gone.
        assertEquals(View.GONE, page.findViewById(R.id.btn_try_again).getVisibility());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextTen() throws Exception {
        // Ten more services scheduled from another phone: fourteen open in all.
        MkaamHomeActivity home = openServiceMenu();
        for (int i = 0; i < 10; i++) {
            ServiceDetailModel service = new ServiceDetailModel();
            service.setServiceVehicleId("v8");
            service.setDealerId("DL1003");
            service.setNotes("Trip check " + i);
            // Each new service is set a whole number of days ahead: i = 0 gives now + 86,400,000
            // ms (one day), and i = 9 gives ten days.
            service.setScheduledDate(System.currentTimeMillis() + (i + 1) * 86400000L);
            service.setRemindPeoples(new ArrayList<>());
            assertTrue(RetrofitHelper.getInstance().getAPI().createService("mc1", service).execute().isSuccessful());
        }
        // The services are created before the screen is opened, so its first load already sees all
        // fourteen.
        tapServiceEntry(home, R.id.ll_service);
        enterMasterPin(MASTER_PIN);
        VirtualServiceManagerActivity vsm = (VirtualServiceManagerActivity) AppDriver.awaitNext(10000);
        dismissGuide(vsm);

        RecyclerView scheduled = awaitRows(vsm, R.id.rv_scheduled);
        // Only the first page of ten is bound, out of fourteen in all.
        assertEquals(10, rows(scheduled).size());
        scrollToEnd(scheduled, 14);
        // All ten new services show as MH12LM2222.
        assertEquals(10, numbers(scheduled).stream().filter("MH12LM2222"::equals).count());

        // A search pages through its own results, from their first page.
        search(vsm, R.id.rv_scheduled, "mh12");
        await(() -> rows(scheduled).size() == 10, "the first page of the search");
        // The search "mh12" has twelve results, the two seeded MH12 rows plus the ten new ones, so
        // a second page adds two.
        scrollToEnd(scheduled, 12);
        // Its box cleared, the whole list pages again.
        searchBox(vsm, R.id.rv_scheduled).getText().clear();
        await(() -> rows(scheduled).size() == 10, "the first page again");
        scrollToEnd(scheduled, 14);

        // Shown again after the other tab, the tab starts again at its first page, its search cleared.
        search(vsm, R.id.rv_scheduled, "lm2222");
        await(() -> numbers(scheduled).stream().allMatch("MH12LM2222"::equals), "searched");
        selectTab(vsm, 1);
        awaitRows(vsm, R.id.rv_completed);
        selectTab(vsm, 0);
        // After the tab switch the list is back to its first page, with MH12AB1234 in it again,
        // and the search is cleared.
        await(() -> numbers(scheduled).size() == 10 && numbers(scheduled).contains("MH12AB1234"), "the first page after the tabs");
        assertEquals("", searchBox(vsm, R.id.rv_scheduled).getText().toString());
        scrollToEnd(scheduled, 14);
    }

    private static void scrollToEnd(RecyclerView list, int expected) {
        // Advancing the clock first lets pending work finish before the scroll.
        AppDriver.advance(500);
        // Scrolling to the last bound position is meant to trigger the next page; the wait then
        // needs the exact total expected.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        await(() -> rows(list).size() == expected, expected + " rows, got " + rows(list).size());
    }

    /**
     * Waits until the page shows this registration, so its fields hold this service and not an
     * empty form.
     */
    private static View openDetail(VirtualServiceManagerActivity vsm, int list, String registration) {
        View page = openPage(vsm, list, registration);
        await(() -> registration.equals(text(page, R.id.tv_vehicle_number)), "detail of " + registration);
        return page;
    }

    /**
     * Does not wait for the data, so it also suits details that end on an error page.
     */
    private static View openPage(VirtualServiceManagerActivity vsm, int list, String registration) {
        click(row(awaitRows(vsm, list), registration));
        return awaitFragment(vsm, R.id.virtual_service_container, ScheduleServiceDetailFragment.class).getView();
    }

    /**
     * Reads the seek bar inside the list row, not the one on the detail page.
     */
    private static int progress(RecyclerView list, String registration) {
        return ((IndicatorSeekBar) row(list, registration).findViewById(R.id.seek)).getProgress();
    }

    /**
     * The separator is escaped because split takes a regex; "MH12AB1234 | … | Scheduled" gives
     * "MH12AB1234".
     */
    private static List<String> numbers(RecyclerView list) {
        List<String> numbers = new ArrayList<>();
        for (String row : rows(list)) {
            numbers.add(row.split(" \\| ")[0]);
        }
        return numbers;
    }

    private static EditText searchBox(VirtualServiceManagerActivity vsm, int list) {
        // Two levels up from the list, past its pull-to-refresh parent, is the tab's layout with
        // its own search_view, so each tab's box is found from its list.
        return ((View) vsm.findViewById(list).getParent().getParent()).findViewById(R.id.search_view);
    }

    /** Types into the tab's search box and presses the keyboard's search key. */
    private static void search(VirtualServiceManagerActivity vsm, int list, String text) {
        EditText box = searchBox(vsm, list);
        box.setText(text);
        // Sends the keyboard's search action, since the search is run from the editor action.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
