/*
 * Stand-in for React Native's DefaultHardwareBackBtnHandler. React Native is not servable here (its
 * engine is Android-only native code running a JS bundle); the ReactInstanceManager stand-in hands
 * back presses to this handler.
 */
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
