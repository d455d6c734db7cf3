/*
 * Stand-in for the device's calendar provider (authority com.android.calendar), which Robolectric
 * does not have. It keeps the calendars, events and reminders rows that base/CreateCalendarEvent
 * writes in an in-memory SQLite database, with the CalendarContract column names, and answers
 * query, insert, update and delete on the Calendars, Events and Reminders table URIs. As in the
 * real provider, only a sync adapter (caller_is_syncadapter=true with the account name and type
 * as query parameters) may insert a calendar, and deleting an event deletes its reminders.
 * Register it with Robolectric.setupContentProvider(CalendarProviderStandIn.class,
 * CalendarContract.AUTHORITY).
 */
package com.android.providers.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.text.TextUtils;

/**
 * Each call maps its URI to one table through table(uri) and hands its arguments straight to
 * SQLiteDatabase, so selections, projections and sort orders run as plain SQL on these three
 * tables.
 */
public class CalendarProviderStandIn extends ContentProvider {

    private static final String CALENDARS_TABLE = "Calendars";
    private static final String EVENTS_TABLE = "Events";
    private static final String REMINDERS_TABLE = "Reminders";

    private static final int CALENDARS = 1;
    private static final int EVENTS = 2;
    private static final int REMINDERS = 3;

    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI(CalendarContract.AUTHORITY, "calendars", CALENDARS);
        URI_MATCHER.addURI(CalendarContract.AUTHORITY, "events", EVENTS);
        URI_MATCHER.addURI(CalendarContract.AUTHORITY, "reminders", REMINDERS);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE " + CALENDARS_TABLE + " ("
                + Calendars._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Calendars.ACCOUNT_NAME + " TEXT, "
                + Calendars.ACCOUNT_TYPE + " TEXT, "
                + Calendars.NAME + " TEXT, "
                + Calendars.CALENDAR_DISPLAY_NAME + " TEXT, "
                + Calendars.CALENDAR_COLOR + " INTEGER, "
                + Calendars.CALENDAR_ACCESS_LEVEL + " INTEGER, "
                + Calendars.CALENDAR_TIME_ZONE + " TEXT, "
                + Calendars.SYNC_EVENTS + " INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE " + EVENTS_TABLE + " ("
                + Events._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Events.CALENDAR_ID + " INTEGER NOT NULL, "
                + Events.TITLE + " TEXT, "
                + Events.ACCESS_LEVEL + " INTEGER NOT NULL DEFAULT 0, "
                + Events.DESCRIPTION + " TEXT, "
                + Events.DTSTART + " INTEGER, "
                + Events.DTEND + " INTEGER, "
                + Events.HAS_ALARM + " INTEGER NOT NULL DEFAULT 0, "
                + Events.EVENT_TIMEZONE + " TEXT)");
        db.execSQL("CREATE TABLE " + REMINDERS_TABLE + " ("
                + Reminders._ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + Reminders.EVENT_ID + " INTEGER, "
                + Reminders.MINUTES + " INTEGER, "
                + Reminders.METHOD + " INTEGER NOT NULL DEFAULT 0)");
        // Deleting an event deletes its reminders.
        db.execSQL("CREATE TRIGGER events_cleanup_delete DELETE ON " + EVENTS_TABLE + " BEGIN "
                + "DELETE FROM " + REMINDERS_TABLE + " WHERE " + Reminders.EVENT_ID + "=old." + Events._ID + "; "
                + "END");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    /**
     * Types are not asked for by the app.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        if (CALENDARS_TABLE.equals(table)) {
            if (!"true".equals(uri.getQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER))) {
                throw new IllegalArgumentException("Only sync adapters may insert using " + uri);
            }
            if (TextUtils.isEmpty(uri.getQueryParameter(Calendars.ACCOUNT_NAME))
                    || TextUtils.isEmpty(uri.getQueryParameter(Calendars.ACCOUNT_TYPE))) {
                throw new IllegalArgumentException("Sync adapters must specify an account and account type: " + uri);
            }
        }
        long id = db.insertOrThrow(table, null, values);
        return ContentUris.withAppendedId(baseUri(table), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }

    private static String table(Uri uri) {
        // Only the three whole-table URIs match, so a single-row URI such as events/5 throws here,
        // unlike the real calendar provider, which accepts row URIs.
        switch (URI_MATCHER.match(uri)) {
            case CALENDARS:
                return CALENDARS_TABLE;
            case EVENTS:
                return EVENTS_TABLE;
            case REMINDERS:
                return REMINDERS_TABLE;
            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }
    }

    private static Uri baseUri(String table) {
        if (CALENDARS_TABLE.equals(table)) {
            return Calendars.CONTENT_URI;
        } else if (EVENTS_TABLE.equals(table)) {
            return Events.CONTENT_URI;
        }
        return Reminders.CONTENT_URI;
    }
}
