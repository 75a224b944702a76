/*
 * Asks PoliticsRepository to run ApiPolitics' settings call and posts the settings only when the
 * status is 1 and data is present. Only this success path posts, so a failed call or an unusable
 * reply leaves mSettingData as it was.
 */
package com.belbevik.sd.component.main.politics;

import androidx.lifecycle.MutableLiveData;

import com.belbevik.component_politics.askPolitics.net.ApiPolitics;
import com.belbevik.component_politics.askPolitics.net.PoliticsRepository;
import com.belbevik.core.base.BaseViewModel;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsSettingBean;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;

/**
 * The politics settings (the politics screen's tabs); nothing is posted when they cannot be had.
 */
public class PoliticsViewModel extends BaseViewModel {

    public final MutableLiveData<PoliticsSettingBean> mSettingData = new MutableLiveData<>();

    public void requestPoliticsSetting() {
        PoliticsRepository.instance().request(ApiPolitics.getInstance().requestPoliticsSetting(),
                new BaseCallBack<ApiResponse<PoliticsSettingBean>>() {
                    @Override
                    public void onSdSuccess(ApiResponse<PoliticsSettingBean> response) {
                        if (response.getStatus() == 1 && response.getData() != null) {
                            // postValue is used, so observers get the value on the main thread
                            // even if the callback runs elsewhere.
                            mSettingData.postValue(response.getData());
                        }
                    }
                });
    }
}
