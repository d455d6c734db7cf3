/*
 * Stand-in for React Native's ReactRootView. React Native is not servable here (its engine is
 * Android-only native code running a JS bundle), so nothing renders the component. Starting an
 * application creates the manager's native modules and shows, as text, which component was started
 * with which props.
 */
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReactRootView extends FrameLayout {

    private ReactInstanceManager mReactInstanceManager;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName,
                                      Bundle initialProperties) {
        if (mReactInstanceManager != null) {
            throw new IllegalStateException("This root view has already been attached to a catalyst instance manager");
        }
        mReactInstanceManager = reactInstanceManager;
        reactInstanceManager.createReactContextIfNeeded();

        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText("React component \"" + moduleName + "\" started with " + describe(initialProperties));
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void unmountReactApplication() {
        removeAllViews();
        mReactInstanceManager = null;
    }

    // The props as "key=value" pairs in key order.
    private static String describe(Bundle props) {
        if (props == null) {
            return "no props";
        }
        List<String> keys = new ArrayList<>(props.keySet());
        Collections.sort(keys);
        StringBuilder text = new StringBuilder("props {");
        for (int i = 0; i < keys.size(); i++) {
            if (i > 0) {
                text.append(", ");
            }
            text.append(keys.get(i)).append('=').append(props.get(keys.get(i)));
        }
        return text.append('}').toString();
    }
}
