/*
 * Shows a MaterialTapTargetPrompt over the view with the given id, using white text and focal
 * colour on the primary colour background. Once the prompt finishes hiding, it stores true under
 * the given preference key and passes that key to the callback.
 */
package com.torvirel.mymtb.utility;

import android.app.Activity;
import android.graphics.Color;
import android.view.MotionEvent;

import com.torvirel.mymtb.R;
import com.torvirel.mymtb.managingcomponents.SharedPreferenceManager;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

public class TutorialHelperClass {
    public static void showGuide(final Activity activity, int primaryText, int secondaryText, final String preferanceVal, int target,
                                 OnTutorialCallBack callBack) {
        new MaterialTapTargetPrompt.Builder(activity)
                .setTarget(target)
                .setBackgroundColour(activity.getResources().getColor(R.color.colorPrimary))
                .setPrimaryText(primaryText)
                .setPrimaryTextColour(Color.WHITE)
                .setSecondaryTextColour(Color.WHITE)
                .setFocalColour(Color.WHITE)
                .setCaptureTouchEventOnFocal(true)
                .setSecondaryText(secondaryText)
                .setOnHidePromptListener(new MaterialTapTargetPrompt.OnHidePromptListener() {
                    // Does nothing, so whether the target was tapped makes no difference to what
                    // follows.
                    @Override
                    public void onHidePrompt(MotionEvent event, boolean tappedTarget) {

                    }

                    @Override
                    public void onHidePromptComplete() {
                        // Stored in onHidePromptComplete, so the flag is written however the
                        // prompt was closed, and it is written before the callback runs.
                        SharedPreferenceManager.instance.storeBooleanInPreference(preferanceVal, true);
                        // The callback gets the same key it was stored under, so one callback can
                        // tell which guide closed.
                        callBack.onViewClosed(preferanceVal);
                    }
                })
                .show();
    }


}
