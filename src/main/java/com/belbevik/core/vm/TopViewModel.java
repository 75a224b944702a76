/*
 * Both request overloads share one callback factory and one LiveData, so observers get pages from
 * either source without knowing which call produced them. A status other than 1, or a failed call,
 * posts null. A success posts a list that AnalyUtils.analysisList fills from the data's JSON text.
 */
package com.belbevik.core.vm;

import androidx.lifecycle.MutableLiveData;

import com.belbevik.core.base.BaseViewModel;
import com.belbevik.core.common.adapter.CommonNewsBean;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;
import com.belbevik.core.util.AnalyUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of an article list: the feed items of the page, an empty list past the last page, null
 * when the request failed.
 */
public class TopViewModel extends BaseViewModel {

    public final MutableLiveData<List<CommonNewsBean>> liveData = new MutableLiveData<>();

    public void request(int page, String type, String param) {
        TopRepository.instance().requestList(page, type, param, pageCallBack());
    }

    public void request(String source, int page) {
        TopRepository.instance().requestSource(source, page, pageCallBack());
    }

    private BaseCallBack<ApiResponse<JsonObject>> pageCallBack() {
        return new BaseCallBack<ApiResponse<JsonObject>>() {
            @Override
            public void onSdSuccess(ApiResponse<JsonObject> response) {
                if (response.getStatus() != 1) {
                    // postValue can be called from any thread, so the callback may run off the
                    // main thread.
                    liveData.postValue(null);
                    return;
                }
                List<CommonNewsBean> list = new ArrayList<>();
                // Status 1 with null data posts an empty list, the same signal as a page past the
                // last.
                if (response.getData() != null) AnalyUtils.analysisList(response.getData().toString(), list);
                liveData.postValue(list);
            }

            @Override
            public void onError(String error) {
                // super runs BaseCallBack's own error handling before null is posted.
                super.onError(error);
                liveData.postValue(null);
            }
        };
    }
}
