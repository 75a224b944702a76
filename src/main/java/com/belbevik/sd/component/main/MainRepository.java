/*
 * A single shared repository that forwards three requests (bottom navigation items, login status
 * and media key) to BaseRepository.requestData, which reports each result to the callback passed
 * in.
 */
package com.belbevik.sd.component.main;

import com.google.gson.JsonObject;
import com.belbevik.component_login.ApiLogin;
import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.entity.MainNavigationEntity;
import com.belbevik.core.net.ApiCore;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;

import java.util.List;

/**
 * 仓库只是一个接收请求数据接口，外部通过其中的请求方法进行数据请求。
 */
public class MainRepository extends BaseRepository {

    /**
     * Created eagerly at class load; instance() always returns this same object.
     */
    private static final MainRepository MAIN_REPOSITORY = new MainRepository();

    public static MainRepository instance(){
        return MAIN_REPOSITORY;
    }

    public void requestMain(BaseCallBack<ApiResponse<List<MainNavigationEntity>>> callBack){

        requestData(ApiCore.init_cq().requestBottomCartoon(),callBack);
    }

    public void isLogin(BaseCallBack<JsonObject> callBack){

        requestData(ApiLogin.getInstance().isLogin(), callBack);
    }

    public void getMediaKey(BaseCallBack<JsonObject> callBack ){

        requestData(ApiCore.init_cq().getMediaKey(), callBack);
    }
}
