/*
 * Requests a column's categories through TopRepository with the given param and posts the outcome
 * to mutableLiveData with postValue, whatever thread the callback runs on. Observers can tell
 * three cases apart: null for a failed call or a status other than 1, an empty list for success
 * without data, and the server's list otherwise.
 */
package com.belbevik.sd.component.column;

import androidx.lifecycle.MutableLiveData;

import com.belbevik.core.base.BaseViewModel;
import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;
import com.belbevik.core.vm.TopRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * A column's categories: the list the server gives (empty when it has none), null when the
 * request failed.
 */
public class ColumnModel extends BaseViewModel {

    public final MutableLiveData<List<ChannelData>> mutableLiveData = new MutableLiveData<>();

    public void requestList(String param) {
        TopRepository.instance().requestColumns(param, new BaseCallBack<ApiResponse<List<ChannelData>>>() {
            @Override
            public void onSdSuccess(ApiResponse<List<ChannelData>> response) {
                if (response.getStatus() != 1) {
                    mutableLiveData.postValue(null);
                    return;
                }
                mutableLiveData.postValue(response.getData() == null ? new ArrayList<>() : response.getData());
            }

            @Override
            public void onError(String error) {
                // The base callback's own error handling runs before null is posted.
                super.onError(error);
                mutableLiveData.postValue(null);
            }
        });
    }
}
