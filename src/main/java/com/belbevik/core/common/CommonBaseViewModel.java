package com.belbevik.core.common;

import androidx.lifecycle.MutableLiveData;

import com.belbevik.core.base.BaseViewModel;
import com.belbevik.core.bean.UpdateBean;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;
import com.belbevik.core.util.AppUtils;
import com.tencent.mmkv.MMKV;

/**
 * The version check: versionLiveData receives the newer version the server offers, or null when
 * this one is the newest or the check failed.
 */
public class CommonBaseViewModel extends BaseViewModel {

    /**
     * Posted from the request callback, so observers get the value on the main thread.
     */
    public final MutableLiveData<UpdateBean> versionLiveData = new MutableLiveData<>();

    /** Asks the server for a newer version; the time of the check and a required update are kept in MMKV. */
    public void checkVersion() {
        CommonBaseRepository.instance().checkVersion(AppUtils.getAppVersionName(),
                new BaseCallBack<ApiResponse<UpdateBean>>() {
                    @Override
                    public void onSdSuccess(ApiResponse<UpdateBean> response) {
                        // Only status 1 carries an offer; any other status counts as no newer
                        // version.
                        UpdateBean bean = response.getStatus() == 1 ? response.getData() : null;
                        MMKV mmkv = MMKV.defaultMMKV();
                        // Seconds since the epoch as an int: 1700000000000 ms is stored as
                        // 1700000000.
                        mmkv.encode("check_version_time", (int) (System.currentTimeMillis() / 1000));
                        // Reset to false whenever no required update is offered, so an earlier
                        // flag does not linger.
                        mmkv.encode("force_to_update", bean != null && bean.isForce());
                        // Null tells observers there is nothing to update to.
                        versionLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        // A failed check writes nothing to MMKV, so the last check time stays as
                        // it was.
                        versionLiveData.postValue(null);
                    }
                });
    }
}
