/*
 * Callback telling a listener which named view was closed.
 */
package com.torvirel.mymtb.utility;

public interface OnTutorialCallBack {

    void onViewClosed(String viewName);
}
