/*
 * ARouter finds this at "/main/jpush". Each method passes the application context to the matching
 * JPushInterface call, so callers need no context of their own.
 */
package com.belbevik.component_users;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbevik.core.base.BaseApp;

import cn.jpush.android.api.JPushInterface;

/**
 * The JPush switch at "/main/jpush", over the JPush SDK with the application's context.
 */
@Route(path = "/main/jpush")
public class JPushProviderImpl implements JPushProvider {

    /**
     * Nothing to set up here, since every call takes the context from BaseApp when it runs.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public boolean isPushStopped() {
        return JPushInterface.isPushStopped(BaseApp.getAppContext());
    }

    @Override
    public void restartJPush() {
        JPushInterface.resumePush(BaseApp.getAppContext());
    }

    @Override
    public void stopJPush() {
        JPushInterface.stopPush(BaseApp.getAppContext());
    }
}
