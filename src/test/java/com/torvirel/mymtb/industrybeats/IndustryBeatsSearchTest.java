/*
 * Checks the search filter through NewsScreen.search. Case is ignored, the description is matched
 * as well as the name, and inactive items never match. A result larger than one page is paged like
 * the full list, with the count label showing all matches and the list showing only the loaded
 * rows.
 */
package com.torvirel.mymtb.industrybeats;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;

import static com.torvirel.mymtb.industrybeats.NewsScreen.count;
import static com.torvirel.mymtb.industrybeats.NewsScreen.shows;
import static com.torvirel.mymtb.industrybeats.NewsScreen.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The filter a search builds: active items whose name or description holds the text, any case, 10 at a time. */
@RunWith(RobolectricTestRunner.class)
public class IndustryBeatsSearchTest {

    @Before
    public void setUp() {
        AppDriver.freshStart();
    }

    @Test
    public void matchesTheNameOrTheDescriptionInAnyCase() {
        IndustryBeatsActivity news = NewsScreen.openFromGuestHome();

        NewsScreen.search(news, "DIESEL");
        assertEquals(List.of("Diesel prices unchanged for the third week"), titles(news));

        // "Wipers" does not appear in the title that is found, so this match comes from the
        // description.
        NewsScreen.search(news, "Wipers");
        assertEquals(List.of("Monsoon driving checklist for heavy trucks"), titles(news));
        assertEquals("1", count(news));
    }

    @Test
    public void withdrawnItemsAreNeverFound() {
        IndustryBeatsActivity news = NewsScreen.openFromGuestHome();

        // No active item matches, so tv_empty shows while the list and the count label are hidden.
        NewsScreen.search(news, "withdrawn");

        assertTrue(shows(news, R.id.tv_empty));
        assertFalse(shows(news, R.id.rl_beats_list));
        assertFalse(shows(news, R.id.tv_count));
    }

    @Test
    public void scrollingASearchResultAppendsItsSecondPage() {
        IndustryBeatsActivity news = NewsScreen.openFromGuestHome();
        NewsScreen.search(news, "fleet");
        // Twelve matches: the first page loads 10 and scrollToEnd appends the other 2. A set of 12
        // distinct titles shows nothing repeated, with the last match at index 11.
        assertEquals("12", count(news));
        assertEquals(10, titles(news).size());

        NewsScreen.scrollToEnd(news);

        List<String> titles = titles(news);
        assertEquals(12, new HashSet<>(titles).size());
        assertEquals("Spare parts availability improves at dealers", titles.get(11));
    }
}
