package com.torvirel.mymtb.utility;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.StringRes;

import com.torvirel.mymtb.UdaanApp;

/**
 * A helper class used for fetching resources from resources folder
 * helpers eventually return from Application context
 */

public class ResourceHelper {

    /**
     * Only static helpers; no instances.
     */
    private ResourceHelper() {
    }

    /**
     * Every lookup uses the application instance, so values follow the app-level configuration and
     * theme, not any activity's.
     */
    private static Context getApplicationContext() {
        return UdaanApp.getUdaanAppInstance();
    }

    /**
     * Get a localized string from the application's package's
     * resources.
     *
     * @param id of the string
     * @return - string value
     */
    public static String getStringResource(@StringRes int id) {
        // Calls without format arguments pick this overload.
        return getApplicationContext().getString(id);

    }

    /**
     * Get a localized string from the application's package's
     * resources.
     *
     * @param id   of the string
     * @param args String format argument.
     * @return - string value
     */
    public static String getStringResource(@StringRes int id, Object... args) {
        // Args fill the string's format specifiers in order; a mismatch in count or type throws at
        // format time.
        return getApplicationContext().getString(id, args);
    }


    /**
     * Get a localized integer from the application's package's
     * resources.
     *
     * @param id of the integer value
     * @return - integer value
     */
    public static int getIntegerResource(@IntegerRes int id) {
        return getApplicationContext().getResources().getInteger(id);
    }

    /**
     * Get a color value from the application's resources.
     *
     * @param id of the color resource
     * @return - color value
     */
    public static int getColor(@ColorRes int id) {
        // Resolved without an explicit theme, so theme-dependent colors use the application theme.
        return getApplicationContext().getResources().getColor(id);
    }

    /**
     * Get a drawable from the application's resources.
     *
     * @param id - Resource id to be fetched
     * @return - the Drawable corresponding to the id
     */
    public static Drawable getDrawable(@DrawableRes int id) {
        return getApplicationContext().getResources().getDrawable(id);
    }

}
