/*
 * Drives WebViewActivity through the screens that open it: the sign-up links, the home explore
 * tile and a completed service's bill. For each, it checks the toolbar title, the address the
 * WebView last loaded, and whether the download icon, loader and PDF viewer show. Every test acts
 * on views by id through AppDriver.click and then takes the activity that click started from
 * AppDriver.next or AppDriver.awaitNext. Checks that depend on a load finishing poll with
 * AppDriver.waitUntil for up to ten seconds instead of asserting once.
 */
package com.torvirel.mymtb.base;

import android.Manifest;
import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.login.LoginSteps;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Prefix around every CMS document address; the tests append a relative path, so the terms
     * page must load exactly VIEWER + "cms/terms-and-conditions.pdf".
     */
    private static final String VIEWER = "https://docs.google.com/viewer?embedded=true&url=https://storage.example/";

    @Before
    public void setUp() {
        // Runs before every test, so each flow starts from the state AppDriver.freshStart sets up
        // rather than from the previous test's screens.
        AppDriver.freshStart();
    }

    @Test
    public void termsAndPrivacyFromSignUpShowTheCmsDocuments() {
        Activity login = LoginSteps.toSignUp();
        AppDriver.click(login, R.id.terms_cond);
        Activity terms = AppDriver.next();
        assertEquals("Terms and Conditions", text(terms, R.id.txt_tool));
        assertTrue(AppDriver.waitUntil(() -> (VIEWER + "cms/terms-and-conditions.pdf").equals(lastUrl(terms)), 10000));
        // CMS pages keep the download icon GONE, unlike the bill screen in the last test, where it
        // must be VISIBLE.
        assertEquals(View.GONE, terms.findViewById(R.id.iv_download).getVisibility());

        // The click goes to the sign-up activity's view again, not to the terms screen, which was
        // never finished; next() then gives the privacy screen this click started.
        AppDriver.click(login, R.id.privacy_pol);
        Activity privacy = AppDriver.next();
        assertEquals("Privacy Policy", text(privacy, R.id.txt_tool));
        assertTrue(AppDriver.waitUntil(() -> (VIEWER + "cms/privacy-policy.pdf").equals(lastUrl(privacy)), 10000));
    }

    @Test
    public void pageOpenedOfflineHidesTheLoaderAndTryAgainLoadsIt() {
        Activity login = LoginSteps.toSignUp();
        // The live NetworkInfo is kept before it is replaced with null, so the same object can be
        // put back before the retry.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppDriver.click(login, R.id.terms_cond);
        Activity terms = AppDriver.next();
        // With no active network, the screen shows the no_network string and keeps the loader GONE
        // instead of loading the page.
        assertEquals(terms.getString(R.string.no_network), text(terms, R.id.error_text));
        assertEquals(View.GONE, terms.findViewById(R.id.loader_view).getVisibility());

        // The network is restored before Try Again is pressed; otherwise the retry would meet the
        // offline state again.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        AppDriver.click(terms, R.id.btn_try_again);
        assertTrue(AppDriver.waitUntil(() -> (VIEWER + "cms/terms-and-conditions.pdf").equals(lastUrl(terms)), 10000));
    }

    @Test
    public void externalPageFromHomeLoadsItsAddress() {
        Activity home = AppDriver.loginAs(LoginSteps.HOLDER, "700101", "123456");
        AppDriver.click(home, R.id.ll_explore);
        Activity page = AppDriver.next();
        assertEquals(home.getString(R.string.home_explore), text(page, R.id.txt_tool));
        // The explore page's address is not wrapped in VIEWER, and it is checked right after
        // next() without polling.
        assertEquals("http://www.vehicle-maker.example/", lastUrl(page));
        assertEquals(View.VISIBLE, page.findViewById(R.id.common_web_view).getVisibility());
    }

    /** Home → services → VSM (master PIN) → completed → service → bill: DMS token, PDF shown, download. */
    @Test
    public void serviceBillIsFetchedWithDmsTokenShownAndDownloaded() throws Exception {
        Activity home = AppDriver.loginAs(LoginSteps.HOLDER, "700101", "123456");
        // Waits for the "locked" preference to turn true before tapping services; the result is
        // ignored, so a timeout lets the test go on.
        AppDriver.waitUntil(() -> SharedPreferenceManager.instance.getBooleanFromPreference("locked"), 10000);
        AppDriver.click(home, R.id.ll_service);
        // The warranty row appearing shows the services view is in place. Its own ll_service is
        // then found through the fragment's view, because home.findViewById returns the first view
        // with that id in the whole hierarchy.
        AppDriver.waitUntil(() -> home.findViewById(R.id.ll_warranty_policy) != null, 2000);
        ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager()
                .findFragmentById(R.id.mkam_home_container).getView().findViewById(R.id.ll_service).performClick();
        // The PIN prompt is a PopupWindow, so it is reached through the application shadow's
        // latest popup rather than through an activity.
        PopupWindow pinWindow = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) pinWindow.getContentView().findViewById(R.id.ed_text)).setText("246810");
        pinWindow.getContentView().findViewById(R.id.img_positive).performClick();
        // awaitNext waits up to 10 s because the VSM screen opens only after the PIN entry.
        Activity vsm = AppDriver.awaitNext(10000);

        ((TabLayout) vsm.findViewById(R.id.tab_header)).getTabAt(1).select();
        // A one-element array lets the lambda store the list it found, since a lambda can capture
        // only effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        AppDriver.waitUntil(() -> (list[0] = completedList(vsm)) != null && list[0].getAdapter().getItemCount() > 0, 10000);
        // Measuring and laying out by hand at 1080x1920 makes the RecyclerView create its row
        // views, so getChildAt(0) is the first completed service.
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1080, 1920);
        list[0].getChildAt(0).performClick();
        // The details view holding text that starts with "APT" shows the chosen service has loaded
        // before View Bill is tapped.
        AppDriver.waitUntil(() -> vsm.findViewById(R.id.appointment_details) != null
                && text(vsm, R.id.appointment_details).startsWith("APT"), 10000);
        AppDriver.click(vsm, R.id.view_bill);
        Activity bill = AppDriver.next();

        assertEquals("Bill", text(bill, R.id.txt_tool));
        assertEquals(View.VISIBLE, bill.findViewById(R.id.iv_download).getVisibility());
        View pdf = bill.findViewById(R.id.pdf_viewer);
        assertTrue(AppDriver.waitUntil(() -> pdf.getVisibility() == View.VISIBLE, 10000));
        // By the time the PDF shows, a non-empty dms_auth_token must be stored in preferences.
        assertFalse(SharedPreferenceManager.instance.getStringFromPreference("dms_auth_token").isEmpty());
        // ISO_8859_1 maps each byte to one char, so fetched.length() equals the file's byte count
        // compared at the download check.
        String fetched = new String(Files.readAllBytes(new File(bill.getFilesDir(), "bill.pdf").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(fetched.startsWith("%PDF"));
        assertTrue(fetched.contains("Invoice INV-2024-"));

        // WRITE_EXTERNAL_STORAGE is granted before the tap, so the download runs with that
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.click(bill, R.id.iv_download);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Passes only when Downloads holds exactly one file, named from the invoice number and of
        // the same byte length as bill.pdf.
        assertTrue(AppDriver.waitUntil(() -> {
            String[] names = downloads.list();
            return names != null && names.length == 1 && names[0].startsWith("INV-2024-") && new File(downloads, names[0]).length() == fetched.length();
        }, 10000));
    }

    /**
     * Returns null while rv_completed is missing or not a RecyclerView, so the poll keeps trying
     * instead of failing on a cast.
     */
    private static RecyclerView completedList(Activity vsm) {
        View completed = vsm.findViewById(R.id.rv_completed);
        return completed instanceof RecyclerView ? (RecyclerView) completed : null;
    }

    private static String lastUrl(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.common_web_view)).getLastLoadedUrl();
    }

    /**
     * Casts the view found by id to TextView; a missing id makes this throw a
     * NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
