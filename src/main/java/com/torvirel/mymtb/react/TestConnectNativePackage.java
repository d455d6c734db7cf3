/*
 * Registers one native module, TestConnectNativeModule, with React Native and no view managers;
 * MyReactActivity adds this package when it builds its instance manager.
 */
package com.torvirel.mymtb.react;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class TestConnectNativePackage implements ReactPackage {
    //this is where we'll add native modules to send to JS
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // A new module instance is made for each React context this package is asked to serve.
        return Arrays.<NativeModule>asList(new TestConnectNativeModule(reactContext));
    }

    //no view managers are exposed
    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
