/*
 * Parse checks and typed lookups over org.json objects that fall back to a caller default instead
 * of throwing, so callers can read optional config fields without try blocks.
 */
package com.lanrilor.volumecontrol.musicequalizer.ads;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Returns true only when the JSONObject constructor accepts the text; the parsed object is
     * thrown away, so callers must parse again to use it.
     */
    public static boolean isJsonObject(String data) {
        try {
            new JSONObject(data);

        } catch (JSONException ex) {
            return false;
        }
        return true;
    }

    public static boolean isJsonArray(String data) {

        try {
            new JSONArray(data);

        } catch (JSONException ex) {
            return false;
        }
        return true;
    }

    /**
     * A null object or missing key gives d, and a value of the wrong type makes the getter throw
     * JSONException, which also yields d; for example getInt on {"n":"abc"} with key "n" returns
     * d.
     */
    public static boolean getBoolean(JSONObject json, String key, boolean d) {
        try {
            if (json != null && json.has(key))
                return json.getBoolean(key);
            else return d;
        } catch (JSONException e) {
            return d;
        }
    }

    public static String getString(JSONObject json, String key, String d) {
        try {
            if (json != null && json.has(key))
                return json.getString(key);
            else return d;
        } catch (JSONException e) {
            return d;
        }
    }

    public static int getInt(JSONObject json, String key, int d) {
        try {
            if (json != null && json.has(key))
                return json.getInt(key);
            else return d;
        } catch (JSONException e) {
            return d;
        }
    }

    /**
     * The double is narrowed to float, so a value beyond float range becomes infinity rather than
     * d.
     */
    public static float getFloat(JSONObject json, String key, float d) {
        try {
            if (json != null && json.has(key))
                return (float) json.getDouble(key);
            else return d;
        } catch (JSONException e) {
            return d;
        }
    }
}
