package com.torvirel.mymtb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.torvirel.mymtb.base.InternetConnectivityReceiver;
import com.torvirel.mymtb.realm.RealmDB;

public class UdaanApp extends Application implements
        Application.ActivityLifecycleCallbacks {

    private static UdaanApp mUdaan;
    private int activityReferences = 0;
    private boolean isActivityChangingConfigurations = false;

    public static UdaanApp getUdaanAppInstance() {
        return mUdaan;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setUdaanApplication(this);
        initSharedPreferences();

        registerActivityLifecycleCallbacks(this);
        registerReceiver(new InternetConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        FirebaseApp.initializeApp(this);

        //It is for initializing the Realm Database. It is local DB.
        new RealmDB(getApplicationContext()).setUpRealm();
    }

    /**
     * Initialize application instance, required to be accessed in case
     * application context is required
     *
     * @param mApp - application instant
     */
    private static void setUdaanApplication(UdaanApp mApp) {
        mUdaan = mApp;
    }

    /**
     * Initialize shared preference.
     * <p>
     * Currently apply is used rather than commit.
     *
     * @see UdaanApp#onCreate()
     */
    @SuppressLint("ApplySharedPref")
    private void initSharedPreferences() {
        SharedPreferences mSharedPreferences;
        SharedPreferences.Editor mEditor;
        mSharedPreferences = getSharedPreferences(getString(R.string.app_name),
                Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        mEditor.apply();
    }

    /*
     * Counts started activities to track whether the app is in the foreground.
     * */
    @Override
    public void onActivityStarted(Activity activity) {
        if (++activityReferences == 1 && !isActivityChangingConfigurations) {
            // App enters foreground
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        isActivityChangingConfigurations = activity.isChangingConfigurations();
        if (--activityReferences == 0 && !isActivityChangingConfigurations) {
            // App enters background
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
