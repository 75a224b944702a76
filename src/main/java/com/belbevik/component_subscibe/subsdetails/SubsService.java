package com.belbevik.component_subscibe.subsdetails;

import com.belbevik.component_subscibe.SubsDetail;
import com.belbevik.core.net.ApiResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The subscription account requests.
 */
public interface SubsService {

    /**
     * The account detail typed as SubsDetail; the id goes in the query string.
     */
    @GET("v1/subs/detail")
    Call<ApiResponse<SubsDetail>> requestDetail(@Query("id") String id);

    /** The newer page: data is {"infos": {...the account..., "lists": [...]}}. */
    @GET("v1/subs/detailnew")
    Call<ApiResponse> requestDetailNew(@Query("id") String id);

    /** Follows the account for the signed-in user; data is the account's id, fans and is_subscribe. */
    @FormUrlEncoded
    @POST("v1/subs/subscribe")
    Call<ApiResponse<SubsDetail>> subscribe(@Field("id") String id);

    /**
     * Sent as a form field like subscribe, and answers with the same account state.
     */
    @FormUrlEncoded
    @POST("v1/subs/unsubscribe")
    Call<ApiResponse<SubsDetail>> unsubscribe(@Field("id") String id);
}
