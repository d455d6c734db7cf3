package com.torvirel.mymtb.utility;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log so every log line of the app goes through one place.
 */
public class LogMessage {

    private static final String TAG = "MYMTB";

    private LogMessage() {
        //nothing to do
    }

    /**
     * Logs the throwable with its stack trace under the app tag.
     */
    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * The throwable may be null, for example a task's exception when none was set.
     */
    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }
}
