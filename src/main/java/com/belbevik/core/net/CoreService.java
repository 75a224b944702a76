package com.belbevik.core.net;

import com.belbevik.core.entity.MainNavigationEntity;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The core server's requests.
 */
public interface CoreService {

    @GET("v1/app/navigation")
    Call<ApiResponse<List<MainNavigationEntity>>> requestBottomCartoon();

    @GET("v1/app/media/key")
    Call<JsonObject> getMediaKey();
}
