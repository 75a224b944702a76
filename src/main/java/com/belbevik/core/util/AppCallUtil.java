package com.belbevik.core.util;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Calls into other apps.
 */
public class AppCallUtil {

    private static final String WX_PACKAGE = "com.tencent.mm";

    /**
     * Opens a WeChat mini program. The mini-program launch itself is WeChat's SDK, which is not
     * part of this build, so this opens WeChat when it is installed and says so when it is not.
     */
    public static void JumpToWX(Context context, String userName, String path) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WX_PACKAGE);
        if (intent == null) {
            ToastUtils.showShort("未安装微信");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
