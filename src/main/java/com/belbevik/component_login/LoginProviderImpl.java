/*
 * Lets other modules remove the stored user through the LoginProvider interface without depending
 * on this module.
 */
package com.belbevik.component_login;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbevik.core.db.UserDatabase;
import com.belbevik.core.util.LoginProvider;

/**
 * The login module's service at "/login/provider".
 */
@Route(path = "/login/provider")
public class LoginProviderImpl implements LoginProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void deleteUser() {
        // Deletes through the user DAO on the caller's thread; init needs no setup.
        UserDatabase.getInstance().getUserDao().deleteUser();
    }
}
