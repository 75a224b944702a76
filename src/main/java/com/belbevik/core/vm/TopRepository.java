/*
 * An eagerly created singleton that makes the feed's network calls. Each method builds a call with
 * ApiCore.init_cq(), then hands it with the caller's callback to requestData from BaseRepository.
 * The callback's generic type matches the response body of its call.
 */
package com.belbevik.core.vm;

import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.core.common.adapter.widgets.live.WidgetLiveBean;
import com.belbevik.core.net.ApiCore;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The feed's requests: article lists, a column's categories and the day's live.
 */
public class TopRepository extends BaseRepository {

    /**
     * Created when the class loads, so instance() always returns this one object.
     */
    private static final TopRepository INSTANCE = new TopRepository();

    public static TopRepository instance() {
        return INSTANCE;
    }

    public void requestList(int page, String type, String param, BaseCallBack<ApiResponse<JsonObject>> callBack) {
        // List responses arrive as a raw JsonObject, left for the caller to parse.
        requestData(ApiCore.init_cq().requestArticleList(page, type, param), callBack);
    }

    public void requestSource(String source, int page, BaseCallBack<ApiResponse<JsonObject>> callBack) {
        requestData(ApiCore.init_cq().requestSourceList(source, page), callBack);
    }

    public void requestColumns(String param, BaseCallBack<ApiResponse<List<ChannelData>>> callBack) {
        requestData(ApiCore.init_cq().requestColumnList(param), callBack);
    }

    public void requestDaylive(int widgetid, BaseCallBack<ApiResponse<WidgetLiveBean>> callBack) {
        requestData(ApiCore.init_cq().requestDaylive(widgetid), callBack);
    }
}
