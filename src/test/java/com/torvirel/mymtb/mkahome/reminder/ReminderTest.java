/*
 * Drives the reminder screens of the home activity under Robolectric: the list, the add and edit
 * form, deletion, which account's reminders are listed, the form's option limits and the form
 * coming back after the app is killed. setUp grants calendar read and write permission, clicks the
 * reminder entry on home, enters the master PIN and keeps the list fragment's view in list. The
 * helpers run in a fixed order: setReminder calls openForm, which sets the time before pickDate
 * sets the date. dueIn rebuilds the same due instant from the day count and hour, so assertions
 * can compare against it. calendarEvents reads back the calendar provider's events and their alert
 * minutes.
 */
package com.torvirel.mymtb.mkahome.reminder;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.mymtb.AppDriver;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.mkahome.HomeSteps;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;
import com.torvirel.mymtb.realm.ReminderModel;
import com.torvirel.mymtb.realm.ReminderTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * Milliseconds in 24 hours: 24*60*60*1000 = 86,400,000. Because DAY is long, products such as
     * 45 * DAY (about 3.9 billion, past the int range) are computed in long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    // The reminders are set for about three hours past the current time of day, so the whole hours left before
    // them never fall to 0, which would switch off options whatever the day count.
    private final int hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 3) % 24;

    /**
     * The activity opened in setUp, used by every test and helper.
     */
    private MkaamHomeActivity home;
    /**
     * Root view of the reminder list fragment; tests fetch it again after a submit rather than
     * reuse the earlier view.
     */
    private View list;

    @Before
    public void setUp() {
        AppDriver.freshStart();
        // Granted before any reminder is saved, so the save path can write the calendar events
        // that calendarEvents later reads back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR);
        home = HomeSteps.home();
        AppDriver.click(home, R.id.ll_reminder);
        // The list is only looked up after the PIN, since the reminder section is entered through
        // it.
        HomeSteps.enterMasterPin(HomeSteps.MASTER_PIN);
        list = HomeSteps.shown(home, R.id.mkam_home_container, ReminderListFragment.class).getView();
    }

    @Test
    public void reminderWithAllOptionsIsListedAndPutInTheCalendar() {
        // With no reminders yet, the empty view shows.
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());
        // 80 days is more than 45, so all four options are enabled and can be ticked.
        long due = setReminder("Oil change", "MH12AB1234", 80, true, true, true, true);

        assertEquals(home.getString(R.string.reminder_added), HomeSteps.lastToast());
        // Looked up again, since the submit brings the list back.
        list = HomeSteps.shown(home, R.id.mkam_home_container, ReminderListFragment.class).getView();
        RecyclerView rows = list.findViewById(R.id.recycle_reminder);
        HomeSteps.rows(rows, 1);
        // The row's message is the description and the vehicle joined by " - ".
        View row = HomeSteps.row(rows, R.id.tv_message, "Oil change - MH12AB1234");
        // Only the time of day is shown, in 12-hour form; a due time of 14:30 reads 02:30 PM.
        assertEquals(new SimpleDateFormat("hh:mm a").format(new Date(due)), HomeSteps.text(row, R.id.tv_date_time));

        // The due event with alerts at 0 min, 1 h and 1 day before; one event 30 and one 45 days before.
        TreeMap<Long, List<Integer>> events = calendarEvents();
        // TreeMap keys come out ascending, so the earliest event is first.
        assertEquals(Arrays.asList(due - 45 * DAY, due - 30 * DAY, due), new ArrayList<>(events.keySet()));
        assertEquals(Arrays.asList(0, 60, 1440), events.get(due));
        assertEquals(Arrays.asList(0), events.get(due - 30 * DAY));
    }

    @Test
    public void editingReplacesTheEventsAndTheRow() {
        // 40 days ahead with only the thirty-day option, so the calendar starts with two events.
        long due = setReminder("Oil change", "MH14CD5678", 40, false, false, true, false);
        list = HomeSteps.shown(home, R.id.mkam_home_container, ReminderListFragment.class).getView();
        RecyclerView rows = list.findViewById(R.id.recycle_reminder);
        // Clicking the row's body opens the form for editing that reminder.
        HomeSteps.click(HomeSteps.row(rows, R.id.tv_message, "Oil change - MH14CD5678"), R.id.rl_reminder_list);
        View form = HomeSteps.shown(home, R.id.mkam_home_container, SetReminderFragment.class).getView();
        // The submit label shows that the form opened in edit mode, filled from the saved
        // reminder.
        assertEquals("Update Reminder", HomeSteps.text(form, R.id.btn_submit));
        assertEquals("MH14CD5678", HomeSteps.text(form, R.id.ed_select_vehicle));
        AppDriver.type(home, R.id.ed_description, "Tyre check");
        // Untick thirty days and tick one day, so both the separate events and the alerts change.
        tick(form, R.id.check_thirty_days, false);
        tick(form, R.id.check_one_day, true);
        HomeSteps.click(form, R.id.btn_submit);

        assertEquals(home.getString(R.string.reminder_edited), HomeSteps.lastToast());
        list = HomeSteps.shown(home, R.id.mkam_home_container, ReminderListFragment.class).getView();
        rows = list.findViewById(R.id.recycle_reminder);
        HomeSteps.rows(rows, 1);
        HomeSteps.row(rows, R.id.tv_message, "Tyre check - MH14CD5678");
        TreeMap<Long, List<Integer>> events = calendarEvents();
        // The 30-day event is gone and no duplicate of the due event was added, so the edit
        // replaced the old events.
        assertEquals(Arrays.asList(due), new ArrayList<>(events.keySet()));
        // 1440 is the one-day alert in minutes (24 * 60), after the 0-minute alert.
        assertEquals(Arrays.asList(0, 1440), events.get(due));
    }

    @Test
    public void deletingRemovesTheEventsAndTheRow() {
        // 50 days ahead with one hour and forty-five days ticked.
        setReminder("Permit renewal", "MH12EF9012", 50, true, false, false, true);
        // Two events: the due event, which carries the one-hour alert, and the separate 45-day
        // event.
        assertEquals(2, calendarEvents().size());
        list = HomeSteps.shown(home, R.id.mkam_home_container, ReminderListFragment.class).getView();
        RecyclerView rows = list.findViewById(R.id.recycle_reminder);
        HomeSteps.click(HomeSteps.row(rows, R.id.tv_message, "Permit renewal - MH12EF9012"), R.id.ic_delete);
        // The delete asks for confirmation in a popup; tv_positive confirms it.
        HomeSteps.click(HomeSteps.popup().getContentView(), R.id.tv_positive);

        assertEquals(home.getString(R.string.reminder_deleted), HomeSteps.lastToast());
        // With its last row gone, the list falls back to the empty view and hides the
        // RecyclerView.
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, rows.getVisibility());
        assertEquals(0, calendarEvents().size());
    }

    /**
     * A reminder stored for another MKA id must not show in this account's list.
     */
    @Test
    public void listShowsOnlyTheLoggedInAccountsReminders() {
        ReminderModel other = new ReminderModel();
        other.setId(1L);
        other.setMkaId("700102");
        other.setDescription("Not mine");
        other.setTitle("MH15JK7890");
        other.setRegNo("MH15JK7890");
        other.setReminderTime(System.currentTimeMillis() + 20 * DAY);
        // Written straight into the table, without going through the form.
        new ReminderTable(home).writeReminder(other);
        // Only this reminder should be listed, because the one above belongs to another MKA id.
        setReminder("Mine", "MH12AB1234", 20, false, false, false, false);

        list = HomeSteps.shown(home, R.id.mkam_home_container, ReminderListFragment.class).getView();
        RecyclerView rows = list.findViewById(R.id.recycle_reminder);
        HomeSteps.rows(rows, 1);
        HomeSteps.row(rows, R.id.tv_message, "Mine - MH12AB1234");
    }

    @Test
    public void optionsLongerThanTheLeadTimeAreOff() {
        // At 10 days, the one-hour and one-day options fit in the lead time; thirty and forty-five
        // days do not.
        View form = openForm(10);
        assertEquals(true, form.findViewById(R.id.check_one_hr).isEnabled());
        assertEquals(true, form.findViewById(R.id.check_one_day).isEnabled());
        assertEquals(false, form.findViewById(R.id.check_thirty_days).isEnabled());
        assertEquals(false, form.findViewById(R.id.check_forty_five).isEnabled());

        // 35 days is at least 30 but under 45, so only the thirty-day option turns on.
        pickDate(form, 35);
        assertEquals(true, form.findViewById(R.id.check_thirty_days).isEnabled());
        assertEquals(false, form.findViewById(R.id.check_forty_five).isEnabled());

        // Two months and a few days are more than 45 days.
        pickDate(form, 66);
        assertEquals(true, form.findViewById(R.id.check_forty_five).isEnabled());
    }

    /** Fills in the new-reminder form through its pickers, submits it, and returns the due time. */
    private long setReminder(String text, String vehicle, int daysAhead, boolean oneHour, boolean oneDay,
                             boolean thirtyDays, boolean fortyFiveDays) {
        // Opening the form sets the time and the date first.
        View form = openForm(daysAhead);
        // The vehicle is picked from a list, not typed.
        HomeSteps.click(form, R.id.ed_select_vehicle);
        HomeSteps.pickFromList(vehicle);
        AppDriver.type(home, R.id.ed_description, text);
        tick(form, R.id.check_one_hr, oneHour);
        tick(form, R.id.check_one_day, oneDay);
        tick(form, R.id.check_thirty_days, thirtyDays);
        tick(form, R.id.check_forty_five, fortyFiveDays);
        HomeSteps.click(form, R.id.btn_submit);
        // Rebuilt from daysAhead and hour, the same inputs openForm gave the pickers.
        return dueIn(daysAhead);
    }

    /** The system restores the new-reminder form after it killed the app, whose static memory went with it. */
    @Test
    public void theNewReminderFormComesBackAfterTheAppWasKilled() {
        // Built through a controller so the activity can be recreated later in the test.
        ActivityController<MkaamHomeActivity> controller = Robolectric.buildActivity(MkaamHomeActivity.class).setup();
        MkaamHomeActivity again = controller.get();
        AppDriver.click(again, R.id.ll_reminder);
        HomeSteps.enterMasterPin(HomeSteps.MASTER_PIN);
        HomeSteps.click(HomeSteps.shown(again, R.id.mkam_home_container, ReminderListFragment.class).getView(), R.id.fab_add_reminder);
        HomeSteps.shown(again, R.id.mkam_home_container, SetReminderFragment.class);
        // Clearing the static field reproduces the static memory being lost when the process dies.
        ReflectionHelpers.setStaticField(SetReminderFragment.class, "identifier", null);
        // Recreation restores the fragment from saved state, without the static value.
        controller.recreate();
        View form = HomeSteps.shown(controller.get(), R.id.mkam_home_container, SetReminderFragment.class).getView();
        // The toolbar title shows the form came back in add mode.
        assertEquals(again.getString(R.string.add_reminder), HomeSteps.text(form, R.id.txt_tool));
    }

    /** Opens the new-reminder form and picks the date the given days ahead, at half past the test's hour. */
    private View openForm(int daysAhead) {
        HomeSteps.click(list, R.id.fab_add_reminder);
        View form = HomeSteps.shown(home, R.id.mkam_home_container, SetReminderFragment.class).getView();
        // Waits up to 5000 ms for the loader to hide before touching the form's fields.
        AppDriver.waitUntil(() -> home.findViewById(R.id.loader_view).getVisibility() == View.GONE, 5000);
        HomeSteps.click(form, R.id.ed_select_time);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Minute 30 matches dueIn, so the picked time and the expected due time agree.
        time.updateTime(hour, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The date is picked after the time, through the same path the option test reuses.
        pickDate(form, daysAhead);
        return form;
    }

    /**
     * Chooses a date daysAhead from today in the form's date picker.
     */
    private void pickDate(View form, int daysAhead) {
        Calendar due = Calendar.getInstance();
        due.setTimeInMillis(dueIn(daysAhead));
        HomeSteps.click(form, R.id.ed_select_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is 0-based, the same as DatePickerDialog.updateDate expects, so it is
        // passed on as it is.
        date.updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main thread's queued work so the options' enabled state is updated before the
        // caller checks it.
        ShadowLooper.idleMainLooper();
    }

    private long dueIn(int daysAhead) {
        Calendar due = Calendar.getInstance();
        // Calendar arithmetic rolls over months and years; 35 days from 30 January in a non-leap
        // year gives 6 March.
        due.add(Calendar.DAY_OF_MONTH, daysAhead);
        due.set(Calendar.HOUR_OF_DAY, hour);
        due.set(Calendar.MINUTE, 30);
        // Seconds and milliseconds are zeroed so the value equals what a minute-level picker can
        // produce.
        due.set(Calendar.SECOND, 0);
        due.set(Calendar.MILLISECOND, 0);
        return due.getTimeInMillis();
    }

    /**
     * Sets a checkbox to the wanted state.
     */
    private static void tick(View form, int id, boolean checked) {
        android.widget.CheckBox box = form.findViewById(id);
        // Clicks only when the state differs, so calling it twice leaves the box as asked.
        if (box.isChecked() != checked) HomeSteps.click(form, id);
    }

    /** The calendar's events by start time, each with its alert minutes in order. */
    private static TreeMap<Long, List<Integer>> calendarEvents() {
        // Sorted by start time, so callers can compare keys in order.
        TreeMap<Long, List<Integer>> events = new TreeMap<>();
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // No selection, so every event in the provider is read, not only this app's.
        try (Cursor cursor = resolver.query(CalendarContract.Events.CONTENT_URI,
                new String[]{CalendarContract.Events._ID, CalendarContract.Events.DTSTART}, null, null, null)) {
            while (cursor.moveToNext()) {
                List<Integer> minutes = new ArrayList<>();
                // Alerts for this event only, ordered by MINUTES ascending, which gives lists such
                // as [0, 60, 1440].
                try (Cursor alerts = resolver.query(CalendarContract.Reminders.CONTENT_URI,
                        new String[]{CalendarContract.Reminders.MINUTES}, CalendarContract.Reminders.EVENT_ID + "=?",
                        new String[]{String.valueOf(cursor.getLong(0))}, CalendarContract.Reminders.MINUTES)) {
                    while (alerts.moveToNext()) minutes.add(alerts.getInt(0));
                }
                // Keyed on DTSTART; if two events start at the same instant, only the later one's
                // alerts are kept.
                events.put(cursor.getLong(1), minutes);
            }
        }
        return events;
    }
}
