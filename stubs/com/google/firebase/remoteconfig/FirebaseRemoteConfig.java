package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for Firebase's com.google.firebase.remoteconfig.FirebaseRemoteConfig. No server is reached: the values
 * are the defaults the app sets with setDefaultsAsync (an XML resource of entry/key/value, as the real one reads),
 * and fetchAndActivate completes at once with nothing new activated.
 */
public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, String> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() { return INSTANCE; }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) { return Tasks.forResult(null); }

    public Task<Void> setDefaultsAsync(int resourceId) {
        values.clear();
        // Needs FirebaseApp.initializeApp first: otherwise getInstance throws, and the catch turns
        // that into a failed task.
        try (XmlResourceParser parser = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId)) {
            String tag = null, key = null;
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG) tag = parser.getName();
                else if (e == XmlPullParser.TEXT && "key".equals(tag)) key = parser.getText();
                else if (e == XmlPullParser.TEXT && "value".equals(tag)) values.put(key, parser.getText());
                else if (e == XmlPullParser.END_TAG) tag = null;
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        values.clear();
        for (Map.Entry<String, Object> e : defaults.entrySet()) values.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    /**
     * The listener is never called; Firebase calls it on real-time updates.
     */
    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) { return () -> {}; }

    public Task<Boolean> fetchAndActivate() { return Tasks.forResult(false); }

    public Task<Boolean> activate() { return Tasks.forResult(false); }

    public Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        for (String k : values.keySet()) if (k.startsWith(prefix)) keys.add(k);
        return keys;
    }

    public String getString(String key) {
        String v = values.get(key);
        return v == null ? "" : v;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Only "true" in any case counts here; Firebase also accepts values such as "1", "yes" and
     * "on".
     */
    public boolean getBoolean(String key) { return Boolean.parseBoolean(getString(key).trim()); }
}
