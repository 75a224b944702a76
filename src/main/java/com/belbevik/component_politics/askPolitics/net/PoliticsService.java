/*
 * Declares the Retrofit GET endpoints for politics settings, question lists, department categories
 * and departments, and the media ranking categories and pages. Each call returns the ApiResponse
 * wrapper that PoliticsRepository unwraps. Paths are relative to the core address ApiPolitics
 * builds the service with.
 */
package com.belbevik.component_politics.askPolitics.net;

import com.belbevik.component_politics.askPolitics.bean.MediaRankLeftBean;
import com.belbevik.component_politics.askPolitics.bean.MediaRankRightBean;
import com.belbevik.component_politics.askPolitics.bean.PoliticsQuestionBean;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsDeaprtNewBean;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsDepartCateBean;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsSettingBean;
import com.belbevik.core.net.ApiResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The politics requests: settings, questions, departments and the media ranking.
 */
public interface PoliticsService {

    /**
     * Answers a single settings object, not a list, so it goes through request rather than
     * requestList.
     */
    @GET("v1/govask/setting")
    Call<ApiResponse<PoliticsSettingBean>> requestPoliticsSetting();

    /** The questions of a tab type, a category and a department (jid); each left out when null. */
    @GET("v1/govask/list")
    Call<ApiResponse<List<PoliticsQuestionBean>>> requestQuestions(@Query("type") String type, @Query("cate_id") String cateId,
                                                                   @Query("jid") String jid);

    /**
     * Answers every department category, with no parameters.
     */
    @GET("v1/govask/department/cates")
    Call<ApiResponse<List<PoliticsDepartCateBean>>> requestDepartCates();

    /**
     * A null cateId is omitted from the query.
     */
    @GET("v1/govask/departments")
    Call<ApiResponse<List<PoliticsDeaprtNewBean>>> requestDeparts(@Query("cate_id") String cateId);

    /**
     * Answers the ranking categories, with no parameters.
     */
    @GET("v1/media/rank/cates")
    Call<ApiResponse<List<MediaRankLeftBean>>> requestMediaRankCates();

    /**
     * page and limit are strings, passed unchanged as query values.
     */
    @GET("v1/media/rank")
    Call<ApiResponse<List<MediaRankRightBean>>> requestMediaRank(@Query("cate_id") String cateId, @Query("page") String page, @Query("limit") String limit);
}
