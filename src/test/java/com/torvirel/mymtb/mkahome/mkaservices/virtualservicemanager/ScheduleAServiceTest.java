/*
 * Tests scheduling and editing a service from the virtual service manager. The form's pickers run
 * in order: type, then series, then vehicle, followed by date and time. chooseDealer goes through
 * the locate-dealer screen, and people to remind are managed through the change link. Outcomes are
 * checked in three places: the toast, the scheduled tab's rows, and the texts the backend records.
 * textsAbout filters the texts by registration, so a count shows how many people were told. vsm is
 * set by openForm or openVsm, and chooseDealer relies on it.
 */
package com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.network.RetrofitHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static com.torvirel.mymtb.mkahome.mkaservices.virtualservicemanager.ServiceScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Scheduling a service (vehicle pickers, date, time, dealer, notes, people to remind) and editing it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleAServiceTest {

    /**
     * Must be set before chooseDealer runs, since that method looks fragments up through it.
     */
    private VirtualServiceManagerActivity vsm;

    @Before
    public void setUp() {
        // Nothing is opened here, because one test deletes the reminder people after the manager
        // opens but before the form does.
        AppDriver.freshStart();
    }

    @Test
    public void aServiceScheduledThroughThePickersAppearsInScheduled() {
        View form = openForm();
        assertEquals("Schedule A Service", ((TextView) vsm.findViewById(R.id.txt_tool)).getText().toString());

        chooseVehicle(form, "Heavy Commercial", "HX 3118", "MH43GH3456");
        Calendar day = Calendar.getInstance();
        // Three days ahead keeps the slot in the future whatever time is picked.
        day.add(Calendar.DAY_OF_MONTH, 3);
        click(form.findViewById(R.id.et_select_date));
        pickDate(day);
        click(form.findViewById(R.id.et_select_time));
        pickTime(11, 15);
        chooseDealer(form, "Deccan Truck Care");
        ((TextView) form.findViewById(R.id.et_notes)).setText("Oil leak near the sump");
        click(form.findViewById(R.id.tv_submit));

        // The expected row uses the same format as the list, dd/MM/yyyy plus 12-hour time, so
        // picking 11:15 gives "11:15 AM".
        String when = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(day.getTime()) + " 11:15 AM";
        await(() -> "Service scheduled successfully".equals(lastToast()), "confirmation");
        // Scheduling clears the fragment container, which shows the tabs again.
        await(() -> vsm.getSupportFragmentManager().findFragmentById(R.id.virtual_service_container) == null, "back on the tabs");
        // The tabs are made again and reload.
        await(() -> rows(vsm.findViewById(R.id.rv_scheduled)).contains("MH43GH3456 | " + when + " | Scheduled"), "the new row");
        // Each person who takes texts is told once.
        assertEquals(2, textsAbout("MH43GH3456").size());
        assertTrue(textsAbout("MH43GH3456").toString(), textsAbout("MH43GH3456").get(0).contains("at Deccan Truck Care"));
    }

    @Test
    public void editingAScheduledServiceChangesItsDetail() {
        vsm = openVsm();
        // Opens an existing scheduled service and waits for its detail before Edit is tapped.
        click(row(awaitRows(vsm, R.id.rv_scheduled), "MH12AB1234"));
        View detail = awaitFragment(vsm, R.id.virtual_service_container, ScheduleServiceDetailFragment.class).getView();
        await(() -> "MH12AB1234".equals(text(detail, R.id.tv_vehicle_number)), "detail loaded");
        click(detail.findViewById(R.id.tv_edit));

        View form = awaitFragment(vsm, R.id.virtual_service_container, ScheduleAServiceFragment.class).getView();
        assertEquals("Update", text(form, R.id.tv_submit));
        assertEquals("MH12AB1234", text(form, R.id.et_select_vehicle));
        assertEquals("Sai Motors", text(form, R.id.dealer_name));
        // This service reminds one of its three people.
        await(() -> "Remind 1/3 people".equals(text(form, R.id.cb_remind_to_all)), "people to remind");
        click(form.findViewById(R.id.et_select_time));
        pickTime(16, 45);
        ((TextView) form.findViewById(R.id.et_notes)).setText("Brake noise and a loose mirror");
        click(form.findViewById(R.id.tv_submit));

        await(() -> "Service updated successfully".equals(lastToast()), "confirmation");
        View updated = awaitFragment(vsm, R.id.virtual_service_container, ScheduleServiceDetailFragment.class).getView();
        await(() -> texts(updated).contains("Brake noise and a loose mirror"), "updated notes");
        // A picked time of 16:45 shows on the detail as 04:45 PM.
        assertTrue(text(updated, R.id.tv_date), text(updated, R.id.tv_date).endsWith(" 04:45 PM"));
        assertEquals("Sai Motors\nPlot 12, Hadapsar Industrial Estate", text(updated, R.id.dealer_address));
    }

    @Test
    public void theFormAsksForEachRequiredFieldInTurn() {
        View form = openForm();
        // Opening a picker before the one it depends on toasts, and submit names the first missing
        // field.
        click(form.findViewById(R.id.et_vehicle_model));
        assertEquals("Please select a vehicle type", lastToast());
        assertSubmitSays(form, "Please select a vehicle type");
        click(form.findViewById(R.id.et_vehicle_type));
        pick("Intermediate Commercial");
        click(form.findViewById(R.id.et_select_vehicle));
        // The series picker's toast and submit's check word the same gap differently, so both
        // texts are asserted.
        assertEquals("Please select a vehicle series", lastToast());
        assertSubmitSays(form, "Please select a vehicle model");
        click(form.findViewById(R.id.et_vehicle_model));
        pick("IX 1415");
        assertSubmitSays(form, "Please select vehicle");
        click(form.findViewById(R.id.et_select_vehicle));
        pick("MH12LM2222");
        // Today at midnight has passed.
        click(form.findViewById(R.id.et_select_time));
        pickTime(0, 0);
        // Midnight today has passed, so the date/time check fails until tomorrow is picked below.
        assertSubmitSays(form, "Date / Time Should be greater than Current Date / Time");
        click(form.findViewById(R.id.et_select_date));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(day);
        assertSubmitSays(form, "Please select a dealer");
        chooseDealer(form, "Western Auto Hub");
        // Notes are the last required field.
        assertSubmitSays(form, "Please enter notes");
        // A new type clears the series and vehicle chosen under the old one.
        click(form.findViewById(R.id.et_vehicle_type));
        pick("Heavy Commercial");
        assertEquals("", text(form, R.id.et_vehicle_model) + text(form, R.id.et_select_vehicle));
        // The form was never submitted, so no text mentions the vehicle.
        assertTrue(textsAbout("MH12LM2222").isEmpty());
    }

    @Test
    public void comingBackFromTheDealerFilterDoesNotRepeatThePeopleToRemind() {
        View form = openForm();
        // Returning from the dealer filter rebuilds the form's view. With three people, two of
        // whom take texts, the backend must record two texts, not one per rebuild.
        chooseVehicle(form, "Light Commercial", "LX 35", "MH12ST5555");
        click(form.findViewById(R.id.et_select_date));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        pickDate(day);
        click(form.findViewById(R.id.tv_locate_dealer));
        awaitFragment(vsm, R.id.virtual_service_container, LocateDealerFragment.class);
        dismissGuide(vsm);
        awaitRows(vsm, R.id.list_dealer_info);
        // The filter screen takes the place of the form, whose view is made again on the way back.
        click(vsm.findViewById(R.id.ll_filter));
        View filter = awaitFragment(vsm, R.id.virtual_service_container, LocateDealerFilterFragment.class).getView();
        click(filter.findViewById(R.id.btn_apply));
        awaitFragment(vsm, R.id.virtual_service_container, LocateDealerFragment.class);
        // The form is found by its class-name tag under the locate list and polled until its view
        // exists again.
        View rebuilt = await(() -> vsm.getSupportFragmentManager().findFragmentByTag(ScheduleAServiceFragment.class.getName()).getView(), "form under the list");
        await(() -> "Remind all 3 people".equals(text(rebuilt, R.id.cb_remind_to_all)), "people to remind");
        tap(row(awaitRows(vsm, R.id.list_dealer_info), "Deccan Truck Care"));
        click(awaitFragment(vsm, R.id.virtual_service_container, LocateDealerFragment.class).getView().findViewById(R.id.tv_submit));
        View back = awaitFragment(vsm, R.id.virtual_service_container, ScheduleAServiceFragment.class).getView();
        ((TextView) back.findViewById(R.id.et_notes)).setText("Clutch slipping");
        click(back.findViewById(R.id.tv_submit));

        await(() -> "Service scheduled successfully".equals(lastToast()), "confirmation");
        // Anil Patil and Sunita Rao take texts; each is told once.
        List<String> texts = textsAbout("MH12ST5555");
        assertEquals(texts.toString(), 2, texts.size());
        // Texts appear in list order, Anil Patil first and then Sunita Rao.
        assertTrue(texts.toString(), texts.get(0).endsWith("(sent to +91 9822001122)"));
        assertTrue(texts.toString(), texts.get(1).endsWith("(sent to +91 9822003344)"));
    }

    @Test
    public void onlyThePeopleLeftTickedInTheListAreReminded() {
        View form = openForm();
        chooseVehicle(form, "Construction Equipment", "CX 9000 Loader", "MH12UV6666");
        click(form.findViewById(R.id.et_select_date));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 5);
        pickDate(day);
        click(form.findViewById(R.id.tv_change));
        RemindPeopleList list = awaitFragment(vsm, R.id.virtual_service_container, RemindPeopleList.class);
        RecyclerView people = awaitRows(vsm, R.id.rv_people_list);
        assertEquals("Remind people", ((TextView) vsm.findViewById(R.id.txt_tool)).getText().toString());
        // Unticking Sunita Rao leaves two of three ticked.
        tap(row(people, "Sunita Rao").findViewById(R.id.check_box));
        click(list.getView().findViewById(R.id.save));

        View back = awaitFragment(vsm, R.id.virtual_service_container, ScheduleAServiceFragment.class).getView();
        await(() -> "Remind 2/3 people".equals(text(back, R.id.cb_remind_to_all)), "two of three ticked");
        chooseDealer(back, "Godavari Motors");
        ((TextView) back.findViewById(R.id.et_notes)).setText("Hydraulic hose check");
        click(back.findViewById(R.id.tv_submit));

        await(() -> "Service scheduled successfully".equals(lastToast()), "confirmation");
        // Imran Shaikh takes no texts, so only Anil Patil is told.
        List<String> texts = textsAbout("MH12UV6666");
        assertEquals(texts.toString(), 1, texts.size());
        assertTrue(texts.toString(), texts.get(0).endsWith("(sent to +91 9822001122)"));
    }

    @Test
    public void withNobodyToRemindTheFormAddsTheFirstPerson() throws Exception {
        vsm = openVsm();
        // The owner has removed everyone from another phone.
        for (String person : new String[]{"rp1", "rp2", "rp3"}) {
            // Direct API calls delete all three reminder people; execute runs each call
            // synchronously.
            assertTrue(RetrofitHelper.getInstance().getAPI().deletePeopleFromReminder(person).execute().isSuccessful());
        }
        awaitRows(vsm, R.id.rv_scheduled);
        click(vsm.findViewById(R.id.fab_schedule_service));
        View form = awaitFragment(vsm, R.id.virtual_service_container, ScheduleAServiceFragment.class).getView();
        // With nobody to remind, the form shows the empty view, hides the checkbox and turns the
        // change link into Add.
        await(() -> form.findViewById(R.id.no_people).isShown(), "nobody to remind");
        assertEquals(View.GONE, form.findViewById(R.id.cb_remind_to_all).getVisibility());
        assertEquals("Add", text(form, R.id.tv_change));
        click(form.findViewById(R.id.tv_change));

        View add = awaitFragment(vsm, R.id.virtual_service_container, AddRemindPeople.class).getView();
        ((TextView) add.findViewById(R.id.et_person_name)).setText("Vikram Desai");
        ((TextView) add.findViewById(R.id.mob_num)).setText("9822098765");
        click(add.findViewById(R.id.check_sms));
        click(add.findViewById(R.id.button_create));

        await(() -> "Vikram Desai added to the remind list".equals(lastToast()), "added");
        View back = awaitFragment(vsm, R.id.virtual_service_container, ScheduleAServiceFragment.class).getView();
        // After the add, the form counts the single new person.
        await(() -> "Remind all 1 people".equals(text(back, R.id.cb_remind_to_all)), "the new person to remind");
        assertEquals(View.GONE, back.findViewById(R.id.no_people).getVisibility());
    }

    private View openForm() {
        vsm = openVsm();
        View form = openScheduleForm(vsm);
        // Every test using this starts from the three stored people, all ticked.
        assertEquals("Remind all 3 people", text(form, R.id.cb_remind_to_all));
        return form;
    }

    private static void assertSubmitSays(View form, String message) {
        click(form.findViewById(R.id.tv_submit));
        assertEquals(message, lastToast());
    }

    /**
     * Picks type, series and vehicle in that order, because each list depends on the previous
     * choice. It finally checks that the vehicle field shows the registration.
     */
    static void chooseVehicle(View form, String type, String series, String vehicle) {
        click(form.findViewById(R.id.et_vehicle_type));
        pick(type);
        click(form.findViewById(R.id.et_vehicle_model));
        pick(series);
        click(form.findViewById(R.id.et_select_vehicle));
        pick(vehicle);
        assertEquals(vehicle, text(form, R.id.et_select_vehicle));
    }

    /** Locate dealer from the form: ticks the dealer's row and submits it. */
    void chooseDealer(View form, String dealer) {
        click(form.findViewById(R.id.tv_locate_dealer));
        LocateDealerFragment locate = awaitFragment(vsm, R.id.virtual_service_container, LocateDealerFragment.class);
        // The guide is dismissed only while the FILTER_guide preference is unset, so later visits
        // in one test skip it.
        if (!com.torvirel.mymtb.managingcomponents.SharedPreferenceManager.instance.getBooleanFromPreference("FILTER_guide")) {
            dismissGuide(vsm);
        }
        RecyclerView dealers = awaitRows(vsm, R.id.list_dealer_info);
        tap(row(dealers, dealer));
        click(locate.getView().findViewById(R.id.tv_submit));
        awaitFragment(vsm, R.id.virtual_service_container, ScheduleAServiceFragment.class);
        // Reads from the form view passed in, so the caller must still hold the form's current
        // view.
        assertEquals(dealer, text(form, R.id.dealer_name));
    }

    /**
     * Keeps, in backend order, the messages that start with "Service for " plus the registration.
     */
    static List<String> textsAbout(String registration) {
        List<String> found = new ArrayList<>();
        for (String message : AppDriver.backend().messages()) {
            if (message.startsWith("Service for " + registration)) {
                found.add(message);
            }
        }
        return found;
    }
}
