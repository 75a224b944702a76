package com.belbevik.core.net;

import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.core.common.adapter.widgets.live.WidgetLiveBean;
import com.belbevik.core.entity.MainNavigationEntity;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The core server's requests.
 */
public interface CoreService {

    @GET("v1/app/navigation")
    Call<ApiResponse<List<MainNavigationEntity>>> requestBottomCartoon();

    @GET("v1/app/media/key")
    Call<JsonObject> getMediaKey();

    /** A page of an article list: data.infos holds the feed entries, empty past the last page. */
    @GET("v1/article/list")
    Call<ApiResponse<JsonObject>> requestArticleList(@Query("page") int page, @Query("type") String type, @Query("param") String param);

    /** A page of the articles of one source, in the same form. */
    @GET("v1/article/source")
    Call<ApiResponse<JsonObject>> requestSourceList(@Query("source") String source, @Query("page") int page);

    /** The categories of a column. */
    @GET("v1/article/cates")
    Call<ApiResponse<List<ChannelData>>> requestColumnList(@Query("param") String param);

    /** The live a day-live widget shows now. */
    @GET("v1/widget/daylive")
    Call<ApiResponse<WidgetLiveBean>> requestDaylive(@Query("widgetid") int widgetid);
}
