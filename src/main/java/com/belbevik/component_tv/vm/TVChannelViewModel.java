/*
 * Asks the repository for one kind's channels and posts a usable answer to channelsData, which the
 * page observes. The value stays with the view model, so a new observer gets the last list.
 */
package com.belbevik.component_tv.vm;

import androidx.lifecycle.MutableLiveData;

import com.belbevik.component_tv.entity.TVChannelEntity;
import com.belbevik.component_tv.repository.TVRepository;
import com.belbevik.core.base.BaseViewModel;
import com.belbevik.core.common.TVColumnType;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;

import java.util.List;

/**
 * One page's channels: a successful answer posts its list; a failed one leaves the list as it was.
 */
public class TVChannelViewModel extends BaseViewModel {

    public final MutableLiveData<List<TVChannelEntity>> channelsData = new MutableLiveData<>();

    public void requestChannels(TVColumnType type) {
        TVRepository.instance().requestChannels(type, new BaseCallBack<ApiResponse<List<TVChannelEntity>>>() {
            @Override
            public void onSdSuccess(ApiResponse<List<TVChannelEntity>> response) {
                // Only status 1 with data counts as success. Any other answer goes to the
                // callback's onError with the server's message, so it is treated like a failed
                // request.
                if (response.getStatus() == 1 && response.getData() != null) {
                    channelsData.postValue(response.getData());
                } else {
                    onError(response.getMsg());
                }
            }
        });
    }
}
