package com.belbevik.component_users;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * JPush's on/off switch, reached at "/main/jpush".
 */
public interface JPushProvider extends IProvider {

    /**
     * True after stopJPush until restartJPush.
     */
    boolean isPushStopped();

    void restartJPush();

    void stopJPush();
}
