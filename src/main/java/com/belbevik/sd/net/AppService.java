package com.belbevik.sd.net;

import com.belbevik.core.net.ApiResponse;
import com.belbevik.sd.component.city.ProvinceBean;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The home page's requests.
 */
public interface AppService {

    /**
     * The home channels of the list named key (the home list when empty): data holds version,
     * displaynum, model, topshow, showIndex and the channels under infos.
     */
    @GET("v1/app/channels")
    Call<ApiResponse> requestChannelList(@Query("key") String key);

    /** The home page's look: search placeholder and colour, top background, nav icon. */
    @GET("v1/app/baseconfig")
    Call<JsonObject> requestBaseconfig();

    /** The provinces, each with its cities. */
    @GET("v1/app/citys")
    Call<ApiResponse<List<ProvinceBean>>> requestCityList();
}
