/*
 * Checks the paging offset at its limits. Two pages of 10 hold all 20 active items, and a refresh
 * restarts paging from the first page. An empty load shows no_data_found until a refresh brings
 * items back. Server items are switched on and off by editing, in place, the JsonObjects that
 * NewsScreen.table returns.
 */
package com.torvirel.mymtb.industrybeats;

import com.google.gson.JsonObject;
import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static com.torvirel.mymtb.industrybeats.NewsScreen.count;
import static com.torvirel.mymtb.industrybeats.NewsScreen.shows;
import static com.torvirel.mymtb.industrybeats.NewsScreen.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The list's paging offset and the views it shows or hides as pages, refreshes and empty answers come in. */
@RunWith(RobolectricTestRunner.class)
public class IndustryBeatsPagingTest {

    @Before
    public void setUp() {
        AppDriver.freshStart();
    }

    @Test
    public void atATotalOfTwoFullPagesPagingStopsAndTheListStays() {
        IndustryBeatsActivity news = NewsScreen.openFromGuestHome();
        NewsScreen.scrollToEnd(news);
        assertEquals(20, titles(news).size());

        // All 20 are loaded: reaching the end again must not ask for an empty third page.
        NewsScreen.scrollToEnd(news);

        assertEquals(20, titles(news).size());
        assertTrue(shows(news, R.id.rl_beats_list));
        assertTrue(shows(news, R.id.search_view));
        assertTrue(shows(news, R.id.tv_count));
        assertFalse(shows(news, R.id.no_data_found));
    }

    @Test
    public void afterAPullToRefreshScrollingAppendsTheSecondPage() {
        IndustryBeatsActivity news = NewsScreen.openFromGuestHome();
        // The refresh must reset the list to the first page of 10.
        NewsScreen.pullToRefresh(news);
        assertEquals(10, titles(news).size());

        NewsScreen.scrollToEnd(news);

        List<String> titles = titles(news);
        // Twenty distinct titles after scrolling show page two followed page one with no repeats.
        assertEquals(20, new HashSet<>(titles).size());
        assertEquals("Container traffic at ports rises", titles.get(10));
    }

    @Test
    public void aRefreshThatFindsNewsHidesTheNoDataPage() {
        // Only items active now are recorded, so turning them back on later does not also activate
        // items that were already inactive.
        List<JsonObject> published = new ArrayList<>();
        for (JsonObject item : NewsScreen.table("industry_beats")) {
            if (item.get("active").getAsBoolean()) published.add(item);
        }
        // Every published item is switched off before the screen opens, so the first load comes
        // back empty.
        published.forEach(item -> item.addProperty("active", false));
        IndustryBeatsActivity news = NewsScreen.openFromGuestHome();
        assertTrue(shows(news, R.id.no_data_found));
        assertFalse(shows(news, R.id.search_view));

        published.forEach(item -> item.addProperty("active", true));
        NewsScreen.pullToRefresh(news);

        // The refresh that finds items must hide no_data_found and show the search field and list
        // again, with the count at 20.
        assertFalse(shows(news, R.id.no_data_found));
        assertTrue(shows(news, R.id.search_view));
        assertTrue(shows(news, R.id.rl_beats_list));
        assertEquals("20", count(news));
    }
}
