/*
 * Stand-in for React Native's LifecycleState. React Native is not servable here (its engine is
 * Android-only native code running a JS bundle); the ReactInstanceManager stand-in tracks its host
 * with these states.
 */
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE,
    BEFORE_RESUME,
    RESUMED,
}
