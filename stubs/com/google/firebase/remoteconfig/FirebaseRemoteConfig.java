/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig. The real library is not served here
 * and fetches its values from Google's servers. This one keeps the defaults it is given, and fetch
 * reads the values from a local java.util.Properties file named by the system property
 * "mymtb.remoteconfig" (none set: nothing is fetched and the defaults stay). As in the real one,
 * fetched values take effect only after activate.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {

    /** The system property naming the local file that fetch reads. */
    private static final String FILE_PROPERTY = "mymtb.remoteconfig";

    /** What getString returns for a key that has neither an active nor a default value. */
    private static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    // Values of the last fetch not activated yet; null when there are none.
    private Map<String, String> fetched;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Replaces the defaults. Each value is kept as its string form.
     */
    public synchronized void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    /**
     * Reads the values from the file named by "mymtb.remoteconfig". The cache expiration has no
     * effect: the file is read on every call. The task fails when the file cannot be read.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return Tasks.forResult(null);
        }
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream(path)) {
            properties.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        Map<String, String> values = new HashMap<>();
        for (String key : properties.stringPropertyNames()) {
            values.put(key, properties.getProperty(key));
        }
        synchronized (this) {
            fetched = values;
        }
        return Tasks.forResult(null);
    }

    /**
     * Makes the last fetched values the active ones. The result is false when there was nothing
     * fetched to activate.
     */
    public synchronized Task<Boolean> activate() {
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        active.clear();
        active.putAll(fetched);
        fetched = null;
        return Tasks.forResult(true);
    }

    /**
     * The active value of the key, else its default, else "".
     */
    public synchronized String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        if (defaults.containsKey(key)) {
            return defaults.get(key);
        }
        return DEFAULT_VALUE_FOR_STRING;
    }
}
