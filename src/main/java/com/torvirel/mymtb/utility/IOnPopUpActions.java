package com.torvirel.mymtb.utility;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Callback of the form popup (ShowPopUpUtil.showFormPopupWindow). The popup is not dismissed by
 * itself, so the receiver decides whether to close it.
 */
public interface IOnPopUpActions {

    /**
     * @param text       the text entered in the popup
     * @param isSubmit   true when the submit image was tapped
     * @param window     the popup window
     * @param popupView  the popup's content view, to look up its fields
     * @param windowFor  the type the popup was opened for
     */
    void onPopUpOptionsClicked(String text, boolean isSubmit, PopupWindow window, View popupView, String windowFor);
}
