package com.belbevik.core.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.core.R;
import com.belbevik.core.callback.EmptyCallback;
import com.belbevik.core.callback.ErrorCallback;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.util.MobRegisterIdListener;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.kingja.loadsir.core.LoadSir;
import com.mob.pushsdk.MobPush;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mmkv.MMKV;


/**
 * The application: starts the router, the key-value store and the load pages, holds the
 * signed-in user, and owns the app-scope view models.
 */
public class BaseApp extends Application implements ViewModelStoreOwner {

    /**
     * Set in onCreate; before then getInstance returns null and getAppContext throws
     * NullPointerException.
     */
    private static BaseApp instance;

    static {
        // every SmartRefreshLayout gets the classic header and footer, which end a pull's state
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    /** This build is the sd app (some widgets size themselves by it). */
    public static boolean isSd = true;

    /** The organisation this app belongs to on the server, from the setting org_id. */
    public static String orgid;

    /**
     * The store behind the app-scope view models; it lasts as long as the application object.
     */
    private final ViewModelStore viewModelStore = new ViewModelStore();

    /**
     * Held only in memory: null after the process restarts until something sets it again.
     */
    private UserEntity userEntity;

    private JsonObject myMenuConfigData;

    public static BaseApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so anything the later starts reach through getInstance finds it.
        instance = this;
        orgid = getString(R.string.org_id);
        Utils.init(this);
        // MMKV must be initialized before any defaultMMKV(), which BaseAty.onCreate calls.
        MMKV.initialize(this);
        ARouter.init(this);
        JPushInterface.init(this);
        MobPush.init(this);
        // The error and empty pages are registered once here, for every page that uses LoadSir.
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .commit();
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    /** The "my" page's menu, as the server configured it; null until it has answered. */
    public JsonObject getMyMenuConfigData() {
        return myMenuConfigData;
    }

    public void setMyMenuConfigData(JsonObject myMenuConfigData) {
        this.myMenuConfigData = myMenuConfigData;
    }

    /** Hands the push service's registration id to the listener once it is known. */
    public void getMobRegistrationId(MobRegisterIdListener listener) {
        MobPush.getRegistrationId(listener::callback);
    }
}
