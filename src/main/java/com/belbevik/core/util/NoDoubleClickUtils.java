package com.belbevik.core.util;

import android.os.SystemClock;

/**
 * Tells a second click within half a second of the last one.
 */
public class NoDoubleClickUtils {

    private static final long INTERVAL = 500;
    /**
     * Starting at -INTERVAL means a first click at uptime 0 is not taken for a double.
     */
    private static long lastClickTime = -INTERVAL;

    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.uptimeMillis();
        // Example: clicks at 1000 and 1300 ms; the second is a double. Because a double does not
        // move lastClickTime, a click at 1500 passes, since 500 is not under 500.
        boolean doubleClick = now >= lastClickTime && now - lastClickTime < INTERVAL;
        if (!doubleClick) lastClickTime = now;
        return doubleClick;
    }
}
