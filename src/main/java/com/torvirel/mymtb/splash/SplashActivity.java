/*
 * Splash screen that waits 2000 ms and then opens one of two home screens. If the mka_logged_in
 * preference is true, it opens MkaamHomeActivity. Otherwise it stores the "push_notification"
 * preference as true and opens GuestUserHomeActivity. In both cases it then finishes, so back
 * navigation does not return here. The force-update check is started right after the delay is
 * scheduled and runs alongside it.
 */
package com.torvirel.mymtb.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.ViewModelProviders;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.base.BaseActivity;
import com.torvirel.mymtb.base.BaseViewModel;
import com.torvirel.mymtb.guestuser.GuestUserHomeActivity;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.mkahome.MkaamHomeActivity;
import com.torvirel.mymtb.utility.CommonUtils;

public class SplashActivity extends BaseActivity {

    private Handler handler;
    /**
     * Kept in a field together with the handler so onDestroy can cancel the pending navigation.
     */
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashHandler();
        CommonUtils.checkForForceUpdate(SplashActivity.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public BaseViewModel getViewModel() {
        return ViewModelProviders.of(this).get(SplashViewModel.class);
    }

    private void splashHandler() {
        handler = new Handler();
        runnable = () -> {
            if(SharedPreferenceManager.instance.getBooleanFromPreference(getString(R.string.mka_logged_in)))
                startActivity(new Intent(SplashActivity.this, MkaamHomeActivity.class));
            else {
                // Only guest launches write this flag, and they write it on every launch.
                SharedPreferenceManager.instance.storeBooleanInPreference("push_notification",true);
                startActivity(new Intent(SplashActivity.this, GuestUserHomeActivity.class));
            }
            finish();
        };
        // The runnable is posted from onCreate, so it runs on the main thread after the 2000 ms
        // delay.
        handler.postDelayed(runnable, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing all pending callbacks stops the runnable from starting a home screen after the
        // splash has already been destroyed.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }
}
