/*
 * Single eagerly created instance that turns each request into an ApiApp call and passes it, with
 * the caller's callback, to the inherited requestData; request forwards the key to
 * requestChannelList.
 */
package com.belbevik.sd.component.main.news;

import com.google.gson.JsonObject;
import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;
import com.belbevik.sd.net.ApiApp;

public class NewsFgtRepository extends BaseRepository {

    private static final NewsFgtRepository REPOSITORY = new NewsFgtRepository();

    public static NewsFgtRepository instance() {
        return REPOSITORY;
    }

    public void request(BaseCallBack<ApiResponse> callback, String key) {
        requestData(ApiApp.init().requestChannelList(key), callback);
    }

    public void requestConfig(BaseCallBack<JsonObject> callback) {
        requestData(ApiApp.init().requestBaseconfig(), callback);
    }

}
