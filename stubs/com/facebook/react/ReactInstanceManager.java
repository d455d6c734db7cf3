/*
 * Stand-in for React Native's ReactInstanceManager. React Native is not servable here (its engine is
 * Android-only native code running a JS bundle from the app's assets). This one keeps the packages
 * it was built with and, when a root view starts an application, creates their native modules in a
 * ReactApplicationContext, as the real one does before it runs the bundle. With no JS to handle a
 * back press, every press goes back to the host's invokeDefaultOnBackPressed.
 */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {

    private final Application mApplication;
    private final List<ReactPackage> mPackages;
    // The modules the packages created, kept for the life of the React context.
    private final List<NativeModule> mNativeModules = new ArrayList<>();
    private ReactApplicationContext mReactContext;
    private Activity mCurrentActivity;
    private DefaultHardwareBackBtnHandler mDefaultBackButtonImpl;

    ReactInstanceManager(Application application, List<ReactPackage> packages) {
        mApplication = application;
        mPackages = packages;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    /**
     * Creates the React context and the packages' native modules once, on the first start.
     */
    void createReactContextIfNeeded() {
        if (mReactContext != null) {
            return;
        }
        mReactContext = new ReactApplicationContext(mApplication);
        for (ReactPackage reactPackage : mPackages) {
            mNativeModules.addAll(reactPackage.createNativeModules(mReactContext));
            reactPackage.createViewManagers(mReactContext);
        }
    }

    /**
     * Nothing runs in the background of the stand-in, so there is nothing to pause.
     */
    public void onHostPause(Activity activity) {
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        mCurrentActivity = activity;
        mDefaultBackButtonImpl = defaultBackButtonImpl;
    }

    public void onHostDestroy(Activity activity) {
        if (activity == mCurrentActivity) {
            mCurrentActivity = null;
            mDefaultBackButtonImpl = null;
        }
    }

    /**
     * No JS is running to consume the press, so the host's default handling runs.
     */
    public void onBackPressed() {
        if (mDefaultBackButtonImpl != null) {
            mDefaultBackButtonImpl.invokeDefaultOnBackPressed();
        }
    }
}
