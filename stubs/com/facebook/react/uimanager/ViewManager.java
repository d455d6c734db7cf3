/*
 * Stand-in for React Native's ViewManager. React Native is not servable here (its engine is
 * Android-only native code running a JS bundle); the app exposes no view managers, so this is the
 * element type of the empty lists packages return.
 */
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
