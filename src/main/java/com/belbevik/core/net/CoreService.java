package com.belbevik.core.net;

import com.belbevik.core.bean.UpdateBean;
import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.core.common.adapter.widgets.live.WidgetLiveBean;
import com.belbevik.core.entity.MainNavigationEntity;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The core server's requests.
 */
public interface CoreService {

    @GET("v1/app/navigation")
    Call<ApiResponse<List<MainNavigationEntity>>> requestBottomCartoon();

    /**
     * Calls typed JsonObject skip ChunkConverterFactory, which only handles ApiResponse. Chunk
     * answers become ChunkAnswer failures only on the init() service. Through init_cq() they
     * arrive as ordinary responses with a failing status.
     */
    @GET("v1/app/media/key")
    Call<JsonObject> getMediaKey();

    /** The newer version than this one, if any: data is null when this one is the newest. */
    @GET("v1/app/version")
    Call<ApiResponse<UpdateBean>> checkVersion(@Query("version") String version, @Query("platform") String platform);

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

    /** A web page's GET, relayed to the url it names. */
    @GET
    Call<JsonObject> requestGetWeb(@Url String url, @QueryMap Map<String, String> params);

    /** A web page's form POST, relayed to the url it names. */
    @FormUrlEncoded
    @POST
    Call<JsonObject> requestPostWeb(@Url String url, @FieldMap Map<String, String> params);

    /** A web page's file upload (a multipart form), relayed to the url it names. */
    @POST
    Call<JsonObject> requestFilePost(@Url String url, @Body MultipartBody body);

    /**
     * One chunk of a file upload: the upload's parameters (UpLoadBean's JSON), the app and the
     * user's token go with the chunk's form. See ChunkConverterFactory for the answer.
     */
    @POST
    Call<ApiResponse<JsonObject>> requestFileResult(@Url String url, @Query("params") String params,
                                                    @Header("app") String app, @Header("token") String token,
                                                    @Body MultipartBody body);
}
