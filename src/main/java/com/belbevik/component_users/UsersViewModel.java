package com.belbevik.component_users;

import androidx.lifecycle.MutableLiveData;

import com.belbevik.component_users.redpacket.RedPacketCashOutEntity;
import com.belbevik.core.base.BaseViewModel;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;
import com.blankj.utilcode.util.ToastUtils;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import java.util.ArrayList;

/**
 * The signed-in user's requests. Each LiveData receives the server's answer when it succeeds; a
 * refusal or a failed request is shown as a toast and posts nothing, so the screens close only on
 * success.
 */
public class UsersViewModel extends BaseViewModel {

    /** The server's message once the cash-out account is bound. */
    public final UnPeekLiveData<String> accountLiveData = new UnPeekLiveData<>();
    /** The server's message once the cash-out account is removed. */
    public final UnPeekLiveData<String> unbindAccountLiveData = new UnPeekLiveData<>();
    /** The server's message once a cash-out is accepted. */
    public final UnPeekLiveData<String> cashOutMoneyLiveData = new UnPeekLiveData<>();
    /** One page of cash-out records. */
    public final MutableLiveData<ArrayList<RedPacketCashOutEntity>> cashOutLiveData = new MutableLiveData<>();
    /** How many of the user's messages are unread; 0 when signed out or unknown. */
    public final MutableLiveData<Integer> readMyunReadMessage = new MutableLiveData<>();

    public void bindAccount(String account, String name) {
        UsersRepository.instance().bindAccount(account, name, new MessageCallBack(accountLiveData));
    }

    public void unbindAccount() {
        UsersRepository.instance().unbindAccount(new MessageCallBack(unbindAccountLiveData));
    }

    /** Cashes out the amount in 分; it is rounded to a whole 分. */
    public void cashOutMoney(float money) {
        UsersRepository.instance().cashOutMoney(Math.round(money), new MessageCallBack(cashOutMoneyLiveData));
    }

    public void getCashOutRecord(int page, int num) {
        UsersRepository.instance().getCashOutRecord(page, num,
                new BaseCallBack<ApiResponse<ArrayList<RedPacketCashOutEntity>>>() {
                    @Override
                    public void onSdSuccess(ApiResponse<ArrayList<RedPacketCashOutEntity>> response) {
                        if (response.getStatus() == 1 && response.getData() != null) {
                            cashOutLiveData.postValue(response.getData());
                        } else {
                            ToastUtils.showShort(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        super.onError(error);
                        ToastUtils.showShort(R.string.users_request_failed);
                    }
                });
    }

    /** Asks for the unread count quietly: a refusal or a failure counts as none. */
    public void getMyunReadMessage() {
        UsersRepository.instance().getMyunReadMessage(new BaseCallBack<ApiResponse<Integer>>() {
            @Override
            public void onSdSuccess(ApiResponse<Integer> response) {
                boolean known = response.getStatus() == 1 && response.getData() != null;
                readMyunReadMessage.postValue(known ? response.getData() : 0);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                readMyunReadMessage.postValue(0);
            }
        });
    }

    /** Posts the message of a successful answer; shows the message of any other. */
    private static class MessageCallBack extends BaseCallBack<ApiResponse<Object>> {

        private final UnPeekLiveData<String> target;

        MessageCallBack(UnPeekLiveData<String> target) {
            this.target = target;
        }

        @Override
        public void onSdSuccess(ApiResponse<Object> response) {
            if (response.getStatus() == 1) {
                target.postValue(response.getMsg());
            } else {
                ToastUtils.showShort(response.getMsg());
            }
        }

        @Override
        public void onError(String error) {
            super.onError(error);
            ToastUtils.showShort(R.string.users_request_failed);
        }
    }
}
