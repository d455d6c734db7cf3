/*
 * Hosts a React Native screen inside a plain Android activity. onCreate builds a
 * ReactInstanceManager that loads the packaged JavaScript bundle with a fixed set of native
 * packages. It then starts either a bot screen with the stored user details or a home screen,
 * depending on an intent extra. The lifecycle and back-press overrides pass each event to that
 * manager, which must exist for the JavaScript side to pause, resume, clean up and handle back.
 */
package com.torvirel.mymtb.react;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.soloader.SoLoader;
import com.torvirel.mymtb.R;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;
import com.torvirel.mymtb.utility.LogMessage;
import com.oblador.vectoricons.VectorIconsPackage;
import com.reactlibrary.RNZohoSalesIQPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.swmansion.rnscreens.RNScreensPackage;
import com.th3rdwave.safeareacontext.SafeAreaContextPackage;

import org.reactnative.maskedview.RNCMaskedViewPackage;

/**
 * Implements DefaultHardwareBackBtnHandler so React can hand a back press back to the activity
 * when JavaScript does not consume it.
 */
public class MyReactActivity extends Activity implements DefaultHardwareBackBtnHandler {

    /**
     * Created in onCreate and shared by every lifecycle override; the null checks there cover
     * calls before it exists.
     */
    private ReactInstanceManager mReactInstanceManager;
    private ReactRootView mReactRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads React Native's native libraries; it must run before the instance manager is built.
        SoLoader.init(this, false);
        // Only tested for being non-null and non-empty; its content is not passed on to
        // JavaScript.
        String data = getIntent().getStringExtra("REACT_DATA");

        mReactRootView = new ReactRootView(this);
        // Reads JavaScript from the packaged asset with developer support off, and starts in
        // BEFORE_RESUME so onResume moves it to the resumed state.
        mReactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setBundleAssetName("index.android.bundle")
                .setJSMainModulePath("index")
                .addPackage(new MainReactPackage())
                .addPackage(new RNZohoSalesIQPackage())
                .addPackage(new SafeAreaContextPackage())
                .addPackage(new ReanimatedPackage())
                .addPackage(new VectorIconsPackage())
                .addPackage(new RNGestureHandlerPackage())
                .addPackage(new RNCMaskedViewPackage())
                .addPackage(new RNScreensPackage())
                .addPackage(new AsyncStoragePackage())
                .addPackage(new TestConnectNativePackage())
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.BEFORE_RESUME)
                .build();

        // With REACT_DATA the bot screen is opened with the logged-in user's details
        if (data != null && !data.isEmpty()) {
            Bundle args = new Bundle();
            // Both values come from shared preferences under resource-string keys, and they become
            // the props named mobile and name.
            args.putString("mobile", SharedPreferenceManager.instance.getStringFromPreference(getString(R.string.logged_in_number)));
            args.putString("name", SharedPreferenceManager.instance.getStringFromPreference(getString(R.string.mka_customer_name)));
            // The module name must match a component registered on the JavaScript side, or the
            // screen fails to start.
            mReactRootView.startReactApplication(mReactInstanceManager, "LoggedinUserBot", args);
        } else {
            // Without the extra the Home component starts with no initial props.
            mReactRootView.startReactApplication(mReactInstanceManager, "Home", null);
        }
        LogMessage.e("REACT_NATIVE", "onCreate");
        setContentView(mReactRootView);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        LogMessage.e("REACT_NATIVE", "invokeDefaultOnBackPressed");
        // Calls super directly, because this class's own onBackPressed would send the event back
        // to React and loop.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogMessage.e("REACT_NATIVE", "onPause");
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogMessage.e("REACT_NATIVE", "onResume");
        if (mReactInstanceManager != null) {
            // Passes this activity as the back-button handler, which lets
            // invokeDefaultOnBackPressed be reached.
            mReactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogMessage.e("REACT_NATIVE", "onDestroy");
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(this);
        }
        if (mReactRootView != null) {
            // Unmounting after onHostDestroy tears down the JavaScript view tree attached to this
            // root view.
            mReactRootView.unmountReactApplication();
        }
    }

    @Override
    public void onBackPressed() {
        LogMessage.e("REACT_NATIVE", "onBackPressed");
        if (mReactInstanceManager != null) {
            // React decides first; if JavaScript does not handle the press, it calls
            // invokeDefaultOnBackPressed.
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
