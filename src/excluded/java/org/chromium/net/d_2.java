package org.chromium.net;

import app.tasks.TextFormatter;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class d_2 {

    /**
     * Retrieves a specific {@link JSONObject} from the passed {@code data} if indicated by {@code
     * key} or creates one if not found.
     *
     * @param data The {@link JSONObject} that potential contains the retrieved object.
     * @param key The key of the {@link JSONObject} relative to {@code data}.
     * @return The existing or created {@link JSONObject} object.
     */
    public static JSONObject a(JSONObject data, String key) {
        JSONObject object = data.optJSONObject(key);
        // optJSONObject returns null both for a missing key and for a non-object value, so an
        // existing non-object value under key gets replaced.
        if (object == null) {
            object = new JSONObject();
            try {
                data.put(key, object);
            } catch (JSONException je) {
                // A JSONException from put is rethrown unchecked, with the key in the message.
                throw new IllegalArgumentException(
                        TextFormatter.m("Failed adding a default object for key [", key, "]"), je);
            }
        }
        return object;
    }
}
