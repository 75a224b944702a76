package com.belbevik.core.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.belbevik.core.entity.UserEntity;

/**
 * The application: starts the router and holds the signed-in user.
 */
public class BaseApp extends Application {

    private static BaseApp instance;

    private UserEntity userEntity;

    public static BaseApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        ARouter.init(this);
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }
}
