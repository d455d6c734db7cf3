/*
 * Stand-in for Facebook's SoLoader. The real one loads React Native's native libraries, which do
 * not exist here, so init does nothing.
 */
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {

    public static void init(Context context, boolean nativeExopackage) {
    }
}
