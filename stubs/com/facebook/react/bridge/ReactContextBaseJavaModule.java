/*
 * Stand-in for React Native's ReactContextBaseJavaModule, the base of native modules that keep their
 * React context. React Native is not servable here (its engine is Android-only native code running
 * a JS bundle).
 */
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule implements NativeModule {

    private final ReactApplicationContext mReactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        mReactApplicationContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return mReactApplicationContext;
    }

    @Override
    public abstract String getName();
}
