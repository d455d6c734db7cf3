/*
 * Covers the remind-people list opened from the schedule form's change link: listing, adding,
 * editing, deleting and the add form's checks. setUp opens the form and the list. The tests drive
 * AddRemindPeople for both add and edit, and they confirm each step through the toast text and the
 * names read back from rv_people_list. chooseCountryCode hands the dial code back from
 * CountryListActivity by delivering that activity's result to the manager activity by hand.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.country.CountryListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ServiceScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The people to remind, reached from the schedule form: the list, adding (with the country picker),
 * editing and deleting a person.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindPeopleTest {

    private VirtualServiceManagerActivity vsm;
    private View form;

    @Before
    public void setUp() {
        AppDriver.freshStart();
        vsm = openVsm();
        form = openScheduleForm(vsm);
        click(form.findViewById(R.id.tv_change));
        awaitFragment(vsm, R.id.virtual_service_container, RemindPeopleList.class);
    }

    @Test
    public void peopleAreListedAddedEditedAndDeleted() {
        // The backend starts with three people; Imran Shaikh comes ticked.
        assertEquals(Arrays.asList("Anil Patil", "Sunita Rao", "Imran Shaikh"), names());
        assertTrue(ticked("Imran Shaikh"));

        View add = openAdd();
        assertEquals("Add People", ((TextView) vsm.findViewById(R.id.txt_tool)).getText().toString());
        type(add, R.id.et_person_name, "Farhan Qureshi");
        type(add, R.id.et_email, "farhan@example.com");
        chooseCountryCode(add, "United Arab Emirates");
        // The code picked from the country list fills the dial code field.
        assertEquals("+971", text(add, R.id.pin_code));
        type(add, R.id.mob_num, "501234567");
        click(add.findViewById(R.id.check_sms));
        click(add.findViewById(R.id.button_create));
        await(() -> "Farhan Qureshi added to the remind list".equals(lastToast()), "added");
        await(() -> names().size() == 4, "four people, got " + names());
        // A newly added person starts unticked.
        assertTrue(!ticked("Farhan Qureshi"));

        // Tapping a name opens the same fragment in edit mode, loaded with the stored number and
        // SMS choice.
        click(row(people(), "Sunita Rao").findViewById(R.id.tv_name));
        View edit = awaitFragment(vsm, R.id.virtual_service_container, AddRemindPeople.class).getView();
        await(() -> "Edit People".equals(((TextView) vsm.findViewById(R.id.txt_tool)).getText().toString()), "edit title");
        assertEquals("9822003344", text(edit, R.id.mob_num));
        assertTrue(((CheckBox) edit.findViewById(R.id.check_sms)).isChecked());
        type(edit, R.id.et_person_name, "Sunita Rao Deshmukh");
        click(edit.findViewById(R.id.button_create));
        await(() -> "Sunita Rao Deshmukh updated".equals(lastToast()), "updated");
        await(() -> names().contains("Sunita Rao Deshmukh"), "new name, got " + names());

        click(row(people(), "Imran Shaikh").findViewById(R.id.im_delete));
        // Deleting asks first; confirm accepts the dialog before the removal goes through.
        confirm();
        await(() -> "Imran Shaikh removed from the remind list".equals(lastToast()), "deleted");
        await(() -> names().equals(Arrays.asList("Anil Patil", "Sunita Rao Deshmukh", "Farhan Qureshi")), "without him, got " + names());

        click(awaitFragment(vsm, R.id.virtual_service_container, RemindPeopleList.class).getView().findViewById(R.id.save));
        View back = awaitFragment(vsm, R.id.virtual_service_container, ScheduleAServiceFragment.class).getView();
        // Saving returns to the form, which counts ticked people over all people. Here Farhan
        // Qureshi is unticked and Imran Shaikh is removed, which leaves 2/3.
        assertEquals("Remind 2/3 people", text(back, R.id.cb_remind_to_all));
    }

    @Test
    public void theAddFormAsksForANameAValidEmailAndNumberAndAWayToRemind() {
        View add = openAdd();
        // Create reports the first missing or invalid field. Each step fixes one field and expects
        // the next message: name, email, email format, mobile, mobile format, then a way to
        // remind.
        assertCreateSays(add, "Name is required");
        type(add, R.id.et_person_name, "Meera Iyer");
        click(add.findViewById(R.id.check_email));
        assertCreateSays(add, "Email is required");
        type(add, R.id.et_email, "meera.example.com");
        assertCreateSays(add, "Please enter a valid email");
        type(add, R.id.et_email, "meera@example.com");
        assertCreateSays(add, "Mobile number is required");
        type(add, R.id.mob_num, "12345");
        // Five digits are rejected as a mobile number, while ten digits pass.
        assertCreateSays(add, "Please enter a valid mobile number");
        type(add, R.id.mob_num, "9822012345");
        // Without email the address is not asked for, but one way to remind still is.
        click(add.findViewById(R.id.check_email));
        type(add, R.id.et_email, "");
        // With both boxes unticked the form asks for SMS or email; ticking SMS then lets create
        // succeed.
        assertCreateSays(add, "Please select SMS or Email");
        click(add.findViewById(R.id.check_sms));
        click(add.findViewById(R.id.button_create));

        await(() -> "Meera Iyer added to the remind list".equals(lastToast()), "added");
        await(() -> names().contains("Meera Iyer"), "in the list, got " + names());
    }

    private View openAdd() {
        // The list rows are awaited before add is tapped, so the list fragment is in place.
        awaitRows(vsm, R.id.rv_people_list);
        click(vsm.findViewById(R.id.tv_add));
        return awaitFragment(vsm, R.id.virtual_service_container, AddRemindPeople.class).getView();
    }

    /** The dial code field opens the country list; the country's row is tapped and its code comes back. */
    private void chooseCountryCode(View add, String country) {
        click(add.findViewById(R.id.pin_code));
        Activity countries = AppDriver.awaitNext(5000);
        assertTrue(String.valueOf(countries), countries instanceof CountryListActivity);
        // The request is read from the manager activity's shadow. The country list's result is
        // later handed back to it through receiveResult, because the two activities are driven
        // separately here.
        ShadowActivity.IntentForResult request = shadowOf(vsm).getNextStartedActivityForResult();
        type(countries, R.id.et_search, country);
        click(row(awaitRows(countries, R.id.country_list), country).findViewById(R.id.layout));
        // Tapping a country finishes the list with the chosen code as its result.
        assertTrue(countries.isFinishing());
        shadowOf(vsm).receiveResult(request.intent, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
    }

    private RecyclerView people() {
        return awaitRows(vsm, R.id.rv_people_list);
    }

    /**
     * Rows in this list are plain names, copied into a new list.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (String row : rows(people())) {
            names.add(row);
        }
        return names;
    }

    private boolean ticked(String name) {
        return ((CheckBox) row(people(), name).findViewById(R.id.check_box)).isChecked();
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    private static void type(Activity activity, int id, String text) {
        AppDriver.type(activity, id, text);
    }

    private static void assertCreateSays(View add, String message) {
        // Taps create and compares the latest toast.
        click(add.findViewById(R.id.button_create));
        assertEquals(message, lastToast());
    }
}
