/*
 * Tests the news list from three starts: the logged-in home tile, guest home through
 * NewsScreen.openFromGuestHome, and a push notification. The count label, the loaded titles and
 * the rows are read through NewsScreen helpers, while scrollToEnd, search and pullToRefresh drive
 * paging. Two tests read backend rows through NewsScreen.serverRow to check that opening an item
 * or a notification raises its views counter, the notification only once. The offline test saves
 * the active NetworkInfo, nulls it, and restores it before Try Again.
 */
package com.torvirel.mymtb.industrybeats;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.WebViewActivity;
import com.torvirel.mymtb.mkahome.NotificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.torvirel.mymtb.industrybeats.NewsScreen.count;
import static com.torvirel.mymtb.industrybeats.NewsScreen.shows;
import static com.torvirel.mymtb.industrybeats.NewsScreen.text;
import static com.torvirel.mymtb.industrybeats.NewsScreen.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The industry-news jobs, each from the app's start against the backend stand-in (20 active items). */
@RunWith(RobolectricTestRunner.class)
public class IndustryBeatsActivityTest {

    @Before
    public void setUp() {
        AppDriver.freshStart();
    }

    @Test
    public void homeNewsTileShowsTheCountAndTheFirstPage() {
        Activity home = AppDriver.loginAs("9876543210", "700101", "123456");
        AppDriver.click(home, R.id.ll_industry_beats);
        // awaitLoaded lets the first page arrive before the assertions, so they do not read the
        // screen while it is still loading.
        Activity news = AppDriver.awaitNext(2000);
        NewsScreen.awaitLoaded(news);

        assertTrue(String.valueOf(news), news instanceof IndustryBeatsActivity);
        assertEquals("Industry Beats", text(news, R.id.txt_tool));
        // The count label shows all 20 active items, while the list holds only the first page of
        // 10.
        assertEquals("20", count(news));
        List<String> titles = titles(news);
        assertEquals(10, titles.size());
        assertEquals("Freight rates firm up ahead of the festive season", titles.get(0));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        IndustryBeatsActivity news = NewsScreen.openFromGuestHome();
        assertEquals(10, titles(news).size());

        NewsScreen.scrollToEnd(news);

        List<String> titles = titles(news);
        assertEquals(20, titles.size());
        // After scrolling to the end, index 10 is the first item of page two and index 19 the last
        // of the 20, with the small loader hidden again.
        assertEquals("Container traffic at ports rises", titles.get(10));
        assertEquals("Spare parts availability improves at dealers", titles.get(19));
        assertFalse(shows(news, R.id.small_loader));
    }

    @Test
    public void searchFindsByNameAndClosingItShowsAllAgain() {
        IndustryBeatsActivity news = NewsScreen.openFromGuestHome();

        NewsScreen.search(news, "diesel");
        assertEquals("1", count(news));
        assertEquals(List.of("Diesel prices unchanged for the third week"), titles(news));

        // Closing the search empties the field and returns to the unfiltered state: count back to
        // 20 and only the first page of 10 loaded.
        NewsScreen.tapSearchClose(news);
        assertEquals("", text(news, R.id.search_view));
        assertEquals("20", count(news));
        assertEquals(10, titles(news).size());
    }

    @Test
    public void listAndGridButtonsSwitchTheRowStyle() {
        IndustryBeatsActivity news = NewsScreen.openFromGuestHome();

        // List rows carry both tv_title and tv_message, while grid rows have no tv_title, show the
        // title in tv_message and add the view count of 42.
        AppDriver.click(news, R.id.img_list);
        View row = NewsScreen.row(news, 0);
        assertEquals("Freight rates firm up ahead of the festive season", text(row, R.id.tv_title));
        assertEquals("Spot rates on major trunk routes rose 6% this month as festive demand picked up.",
                text(row, R.id.tv_message));

        AppDriver.click(news, R.id.img_grid);
        row = NewsScreen.row(news, 0);
        assertNull(row.findViewById(R.id.tv_title));
        assertEquals("Freight rates firm up ahead of the festive season", text(row, R.id.tv_message));
        assertEquals("42", text(row, R.id.tv_view_count));
    }

    @Test
    public void openingAnItemShowsItsDocumentAndCountsTheView() {
        IndustryBeatsActivity news = NewsScreen.openFromGuestHome();

        NewsScreen.row(news, 0).performClick();
        Activity web = AppDriver.awaitNext(2000);
        assertTrue(String.valueOf(web), web instanceof WebViewActivity);
        assertEquals("Industrial Beats", text(web, R.id.txt_tool));
        WebView page = web.findViewById(R.id.common_web_view);
        assertEquals("https://docs.google.com/viewer?embedded=true&url=https%3A%2F%2Fassets.example%2Findustry-beats%2Fib1.pdf",
                shadowOf(page).getLastLoadedUrl());

        // Back on the list once the view is counted, a pull to refresh shows it.
        AppDriver.waitUntil(() -> NewsScreen.serverRow("industry_beats", "ib1").get("views").getAsInt() == 43, 5000);
        // Finishing the web screen returns to the list, and the pull to refresh reloads the row
        // with the new count.
        web.finish();
        NewsScreen.pullToRefresh(news);
        assertEquals("43", text(NewsScreen.row(news, 0), R.id.tv_view_count));
    }

    @Test
    public void tryAgainAfterNoNetworkLoadsTheListAndPagesOn() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        IndustryBeatsActivity news = NewsScreen.openFromGuestHome();
        assertTrue(shows(news, R.id.error_page));
        assertEquals(news.getString(R.string.no_network), text(news, R.id.error_text));

        // The saved network is put back before Try Again; otherwise the retry would hit the
        // offline state again.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        AppDriver.click(news, R.id.btn_try_again);
        NewsScreen.awaitLoaded(news);
        assertFalse(shows(news, R.id.error_page));
        assertEquals("20", count(news));

        // Paging still works after an offline start, appending page two at index 10.
        NewsScreen.scrollToEnd(news);
        List<String> titles = titles(news);
        assertEquals(20, titles.size());
        assertEquals("Container traffic at ports rises", titles.get(10));
    }

    @Test
    public void notificationOpensNewsAndCountsThePushViewOnce() {
        Activity home = AppDriver.loginAs("9876543210", "700101", "123456");
        AppDriver.click(home, R.id.iv_notification);
        Activity notifications = AppDriver.awaitNext(2000);
        assertTrue(String.valueOf(notifications), notifications instanceof NotificationActivity);
        // Waits for the loader to be hidden before reading the rows.
        AppDriver.waitUntil(() -> !notifications.findViewById(R.id.loader_view).isShown(), 10000);
        RecyclerView rows = notifications.findViewById(R.id.rv_notifications);
        // Rows off screen have no view holder, so each position is scrolled to and given 50 ms
        // before its holder is read. The loop clicks the first row titled "New in Industry News";
        // if none matches, nothing is clicked and the following checks fail.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            AppDriver.advance(50);
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if ("New in Industry News".equals(text(row, R.id.tv_notification_title))) {
                row.findViewById(R.id.cv_alerts_layout).performClick();
                break;
            }
        }
        Activity news = AppDriver.awaitNext(2000);
        assertTrue(String.valueOf(news), news instanceof IndustryBeatsActivity);
        NewsScreen.awaitLoaded(news);
        assertEquals("20", count(news));
        // Opening the news from the notification must raise nt7's server views to exactly 1.
        assertTrue(AppDriver.waitUntil(() -> pushViews("nt7") == 1, 5000));

        // A later load of the list does not count the notification again.
        NewsScreen.pullToRefresh(news);
        // waitUntil returning false over one second means the refresh never pushed nt7's count
        // above 1.
        assertFalse(AppDriver.waitUntil(() -> pushViews("nt7") > 1, 1000));
    }

    /**
     * Reads the views field of the notifications row with this id.
     */
    private static int pushViews(String notificationId) {
        return NewsScreen.serverRow("notifications", notificationId).get("views").getAsInt();
    }
}
