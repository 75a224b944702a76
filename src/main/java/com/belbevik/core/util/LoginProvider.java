package com.belbevik.core.util;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The login module's service, reached at "/login/provider".
 */
public interface LoginProvider extends IProvider {

    /** Removes the stored user from this device. */
    void deleteUser();
}
