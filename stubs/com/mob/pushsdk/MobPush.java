// Stand-in for the MobPush push service (the SDK is not served by Maven): a local registration id and on/off flag kept in SharedPreferences.
package com.mob.pushsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class MobPush {
    private static final String PREFS = "mobpush";
    private static final String KEY_ID = "registration_id";
    private static final String KEY_STOPPED = "stopped";
    private static SharedPreferences prefs;

    private MobPush() {
    }

    /** Called by the app first: keeps the app's prefs and makes the registration id on the first run of the install. */
    public static synchronized void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(KEY_ID)) {
            // This stub makes the id on the device. Real MobPush registration ids are assigned by
            // the MobPush service.
            prefs.edit().putString(KEY_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /** Delivers the install's id, or "" before init. */
    public static void getRegistrationId(MobPushCallback<String> callback) {
        SharedPreferences p = prefs;
        callback.onCallback(p == null ? "" : p.getString(KEY_ID, ""));
    }

    public static void stopPush() {
        requirePrefs().edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void restartPush() {
        requirePrefs().edit().putBoolean(KEY_STOPPED, false).apply();
    }

    /** Delivers whether push is stopped (false before init). */
    public static void isPushStopped(MobPushCallback<Boolean> callback) {
        SharedPreferences p = prefs;
        callback.onCallback(p != null && p.getBoolean(KEY_STOPPED, false));
    }

    private static SharedPreferences requirePrefs() {
        SharedPreferences p = prefs;
        if (p == null) throw new IllegalStateException("MobPush.init(Context) must be called first");
        return p;
    }
}
