/*
 * Holds two subscription-detail requests whose results reach observers through LiveData. Each
 * method hands SubsRepository a callback, and the callback posts either a result or null.
 * requestDetail passes typed data through unchanged. requestDetailNew rebuilds its object from
 * JSON and fills its news list separately.
 */
package com.belbevik.component_subscibe.subsdetails;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.belbevik.component_subscibe.SubsDetail;
import com.belbevik.component_subscibe.SubsDetailNew;
import com.belbevik.core.base.BaseViewModel;
import com.belbevik.core.common.adapter.CommonNewsBean;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;
import com.belbevik.core.util.AnalyUtils;
import com.belbevik.core.util.JSONUtils;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubsModel extends BaseViewModel {
    /**
     * Fed by requestDetail. A success without data posts nothing, so observers keep the previous
     * value. An error posts null.
     */
    public final MutableLiveData<SubsDetail> mutableLiveData = new MutableLiveData<>();
    /**
     * Null is explicitly allowed so the null posts in requestDetailNew reach observers as its
     * failure signal.
     */
    public final UnPeekLiveData<SubsDetailNew> subsDetailNewData = new UnPeekLiveData.Builder<SubsDetailNew>()
            .setAllowNullValue(true)
            .create();

    public void requestDetail(String id) {
        SubsRepository.instance().requestDetail(new BaseCallBack<ApiResponse<SubsDetail>>() {
            @Override
            public void onPreLoad() {

            }

            @Override
            public void onSdSuccess(ApiResponse<SubsDetail> response) {
                if (response.getData() != null) {
                    mutableLiveData.postValue(response.getData());
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // postValue can be called from any thread. If several posts land before the main
                // thread runs, observers get only the latest.
                mutableLiveData.postValue(null);
            }
        }, id);
    }

    public void requestDetailNew(String id) {
        SubsRepository.instance().requestDetailNew(new BaseCallBack<ApiResponse>() {
            @Override
            public void onPreLoad() {

            }

            @Override
            public void onSdSuccess(ApiResponse response) {
                try {
                    if (response.getData() != null) {
                        // The untyped data is written back to JSON text with Gson and reparsed as
                        // a JSONObject. It then goes through JSONUtils.filterObject with the key
                        // infos before Gson reads it into SubsDetailNew.
                        Gson gson = new Gson();
                        JSONObject jsonObject = JSONUtils.filterObject(new JSONObject(gson.toJson(response.getData())),
                                "infos");
                        SubsDetailNew subsDetailNew = gson.fromJson(jsonObject.toString(),
                                SubsDetailNew.class);
                        // The lists array is rewrapped under an infos key and passed as text to
                        // AnalyUtils.analysisList, which fills list. For example, lists of three
                        // items becomes an object whose infos holds those three. The filled list
                        // then replaces the detail's lists.
                        JSONObject subObj = new JSONObject();
                        // getJSONArray throws JSONException when lists is missing or not an array.
                        // That lands in the catch below, which posts null.
                        JSONArray jsonArray = jsonObject.getJSONArray("lists");
                        subObj.put("infos", jsonArray);
                        ArrayList<CommonNewsBean> list = new ArrayList<>();
                        AnalyUtils.analysisList(subObj.toString(), list);
                        subsDetailNew.setLists(list);
                        subsDetailNewData.postValue(subsDetailNew);
                    } else {
                        subsDetailNewData.postValue(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    subsDetailNewData.postValue(null);
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                subsDetailNewData.postValue(null);
            }
        }, id);
    }
}
