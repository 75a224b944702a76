package com.belbevik.component_login;

import com.belbevik.core.bean.LoginCodeBean;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.net.ApiResponse;
import com.google.gson.JsonObject;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The account requests.
 */
public interface LoginService {

    /**
     * Paths are relative to ApiConstance.API_CORE, the base ApiLogin uses. This call returns raw
     * JSON rather than ApiResponse, so callers read its fields themselves.
     */
    @GET("v1/user/islogin")
    Call<JsonObject> isLogin();

    /** Sends a sign-in code to {"mobile"}. */
    @POST("v1/user/sendcode")
    Call<ApiResponse<LoginCodeBean>> sendCode(@Body RequestBody body);

    /** Signs in with {"mobile","code","key"}. */
    @POST("v1/user/login")
    Call<ApiResponse<UserEntity>> login(@Body RequestBody body);

    /** Signs in with {"mobile","password"}. */
    @POST("v1/user/login/passwd")
    Call<ApiResponse<UserEntity>> passwdLogin(@Body RequestBody body);

    /** Sends the signed-in user a code to cancel the account. */
    @POST("v1/user/cancel/sendcode")
    Call<ApiResponse<LoginCodeBean>> sendLogoutCode();

    /** Cancels the signed-in user's account with {"code","key"}. */
    @POST("v1/user/cancel")
    Call<ApiResponse<String>> logout(@Body RequestBody body);
}
