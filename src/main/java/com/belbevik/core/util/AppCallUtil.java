package com.belbevik.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Calls into other apps.
 */
public class AppCallUtil {

    private static final String WX_PACKAGE = "com.tencent.mm";

    private final Context context;

    /**
     * Any context works, because every start adds FLAG_ACTIVITY_NEW_TASK.
     */
    private AppCallUtil(Context context) {
        this.context = context;
    }

    public static AppCallUtil newInstance(Context context) {
        return new AppCallUtil(context);
    }

    /**
     * Opens the app of packageName when it is installed; otherwise (or with no package) opens url
     * in the app that views it, the system browser for a web address, and says so when none does.
     */
    public void jump(String packageName, String url) {
        PackageManager pm = context.getPackageManager();
        // An installed app takes precedence over url.
        Intent intent = packageName == null ? null : pm.getLaunchIntentForPackage(packageName);
        if (intent == null && url != null) intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Checked first so startActivity doesn't throw ActivityNotFoundException when nothing
        // handles the intent.
        if (intent == null || intent.resolveActivity(pm) == null) {
            ToastUtils.showShort("没有可以打开此链接的应用");
            return;
        }
        // Starting from a context that isn't an activity throws without this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens a WeChat mini program. The mini-program launch itself is WeChat's SDK, which is not
     * part of this build, so this opens WeChat when it is installed and says so when it is not.
     */
    public static void JumpToWX(Context context, String userName, String path) {
        // null when that package isn't installed or has no launcher entry.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WX_PACKAGE);
        if (intent == null) {
            ToastUtils.showShort("未安装微信");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
