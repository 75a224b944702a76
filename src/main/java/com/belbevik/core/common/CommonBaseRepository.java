/*
 * Sends the app-wide version check through BaseRepository's requestData, from one shared instance.
 */
package com.belbevik.core.common;

import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.bean.UpdateBean;
import com.belbevik.core.net.ApiCore;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;

/**
 * The app-wide requests of CommonBaseViewModel.
 */
public class CommonBaseRepository extends BaseRepository {

    private static final CommonBaseRepository INSTANCE = new CommonBaseRepository();

    public static CommonBaseRepository instance() {
        return INSTANCE;
    }

    public void checkVersion(String version, BaseCallBack<ApiResponse<UpdateBean>> callBack) {
        // The platform is always sent as "android". The callback gets the whole ApiResponse, and
        // the caller checks its status.
        requestData(ApiCore.init().checkVersion(version, "android"), callBack);
    }
}
