package com.belbevik.core.util;

import com.mob.pushsdk.MobPush;

/**
 * MobPush's on/off switch.
 */
public class MobPushUtil {

    /** Whether MobPush is stopped, as the SDK answers it (at once). */
    public static boolean isPushStopped() {
        // An array, because a lambda can only write to an effectively final local through such a
        // holder. The method returns whatever it holds when isPushStopped returns, false if
        // unanswered.
        boolean[] stopped = {false};
        MobPush.isPushStopped(data -> stopped[0] = data);
        return stopped[0];
    }

    public static void restartMobPush() {
        MobPush.restartPush();
    }

    public static void stopMobPush() {
        MobPush.stopPush();
    }
}
