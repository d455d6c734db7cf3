package com.torvirel.mymtb.utility;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torvirel.mymtb.BuildConfig;

/**
 * Compares the version published in Remote Config with the installed one and tells the listener
 * when the installed one is older. CommonUtils.checkForForceUpdate fetches and activates the
 * values; this class only reads them.
 * <p>
 * Usage: ForceUpdateChecker.with(context).onUpdateNeeded(listener).check();
 */
public class ForceUpdateChecker {

    // Same key that CommonUtils.checkForForceUpdate gives a default for.
    private static final String KEY_CURRENT_VERSION = "and_force_update_current_version";
    // Store page to send the user to. No default is set for it, so the app's Play-store page is
    // used when Remote Config has none.
    private static final String KEY_UPDATE_URL = "and_force_update_store_url";

    private static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";

    private final Context context;
    private final OnUpdateNeededListener onUpdateNeededListener;

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl);
    }

    public static Builder with(@NonNull Context context) {
        return new Builder(context);
    }

    private ForceUpdateChecker(@NonNull Context context,
                              OnUpdateNeededListener onUpdateNeededListener) {
        this.context = context;
        this.onUpdateNeededListener = onUpdateNeededListener;
    }

    /**
     * Calls the listener only when the Remote Config version is newer than BuildConfig.VERSION_NAME.
     */
    public void check() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        String currentVersion = remoteConfig.getString(KEY_CURRENT_VERSION);
        String appVersion = BuildConfig.VERSION_NAME;

        if (onUpdateNeededListener != null && isNewer(currentVersion, appVersion)) {
            String updateUrl = remoteConfig.getString(KEY_UPDATE_URL);
            if (TextUtils.isEmpty(updateUrl)) {
                updateUrl = PLAY_STORE_URL + context.getPackageName();
            }
            onUpdateNeededListener.onUpdateNeeded(updateUrl);
        }
    }

    /**
     * Compares dotted versions part by part as numbers, so "1.0.10" is newer than "1.0.9". A
     * missing part counts as 0 and a part that is not a number counts as 0.
     */
    private static boolean isNewer(String remoteVersion, String appVersion) {
        if (TextUtils.isEmpty(remoteVersion)) {
            return false;
        }
        String[] remoteParts = remoteVersion.trim().split("\\.");
        String[] appParts = appVersion.trim().split("\\.");
        int length = Math.max(remoteParts.length, appParts.length);
        for (int i = 0; i < length; i++) {
            int remote = i < remoteParts.length ? toNumber(remoteParts[i]) : 0;
            int app = i < appParts.length ? toNumber(appParts[i]) : 0;
            if (remote != app) {
                return remote > app;
            }
        }
        return false;
    }

    private static int toNumber(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static class Builder {

        private final Context context;
        private OnUpdateNeededListener onUpdateNeededListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
            this.onUpdateNeededListener = onUpdateNeededListener;
            return this;
        }

        public ForceUpdateChecker check() {
            ForceUpdateChecker forceUpdateChecker = new ForceUpdateChecker(context, onUpdateNeededListener);
            forceUpdateChecker.check();

            return forceUpdateChecker;
        }
    }
}
