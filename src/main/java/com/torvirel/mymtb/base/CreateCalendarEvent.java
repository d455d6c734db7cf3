/*
 * Creates reminder events in a local Android calendar through the CalendarContract provider, and
 * deletes or replaces them by event id. addReminder sets the shared title, start time and result
 * list, then finds the app's local calendar by account name or inserts one. createEvents then
 * writes the main event and its alert reminders. Reminder flags can also add separate events 30 or
 * 45 days earlier through createEventDays, which reads the same shared fields, so it only works
 * inside an addReminder call. editCalendarReminder deletes the old ids and returns a fresh list.
 */
package com.torvirel.mymtb.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.app.ActivityCompat;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.utility.CommonUtils;
import com.torvirel.mymtb.utility.LogMessage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * this class is used for create a local calendar ,add events and reminders
 */

@SuppressLint("MissingPermission")
public class CreateCalendarEvent {

    /**
     * Supplies the content resolver, string and color resources, and permission checks for every
     * provider call.
     */
    private Activity mActivity;
    /**
     * Minutes-before-start values for the main event's reminders; rebuilt on each createEvents
     * call.
     */
    private List<Integer> reminderList;
    /**
     * Calendar row that every inserted event belongs to; set by addReminder and read by
     * createEventDays.
     */
    private long calenderId;
    private String reminderTitle;
    private long reminderStartDate;
    /**
     * Ids inserted by the latest addReminder call; a new list each call, and the same list is
     * returned to the caller.
     */
    private List<Long> eventId;
    public CreateCalendarEvent(Activity mActivity) {
        this.mActivity = mActivity;
        reminderList = new ArrayList<>();
    }

    /* ------ Edit the Reminder---- */
    public void editReminder(ContentValues values, Long eventId){
        // Without WRITE_CALENDAR the update is skipped silently; otherwise values go to the single
        // event row whose _ID matches.
        String[] value = {Long.toString(eventId)};
        ContentResolver cr = mActivity.getContentResolver();
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        cr.update(CalendarContract.Events.CONTENT_URI, values,  CalendarContract.Events._ID + "=? ", value);
    }
    /* -----Delete the Reminder------ */
        private void deleteReminder(Long _eventId){
        // Deletes the event row with this id, or does nothing when WRITE_CALENDAR is not granted.
        String[] value = {Long.toString(_eventId)};
        ContentResolver cr = mActivity.getContentResolver();
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        cr.delete(CalendarContract.Events.CONTENT_URI, CalendarContract.Events._ID + " =? ", value);
    }
    /* ---------- Create the Reminder--------- */
    public List<Long> addReminder(long mStartDateAndTime ,String eventTitle ,
                                  List<Boolean> mEnableReminder, String reminderCategory) {
        this.reminderStartDate = mStartDateAndTime;
        // reminderCategory must be non-null; a non-empty one is appended after a dash, e.g.
        // "Service" and "Brakes" give "Service-Brakes".
        if(!reminderCategory.isEmpty()) {
            this.reminderTitle = eventTitle + '-' + reminderCategory;
        }else{
            this.reminderTitle = eventTitle;
        }

        calenderId = calenderID();
        eventId = new ArrayList<>();
        // -1 means no local calendar with this account name exists yet; one is created, and if its
        // id is not positive no events are written and the returned list stays empty.
        if(calenderId == -1){
            long id = createLocalCalender();
            if(id > 0){
                calenderId = id;
                createEvents(calenderId,reminderTitle,mStartDateAndTime, mEnableReminder);
            }
        }else{
            createEvents(calenderId,reminderTitle,mStartDateAndTime, mEnableReminder);
        }
        return eventId;
    }

    /**
     * this method edits a particular reminder by deleting first and then creating the calendar events and reminders
     * @param eventIds already existing event
     * @param mEventTitle title of the event
     * @param mDueDateTimeInMillis Due date in millisecond
     * @param mEnableReminder list of flags for the different reminders
     * @param reminderCategory category appended to the event title
     * @return list of event id's that were generated
     */
    public List<Long> editCalendarReminder( List<Long> eventIds , String mEventTitle, long mDueDateTimeInMillis, List<Boolean> mEnableReminder, String reminderCategory) {
        // All old events are deleted before new ones are created, so the caller must keep the
        // returned ids in place of eventIds.
        for (Long eventId : eventIds) {
            deleteReminder(eventId);
        }
        return addReminder(mDueDateTimeInMillis,mEventTitle,mEnableReminder,reminderCategory);
    }

    /* -------- Look up the local Calender id-------- */
    private long calenderID() {
        Uri uri = CalendarContract.Calendars.CONTENT_URI;
        String[] PROJECTION = new String[] {
                CalendarContract.Calendars._ID
        };
        // Matches by the account name resource plus the local account type, the same pair
        // createLocalCalender writes.
        String selection =  CalendarContract.Calendars.ACCOUNT_NAME + " = ? AND " +
                CalendarContract.Calendars.ACCOUNT_TYPE + " = ? ";
        String[] selectionArgs = new String[] { mActivity.getString(R.string.ACCOUNT_NAME),
                CalendarContract.ACCOUNT_TYPE_LOCAL};
        ContentResolver cr = mActivity.getContentResolver();

        Cursor cursor = cr.query(uri, PROJECTION, selection, selectionArgs, null);
        if (cursor!= null) {
            // Only the first matching row is used; the cursor is closed on both paths once it is
            // non-null.
            if (cursor.moveToFirst()) {
                long calenderID = cursor.getLong(cursor.getColumnIndex((CalendarContract.Calendars._ID)));
                cursor.close();
                return calenderID;
            }
            cursor.close();
        } return -1;
    }

    /* -----New Local Calender---- */
    private long createLocalCalender() {
        ContentValues cv = new ContentValues();
        cv.put(CalendarContract.Calendars.ACCOUNT_NAME, mActivity.getString(R.string.ACCOUNT_NAME));
        cv.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        cv.put(CalendarContract.Calendars.NAME, "Example Calendar");
        cv.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Events");
        cv.put(CalendarContract.Calendars.CALENDAR_COLOR, mActivity.getResources().getColor(R.color.colorPrimary));
        cv.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_ROOT);
        cv.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, Calendar.getInstance().getTimeZone().getID());
        cv.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        // The provider accepts Calendars inserts only from a sync adapter, hence the
        // CALLER_IS_SYNCADAPTER and account query parameters.
        Uri.Builder builder = CalendarContract.Calendars.CONTENT_URI.buildUpon();
        builder.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "com.torvirel");
        builder.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        builder.appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER,"true");
        Uri uri = mActivity.getContentResolver().insert(builder.build(), cv);
        // The new calendar id is the last path segment of the inserted row's URI.
        return Long.parseLong(uri.getLastPathSegment());
    }

    /* -----Create Calender Events----- */
    private void createEvents(long mCalenderId,String reminderTitle, long mDueDateTimeInMillis, List<Boolean> mEnableReminder) {
        ContentResolver cr = mActivity.getContentResolver();
        ContentValues cv = new ContentValues();
        cv.put(CalendarContract.Events.CALENDAR_ID, mCalenderId);
        cv.put(CalendarContract.Events.TITLE, reminderTitle);
        cv.put(CalendarContract.Events.ACCESS_LEVEL,CalendarContract.Events.ACCESS_PUBLIC);
        cv.put(CalendarContract.Events.DESCRIPTION, mActivity.getString(R.string.udaan_event));
        // Start equals end, giving a zero-length event at the due time; HAS_ALARM marks it as
        // carrying reminders.
        cv.put(CalendarContract.Events.DTSTART, mDueDateTimeInMillis);
        cv.put(CalendarContract.Events.DTEND, mDueDateTimeInMillis);
        cv.put(CalendarContract.Events.HAS_ALARM,1);
        cv.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getID());
        Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI,cv);
        // setEnabledReminderMinutes appends to and returns this same list, so it is cleared first
        // to drop values from an earlier call.
        reminderList.clear();
        // This call may insert the 30- and 45-day events before this event's id is recorded below,
        // so flags [false,false,true] return [earlier event id, main event id].
        reminderList = setEnabledReminderMinutes(mEnableReminder);


        Long eventId = Long.valueOf(uri.getLastPathSegment());
        if(eventId > 0){
            this.eventId.add(eventId);
        }
        for (int i = 0; i < reminderList.size() ; i++) {
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, eventId);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            values.put(CalendarContract.Reminders.MINUTES, reminderList.get(i));
            // Each reminder is inserted only when CommonUtils.getCalendarPermission returns true;
            // an SQLiteException is logged and the loop moves on to the next value.
            boolean readpermission = CommonUtils.getCalendarPermission(mActivity.getBaseContext(),null);
            if(readpermission) {
                try {
                        cr.insert(CalendarContract.Reminders.CONTENT_URI, values);
                } catch (SQLiteException exception){
                    LogMessage.e(exception);
                }
            }
        }
    }

    /**
     * Always starts with a 0-minute alert at event time, then maps flag positions: 0 adds 60, 1
     * adds 1440 (24 × 60), 2 and 3 add whole events 30 and 45 days earlier; false flags and
     * positions past 3 add nothing. Example: [true,true] yields [0, 60, 1440].
     */
    private List<Integer> setEnabledReminderMinutes( List<Boolean> mEnableReminder) {
        reminderList.add(0);
        for (int i = 0; i < mEnableReminder.size(); i++) {
            if (mEnableReminder.get(i) && i == 0) {
                reminderList.add(60);
            } else if (mEnableReminder.get(i) && i == 1) {
                reminderList.add(24 * 60);
            } else if(mEnableReminder.get(i) && i == 2){
                createEventDays(30);
            }else if(mEnableReminder.get(i) && i == 3){
                createEventDays(45);
            }
        }
        return reminderList;
    }

    /**
     * Writes a separate event number days before reminderStartDate with one alert at its own
     * start; 86,400,000 ms is one day, so 30 days back is 2,592,000,000 ms.
     */
    private void createEventDays(int number){
        long mEventDateTimeInMillis = 0;
        if(number == 30){
            mEventDateTimeInMillis = reminderStartDate - (30 * 86400000L);
        }
        if(number == 45){
            mEventDateTimeInMillis = reminderStartDate - (45 * 86400000L);
        }
        ContentResolver cr = mActivity.getContentResolver();
        ContentValues cv = new ContentValues();

        cv.put(CalendarContract.Events.CALENDAR_ID, calenderId);
        cv.put(CalendarContract.Events.TITLE, reminderTitle);
        cv.put(CalendarContract.Events.ACCESS_LEVEL,CalendarContract.Events.ACCESS_PUBLIC);
        cv.put(CalendarContract.Events.DESCRIPTION, mActivity.getString(R.string.udaan_event));
        cv.put(CalendarContract.Events.DTSTART, mEventDateTimeInMillis);
        cv.put(CalendarContract.Events.DTEND, mEventDateTimeInMillis);
        cv.put(CalendarContract.Events.HAS_ALARM,1);
        cv.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getID());
        Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI,cv);
        Long _eventId = Long.valueOf(uri.getLastPathSegment());
        if(_eventId > 0){
            eventId.add(_eventId);
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Reminders.EVENT_ID, _eventId);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        values.put(CalendarContract.Reminders.MINUTES,0);
        try {
            cr.insert(CalendarContract.Reminders.CONTENT_URI, values);
        }catch (SQLiteException exception){
            LogMessage.e(exception);

        }
    }

    /**
     * Deletes each listed event through deleteReminder; an empty list does nothing.
     */
    public void makeEventDeletion(List<Long> mEventIds)
    {
        for(Long eventId: mEventIds){
            deleteReminder(eventId);
        }
    }
}
