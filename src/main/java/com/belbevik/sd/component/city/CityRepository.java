/*
 * Holds one shared instance that passes ApiApp's city-list call to BaseRepository.requestData
 * together with the caller's callback. CityModel reaches it through instance().
 */
package com.belbevik.sd.component.city;

import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;
import com.belbevik.sd.net.ApiApp;

import java.util.List;

/**
 * The city requests, for CityModel.
 */
public class CityRepository extends BaseRepository {

    private static final CityRepository REPOSITORY = new CityRepository();

    public static CityRepository instance() {
        return REPOSITORY;
    }

    public void requestCityList(BaseCallBack<ApiResponse<List<ProvinceBean>>> callBack) {
        requestData(ApiApp.init().requestCityList(), callBack);
    }
}
