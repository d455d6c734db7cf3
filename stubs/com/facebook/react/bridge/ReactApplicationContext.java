/*
 * Stand-in for React Native's ReactApplicationContext. React Native is not servable here (its
 * engine is Android-only native code running a JS bundle); this is the context the
 * ReactInstanceManager stand-in hands to its packages, wrapping the application context.
 */
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactApplicationContext extends ContextWrapper {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
