/*
 * Holds the live results of two network calls made through NewsFgtRepository: the channel list
 * response and the base configuration with its search keyword. Each call posts true to the loading
 * flag before it starts and false once it succeeds or fails. Both calls share that one flag, so it
 * tracks whichever call finished last. Results are sent with postValue, so observers get them on
 * the main thread.
 */
package com.belbevik.sd.component.main.news;

import android.util.Log;

import com.google.gson.JsonObject;
import com.belbevik.core.base.BaseViewModel;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

/**
 * 新闻列表
 */
public class NewsFgtModel extends BaseViewModel {
    /**
     * Null values are allowed because request posts null on failure, letting observers tell a
     * failed call from a response.
     */
    public final UnPeekLiveData<ApiResponse> mutableLiveData = new UnPeekLiveData.Builder<ApiResponse>().setAllowNullValue(true).create();
    public final UnPeekLiveData<String> keyWordLiveData = new UnPeekLiveData.Builder<String>().setAllowNullValue(true).create();
    public final UnPeekLiveData<JsonObject> baseConfigData = new UnPeekLiveData.Builder<JsonObject>().setAllowNullValue(true).create();
    /**
     * Set to true when a request starts and back to false after its result or error.
     */
    public final UnPeekLiveData<Boolean> loadMutableLiveData = initLoadLiveData();

    public NewsFgtModel(){}
    /**
     * 刷新列表
     */
    public void request(String key) {
        NewsFgtRepository.instance().request(new BaseCallBack<ApiResponse>() {
            @Override
            public void onPreLoad() {
                loadMutableLiveData.postValue(true);
            }

            @Override
            public void onSdSuccess(ApiResponse response) {
                mutableLiveData.postValue(response);
                loadMutableLiveData.postValue(false);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                Log.e("error", error);
                // Posting null here is the failure signal to observers of mutableLiveData; the
                // loading flag is cleared in both outcomes.
                mutableLiveData.postValue(null);
                loadMutableLiveData.postValue(false);
            }
        }, key);
    }

    public void requestConfig() {
        NewsFgtRepository.instance().requestConfig(new BaseCallBack<JsonObject>() {
            @Override
            public void onPreLoad() {
                loadMutableLiveData.postValue(true);
            }

            @Override
            public void onSdSuccess(JsonObject entity) {

                // Only the "data" object is forwarded; without "search_placeholder" the keyword is
                // null.
                JsonObject data = entity.getAsJsonObject("data");
                Log.e("qwh", "body===" + entity.toString());

                if (data != null) {
                    baseConfigData.postValue(data);
                    String key = data.has("search_placeholder") ? data.get("search_placeholder").getAsString() : null;
                    keyWordLiveData.postValue(key);
                }else {
                    // When the response has no data object, baseConfigData keeps its previous
                    // value and only the keyword is reset to null.
                    keyWordLiveData.postValue(null);
                }
                loadMutableLiveData.postValue(false);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                Log.e("error", error);
                // A failed config call only resets the keyword; baseConfigData is not touched.
                keyWordLiveData.postValue(null);
                loadMutableLiveData.postValue(false);
            }
        });
    }

}
