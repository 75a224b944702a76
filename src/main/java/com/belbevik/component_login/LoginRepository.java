/*
 * Wraps each account request. Every method takes the matching Retrofit Call from ApiLogin and
 * passes it, with the caller's callback, to requestData, so LoginViewModel gets the results
 * through those callbacks. One shared instance serves all callers.
 */
package com.belbevik.component_login;

import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.bean.LoginCodeBean;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;

import okhttp3.RequestBody;

/**
 * The account requests of the login and cancellation pages.
 */
public class LoginRepository extends BaseRepository {

    /**
     * Created once when the class loads, so instance never returns null.
     */
    private static final LoginRepository LOGIN_REPOSITORY = new LoginRepository();

    public static LoginRepository instance() {
        return LOGIN_REPOSITORY;
    }

    public void sendCode(RequestBody body, BaseCallBack<ApiResponse<LoginCodeBean>> callBack) {
        requestData(ApiLogin.getInstance().sendCode(body), callBack);
    }

    public void login(RequestBody body, BaseCallBack<ApiResponse<UserEntity>> callBack) {
        requestData(ApiLogin.getInstance().login(body), callBack);
    }

    public void passwdLogin(RequestBody body, BaseCallBack<ApiResponse<UserEntity>> callBack) {
        requestData(ApiLogin.getInstance().passwdLogin(body), callBack);
    }

    /**
     * The only request here without a body; its result reaches the same callback type as sendCode.
     */
    public void sendLogoutCode(BaseCallBack<ApiResponse<LoginCodeBean>> callBack) {
        requestData(ApiLogin.getInstance().sendLogoutCode(), callBack);
    }

    public void logout(RequestBody body, BaseCallBack<ApiResponse<String>> callBack) {
        requestData(ApiLogin.getInstance().logout(body), callBack);
    }
}
