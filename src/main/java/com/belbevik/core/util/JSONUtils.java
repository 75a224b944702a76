/*
 * Holds one Gson for writing objects as JSON. The readers use org.json's opt getters, or catch
 * parse errors, instead of throwing.
 */
package com.belbevik.core.util;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads parts of server JSON; a missing or mistyped key gives null.
 */
public class JSONUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static JSONArray filterArray(JSONObject json, String key) {
        return json == null ? null : json.optJSONArray(key);
    }

    public static JSONObject filterObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    public static String filterString(String json, String key) {
        try {
            JSONObject object = new JSONObject(json);
            // A JSON null gives null, not "null". A number comes back as text, so {"a":5} gives
            // "5". A null or malformed json string is caught.
            return object.isNull(key) ? null : object.optString(key, null);
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
