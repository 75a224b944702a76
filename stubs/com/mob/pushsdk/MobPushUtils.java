// Stand-in for MobPush's MobPushUtils (the SDK is not served by Maven): reads the push payload a notification tap puts in the launch intent.
package com.mob.pushsdk;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class MobPushUtils {
    private MobPushUtils() {
    }

    /** The "msg" extra as a JSON array (an object becomes a one-element array); null when absent or not JSON. */
    public static JSONArray parseMainPluginPushIntent(Intent intent) {
        String msg = intent == null ? null : intent.getStringExtra("msg");
        if (msg == null) return null;
        try {
            Object value = new JSONTokener(msg).nextValue();
            if (value instanceof JSONArray) return (JSONArray) value;
            if (value instanceof JSONObject) return new JSONArray().put(value);
        } catch (JSONException e) {
            // not JSON
        }
        return null;
    }
}
