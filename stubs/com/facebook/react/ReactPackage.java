/*
 * Stand-in for React Native's ReactPackage. React Native is not servable here (its engine is
 * Android-only native code running a JS bundle); the ReactInstanceManager stand-in asks each package
 * for its modules and view managers when an application is started.
 */
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

public interface ReactPackage {

    List<NativeModule> createNativeModules(ReactApplicationContext reactContext);

    List<ViewManager> createViewManagers(ReactApplicationContext reactContext);
}
