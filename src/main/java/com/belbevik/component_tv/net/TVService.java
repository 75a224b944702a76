/*
 * Declares the one channel request, a GET with the column type as the "type" query, answered with
 * a list of channels.
 */
package com.belbevik.component_tv.net;

import com.belbevik.component_tv.entity.TVChannelEntity;
import com.belbevik.core.common.TVColumnType;
import com.belbevik.core.net.ApiResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The TV and radio requests.
 */
public interface TVService {

    @GET("v1/tv/channels")
    Call<ApiResponse<List<TVChannelEntity>>> requestChannels(@Query("type") TVColumnType type);
}
