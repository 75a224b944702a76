package com.belbevik.component_subscibe.subsdetails;

import com.belbevik.component_subscibe.SubsDetail;
import com.belbevik.core.base.BaseViewModel;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;
import com.blankj.utilcode.util.ToastUtils;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

/**
 * Follows or stops following an account. An accepted change posts the server's state of the
 * account (id, fans, is_subscribe); a refused or failed one shows why and posts nothing.
 */
public class SubscribeModel extends BaseViewModel {

    /**
     * UnPeekLiveData does not replay the last state to an observer that joins later. A page made
     * afterwards therefore does not act on an old change.
     */
    public final UnPeekLiveData<SubsDetail> stateData = new UnPeekLiveData<>();

    public void subscribe(String id, boolean subscribe) {
        SubsRepository.instance().subscribe(id, subscribe, new BaseCallBack<ApiResponse<SubsDetail>>() {
            @Override
            public void onSdSuccess(ApiResponse<SubsDetail> response) {
                // Only status 1 with data counts as accepted. Status 1 without data is shown like
                // a refusal, with the server's msg.
                if (response.getStatus() == 1 && response.getData() != null) {
                    stateData.postValue(response.getData());
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                // The base handling runs first, then the fixed network toast.
                super.onError(error);
                ToastUtils.showShort("网络异常，请稍后重试");
            }
        });
    }
}
