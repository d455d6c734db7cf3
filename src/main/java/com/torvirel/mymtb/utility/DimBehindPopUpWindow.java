package com.torvirel.mymtb.utility;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Dims the screen behind a popup window. PopupWindow has no dim option of its own, so the flag is
 * set on the window that holds the popup.
 */
public class DimBehindPopUpWindow {

    private static final float DIM_AMOUNT = 0.5f;

    /**
     * Must be called after the popup is shown, because only then does its window exist.
     */
    public void dimPopUP(PopupWindow popupWindow) {
        View container = popupWindow.getContentView().getRootView();
        Context context = popupWindow.getContentView().getContext();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) container.getLayoutParams();
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        params.dimAmount = DIM_AMOUNT;
        windowManager.updateViewLayout(container, params);
    }
}
