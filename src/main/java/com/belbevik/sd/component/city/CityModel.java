package com.belbevik.sd.component.city;

import androidx.lifecycle.MutableLiveData;

import com.belbevik.core.base.BaseViewModel;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;

import java.util.List;

/**
 * The cities: the province list the server gives (null when the request failed), and the
 * province or city chosen as the city channel.
 */
public class CityModel extends BaseViewModel {

    public final MutableLiveData<List<ProvinceBean>> mutableLiveData = new MutableLiveData<>();
    /**
     * CityAty sets this on a tap; it keeps the last choice while the app-scope model lives.
     */
    public final MutableLiveData<ProvinceBean> provinceBeanData = new MutableLiveData<>();

    public void requestCityList() {
        CityRepository.instance().requestCityList(new BaseCallBack<ApiResponse<List<ProvinceBean>>>() {
            @Override
            public void onSdSuccess(ApiResponse<List<ProvinceBean>> response) {
                // A status other than 1 posts null, like an error. On success the data itself may
                // still be null.
                mutableLiveData.postValue(response.getStatus() == 1 ? response.getData() : null);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                mutableLiveData.postValue(null);
            }
        });
    }
}
