/*
 * Stand-in for React Native's NativeModule. React Native is not servable here (its engine is
 * Android-only native code running a JS bundle); modules are only created and named.
 */
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
