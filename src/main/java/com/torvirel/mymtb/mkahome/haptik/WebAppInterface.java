package com.torvirel.mymtb.mkahome.haptik;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * Bridge object whose annotated methods are callable from JavaScript in the WebView.
 */
public class WebAppInterface {

    private WebView mWebView;

    public WebAppInterface(WebView w) {
        mWebView = w;
    }

    /**
     * Increase the WebView and Native view size. Method name MUST exactly match the method called in JS
     */
    @JavascriptInterface
    public void expandWebView() {
        resizeWebView(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Called from JS to shrink the WebView; the view is kept at the parent's size.
     * Method name MUST exactly match the method called in JS
     */
    @JavascriptInterface
    public void shrinkWebView() {
        // -1 is the value of MATCH_PARENT, so width and height come out the same as in
        // expandWebView.
        resizeWebView(-1,-1);
    }

    private void resizeWebView(int width, int height) {
        // UI updates must be handled on the Main (UI) Thread. Since this call can come from a different thread, we need to run it on the UI thread to avoid any crashes.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Edits the view's current params in place. Setting them again makes the view lay out
            // at the new size.
            ViewGroup.LayoutParams layoutParams = mWebView.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;

            mWebView.setLayoutParams(layoutParams);
        });
    }
}
