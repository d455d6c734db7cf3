/*
 * Wraps one private SharedPreferences file, named by the app_name string resource, in an eagerly
 * created singleton that reads and writes strings and booleans through one shared Editor. String
 * reads default to "" and boolean reads to false, so a missing key looks the same as a stored
 * empty string or false. Each write commits synchronously on the calling thread. The public
 * constants are the key names other screens use for their entries.
 */
package com.torvirel.mymtb.managingcomponents;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.UdaanApp;

//Class to establish connection with the SharedPreferences
public class SharedPreferenceManager {
    
    private SharedPreferences mPreferences;
    /**
     * One Editor is reused for every write. Because each put is followed by commit, edits do not
     * pile up between calls.
     */
    private SharedPreferences.Editor mEditor;
    /**
     * Created when the class is first initialised. The constructor reads
     * UdaanApp.getUdaanAppInstance(), so that instance must exist before any member of this class
     * is touched.
     */
    public static final SharedPreferenceManager instance = new SharedPreferenceManager();

    public static final String GUIDE_HOME_CALL = "guide_call_mahindra";
    public static final String GUIDE_DEALER_FILTER = "FILTER_guide";
    public static final String GUIDE_ADD_LEDGER = "guide_add_ledger";
    public static final String GUIDE_ADD_VSM = "guide_add_vsm";
    public static final String GUIDE_VIEW_LEDGER = "guide_view_ledger";
    public static final String GUIDE_ADD_LEDGER_DOC = "guide_all_ledger_doc";
    public static final String GUIDE_ADD_EXPENSE = "guide_add_expense";
    public static final String GUIDE_EXPENSE_FILTER = "guide_expense_filter";
    public static final String GUIDE_ADD_REMINDER = "guide_add_reminder";
    public static final String GUIDE_GET_IN_TOUCH = "guide_get_in_touch";
    public static final String GUIDE_FLEET_CALENDER = "guide_fleet_calender";
    public static final String GUIDE_FLEET_FILTER = "guide_fleet_filter";
    public static final String MKA_ID = "MKA_ID";
    public static final String CUSTOMER_ID = "customer_id";
    public static final String MKA_CUSTOMER_ID = "mka_customer_id";
    public static final String MKA_PRIMARY_CONTACT = "primary_contact";
    public static final String LOGGED_USER = "logged_user";
    public static final String AMC_OPTION_ID = "amc_option_id";
    public static final String IS_MKA_CUSTOMER = "is_mka_customer";
    public static final String COUNTRY_CODE = "country_code";
    public static final String TOKEN = "token";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String DMS_AUTH_TOKEN = "dms_auth_token";
    public static final String IS_FROM_NOTIFICATION = "is_from_notification";
    public static final String NOTIFICATION_TYPE_ID = "notification_type_id";
    public static final String IMAGEBASEURL = "image_base_url";

    private SharedPreferenceManager() {
        mPreferences = UdaanApp.getUdaanAppInstance().getSharedPreferences(UdaanApp.getUdaanAppInstance().getString(R.string.app_name), Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
        // Applying an editor with no pending changes writes nothing to disk.
        mEditor.apply();
    }

    //Method to get stored string from shared preferences
    public String getStringFromPreference(String key) {
        // Returns "" for an absent key, which callers such as the sign-up screen treat as not set.
        return mPreferences.getString(key, "");
    }

    //Method to store string values in shared preferences
    public void storeStringInPreference(String mKey, String mValue) {
        mEditor.putString(mKey, mValue);
        // commit blocks until the file is written and returns whether it succeeded; that result is
        // discarded here.
        mEditor.commit();
    }

    //Method to store boolean values in shared preferences
    public void storeBooleanInPreference(String mKey, boolean mValue) {
        mEditor.putBoolean(mKey, mValue);
        mEditor.commit();
    }

    public boolean getBooleanFromPreference(String key) {
        // Returns false when the key was never stored.
        return mPreferences.getBoolean(key, false);
    }

     //Method to clear all values present in shared preferences
    public void clearAllPreference() {
        // Removes every key in this preferences file, including the tokens and customer ids named
        // above, and commits at once.
        mEditor.clear();
        mEditor.commit();
    }
}
