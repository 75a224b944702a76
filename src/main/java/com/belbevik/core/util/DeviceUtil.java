package com.belbevik.core.util;

import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/**
 * Facts of the installed app, for the web view's user agent.
 */
public class DeviceUtil {

    /** The app's version name, or "" when the package manager does not know it. */
    public static String getVerName() {
        try {
            String name = Utils.getApp().getPackageManager().getPackageInfo(getAppPackageName(), 0).versionName;
            // versionName can be null; "" keeps the user agent from reading "null".
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }
}
