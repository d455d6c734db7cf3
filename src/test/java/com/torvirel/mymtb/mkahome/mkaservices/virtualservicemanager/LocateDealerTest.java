/*
 * Exercises the locate-dealer screen reached from the schedule form in
 * VirtualServiceManagerActivity. setUp opens the form, taps locate dealer, dismisses the guide and
 * keeps the dealer list. ServiceScreens reads rows as "type | name | location" strings, and
 * names() takes the middle part. Tests page by scrolling to the end, search through the box's IME
 * search action, and filter through LocateDealerFilterFragment via pickFrom. They then submit,
 * which re-reads the form view from the container before its fields are checked.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ServiceScreens.*;
import static org.junit.Assert.assertEquals;

/**
 * Locate dealer from the schedule form: the paged list, the search, the state/city/location filter
 * and the dealer handed back to the form.
 */
@RunWith(RobolectricTestRunner.class)
public class LocateDealerTest {

    private VirtualServiceManagerActivity vsm;
    private View form;
    private RecyclerView dealers;
    /**
     * Shared by pickFrom and its polling lambda, and true once the current field has been tapped.
     * City and location are therefore tapped once per pick, while state is tapped on every poll
     * until its list pops up. It is reset after each pick.
     */
    private boolean tapped;

    @Before
    public void setUp() {
        AppDriver.freshStart();
        vsm = openVsm();
        form = openScheduleForm(vsm);
        click(form.findViewById(R.id.tv_locate_dealer));
        awaitFragment(vsm, R.id.virtual_service_container, LocateDealerFragment.class);
        dismissGuide(vsm);
        dealers = awaitRows(vsm, R.id.list_dealer_info);
    }

    @Test
    public void dealersArePagedSearchedAndFilteredAndThePickedOneComesBackToTheForm() {
        assertEquals("Locate Dealer", ((TextView) vsm.findViewById(R.id.txt_tool)).getText().toString());
        List<String> firstPage = rows(dealers);
        // The first page holds ten dealers; scrolling to the end loads the rest, for 13 in all.
        assertEquals(10, firstPage.size());
        assertEquals("Dealer | Chola Motors | GST Road, Guindy", firstPage.get(0));
        assertEquals("Authorised Service Dealer | Coastal Vehicle Services | Baikampady Industrial Area", firstPage.get(5));
        scrollToEnd();
        await(() -> rows(dealers).size() == 13, "second page");

        search("chennai");
        await(() -> names().equals(Arrays.asList("Chola Motors", "Marina Truck Point")), "search results");

        // Clearing the box (its close icon) brings the whole list back.
        searchBox().getText().clear();
        await(() -> names().size() == 10, "the whole list again");
        // A state, city and location filter narrows the list to a single dealer, whose address,
        // number and location then fill the form.
        filter("Karnataka", "Bengaluru", "Peenya");
        await(() -> names().equals(Arrays.asList("Garden City Trucks")), "filtered list, got " + names());
        tap(row(dealers, "Garden City Trucks"));
        submit();

        assertEquals("Garden City Trucks", text(form, R.id.dealer_name));
        assertEquals("Peenya 2nd Stage", text(form, R.id.dealer_address));
        assertEquals("9845056789", text(form, R.id.tv_contact_number));
        assertEquals("Peenya", text(form, R.id.tv_location));
    }

    @Test
    public void theTickedDealerIsTheOneSubmittedAfterTheNextPageLoads() {
        // The dealer is ticked before the second page arrives; submitting afterwards must still
        // hand back that dealer.
        tap(row(dealers, "Harbour Commercial Vehicles"));
        scrollToEnd();
        await(() -> rows(dealers).size() == 13, "second page");
        submit();

        assertEquals("Harbour Commercial Vehicles", text(form, R.id.dealer_name));
        // This dealer has no number on record.
        assertEquals("--", text(form, R.id.tv_contact_number));
    }

    @Test
    public void theSearchMatchesNameStateCityOrLocationWithinTheFilter() {
        // Searches run inside the active filter. Of the five Maharashtra dealers, motors matches
        // two by name and vashi matches one by location.
        filter("Maharashtra", null, null);
        await(() -> names().size() == 5, "Maharashtra dealers, got " + names());
        search("motors");
        await(() -> names().equals(Arrays.asList("Godavari Motors", "Sai Motors")), "name search, got " + names());
        search("vashi");
        await(() -> names().equals(Arrays.asList("Harbour Commercial Vehicles")), "location search, got " + names());
        search("nowhere");
        await(() -> vsm.findViewById(R.id.tv_no_data).isShown(), "no dealers");
        // With no match, the no-data view shows and the submit bar is hidden.
        assertEquals(View.GONE, vsm.findViewById(R.id.ll_submit).getVisibility());
    }

    @Test
    public void cityAndLocationAskForTheFieldsBeforeThem() {
        click(vsm.findViewById(R.id.ll_filter));
        View filter = awaitFragment(vsm, R.id.virtual_service_container, LocateDealerFilterFragment.class).getView();
        // The filter screen hides the activity's toolbar while it is open.
        assertEquals(View.GONE, vsm.findViewById(R.id.toolbar).getVisibility());
        click(filter.findViewById(R.id.ed_city));
        assertEquals("Please select a state first", lastToast());
        pickFrom(filter, R.id.ed_state, "Tamil Nadu");
        click(filter.findViewById(R.id.ed_location));
        assertEquals("Please select a city first", lastToast());
        pickFrom(filter, R.id.ed_city, "Chennai");
        pickFrom(filter, R.id.ed_location, "Guindy");
        // A new state clears the city and location chosen under the old one.
        pickFrom(filter, R.id.ed_state, "Gujarat");
        // Both fields empty join to an empty string, so one assert covers both.
        assertEquals("", text(filter, R.id.ed_city) + text(filter, R.id.ed_location));
        click(filter.findViewById(R.id.btn_reset));
        assertEquals("", text(filter, R.id.ed_state));
    }

    /** Taps a field and picks from the list it pops up; the state list may still be loading, so its tap is repeated. */
    private void pickFrom(View filter, int field, String item) {
        // The popup seen before tapping; a different popup that is showing means this field's list
        // has opened.
        PopupWindow before = latestPopup();
        await(() -> {
            // State is re-tapped on each poll because its list may still be loading; city and
            // location are tapped only once, guarded by tapped.
            if (latestPopup() == before && (field == R.id.ed_state || !tapped)) {
                click(filter.findViewById(field));
                tapped = true;
            }
            return latestPopup() != before && latestPopup().isShowing();
        }, "list for " + item);
        tapped = false;
        pick(item);
    }

    private List<String> names() {
        List<String> names = new java.util.ArrayList<>();
        for (String row : rows(dealers)) {
            // Splits on the literal " | "; index 1 is the dealer name, so a row without two parts
            // would throw here.
            names.add(row.split(" \\| ")[1]);
        }
        return names;
    }

    private void scrollToEnd() {
        // Scrolls to the last item so the list loads its next page. An empty adapter would give
        // position -1.
        dealers.smoothScrollToPosition(dealers.getAdapter().getItemCount() - 1);
    }

    private EditText searchBox() {
        // Fetched again on each call, because filtering replaces the locate fragment and its view.
        return awaitFragment(vsm, R.id.virtual_service_container, LocateDealerFragment.class).getView().findViewById(R.id.search_view);
    }

    /** Types the text and presses the keyboard's search key. */
    private void search(String text) {
        EditText box = searchBox();
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The filter screen: each field's list is picked in turn (city and location may be left out), then applied. */
    private void filter(String state, String city, String location) {
        click(vsm.findViewById(R.id.ll_filter));
        View filter = awaitFragment(vsm, R.id.virtual_service_container, LocateDealerFilterFragment.class).getView();
        pickFrom(filter, R.id.ed_state, state);
        // City and location are picked together or not at all; location is ignored when city is
        // null.
        if (city != null) {
            pickFrom(filter, R.id.ed_city, city);
            pickFrom(filter, R.id.ed_location, location);
        }
        click(filter.findViewById(R.id.btn_apply));
        awaitFragment(vsm, R.id.virtual_service_container, LocateDealerFragment.class);
        // Applying builds a new list view, so the field is re-pointed to it.
        dealers = awaitRows(vsm, R.id.list_dealer_info);
    }

    private void submit() {
        LocateDealerFragment locate = awaitFragment(vsm, R.id.virtual_service_container, LocateDealerFragment.class);
        click(locate.getView().findViewById(R.id.tv_submit));
        // The form view is re-read from the container, and the caller's field is updated with it.
        form = awaitFragment(vsm, R.id.virtual_service_container, ScheduleAServiceFragment.class).getView();
    }
}
