package com.belbevik.component_login;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The account requests.
 */
public interface LoginService {

    @GET("v1/user/islogin")
    Call<JsonObject> isLogin();
}
