package com.torvirel.mymtb.react;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * Native module handed to the JS bundle by TestConnectNativePackage. JS reaches it through
 * NativeModules under the name returned by getName.
 */
public class TestConnectNativeModule extends ReactContextBaseJavaModule {

    public TestConnectNativeModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "TestConnectNative";
    }
}
