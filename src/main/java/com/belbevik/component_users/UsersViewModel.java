package com.belbevik.component_users;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.component_users.entity.LiveType;
import com.belbevik.component_users.entity.MyLiveEntity;
import com.belbevik.component_users.entity.SubscribeEntity;
import com.belbevik.component_users.redpacket.RedPacketCashOutEntity;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseVMProvider;
import com.belbevik.core.base.BaseViewModel;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseApi;
import com.belbevik.core.net.BaseCallBack;
import com.belbevik.core.net.cookie.CookieJarImpl;
import com.belbevik.core.util.LoginProvider;
import com.belbevik.core.vm.AppUserViewModel;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;

/**
 * The signed-in user's requests. Each LiveData receives the server's answer when it succeeds; a
 * refusal or a failed request is shown as a toast and posts nothing, so the screens close only on
 * success. The requests made at start (the menu, the push ids) are only logged when they fail.
 */
public class UsersViewModel extends BaseViewModel {

    /** Null once the user has signed out. */
    public final MutableLiveData<UserEntity> userLiveData = new MutableLiveData<>();
    /** The "my" page's menu configuration. */
    public final MutableLiveData<JsonObject> myMenuConfigData = new MutableLiveData<>();
    /** The server's record of the device's push ids. */
    public final MutableLiveData<JsonObject> pushLiveData = new MutableLiveData<>();
    /** The subscribed accounts of the kind last asked for. */
    public final MutableLiveData<List<SubscribeEntity>> subscribeLiveData = new MutableLiveData<>();
    /** The user's lives of the kind last asked for. */
    public final MutableLiveData<List<MyLiveEntity>> liveLiveData = new MutableLiveData<>();
    /** The server's message once the cash-out account is bound. */
    public final UnPeekLiveData<String> accountLiveData = new UnPeekLiveData<>();
    /** The server's message once the cash-out account is removed. */
    public final UnPeekLiveData<String> unbindAccountLiveData = new UnPeekLiveData<>();
    /** The server's message once a cash-out is accepted. */
    public final UnPeekLiveData<String> cashOutMoneyLiveData = new UnPeekLiveData<>();
    /** The red packet: its balance (in 分), the bound account and the cash-out rules. */
    public final MutableLiveData<JsonObject> redPacketLiveData = new MutableLiveData<>();
    /** One page of cash-out records. */
    public final MutableLiveData<ArrayList<RedPacketCashOutEntity>> cashOutLiveData = new MutableLiveData<>();
    /** How many of the user's messages are unread; 0 when signed out or unknown. */
    public final MutableLiveData<Integer> readMyunReadMessage = new MutableLiveData<>();

    /**
     * The server's message reaches accountLiveData only on status 1; any other answer is toasted
     * instead.
     */
    public void bindAccount(String account, String name) {
        UsersRepository.instance().bindAccount(account, name, new MessageCallBack(accountLiveData));
    }

    /**
     * Same rule as bindAccount, posting to unbindAccountLiveData.
     */
    public void unbindAccount() {
        UsersRepository.instance().unbindAccount(new MessageCallBack(unbindAccountLiveData));
    }

    /**
     * Signs out on the server; once it agrees, the session cookie, the stored user and the app's
     * user are cleared here too.
     */
    public void logout() {
        UsersRepository.instance().logout(new BaseCallBack<ApiResponse<Object>>() {
            @Override
            public void onSdSuccess(ApiResponse<Object> response) {
                // The message is toasted whatever the status, so a refusal still tells the user
                // why.
                ToastUtils.showShort(response.getMsg());
                // Only status 1 clears anything; a refusal leaves the cookie, the stored user and
                // the app's user as they were.
                if (response.getStatus() != 1) return;
                ((CookieJarImpl) BaseApi.COOKIE_JAR).getCookieStore().removeAllCookie();
                ((LoginProvider) ARouter.getInstance().build("/login/provider").navigation()).deleteUser();
                // BaseApp is cleared before the posts, so observers reacting to null find no user
                // left there.
                BaseApp.getInstance().setUserEntity(null);
                // Both the app-scope and this view model's userLiveData get null, so screens
                // watching either one see the sign-out.
                BaseVMProvider.getAppVM(AppUserViewModel.class).userLiveData.postValue(null);
                userLiveData.postValue(null);
            }

            @Override
            public void onError(String error) {
                // The error string itself is not toasted here, only a generic failure message.
                super.onError(error);
                ToastUtils.showShort(R.string.users_request_failed);
            }
        });
    }

    /** Subscribed accounts of one kind: 1 for the first tab, 0 for the second. */
    public void getMySubscribe(int type) {
        UsersRepository.instance().getMySubscribe(type, new DataCallBack<>(subscribeLiveData, true));
    }

    public void getMyLive(LiveType type) {
        // Locale.ROOT keeps the lower-casing fixed: under a Turkish locale PORTRAIT would become
        // "portraıt" and match no type.
        UsersRepository.instance().getMyLive(type.name().toLowerCase(Locale.ROOT), new DataCallBack<>(liveLiveData, true));
    }

    /** Asked at start, not by the user, so a failure is only logged. */
    public void getMyFunctionList() {
        UsersRepository.instance().getMyFunctionList(new DataCallBack<>(myMenuConfigData, false));
    }

    /** Sent at start, not by the user, so a failure is only logged. */
    public void setPushKey(RequestBody body) {
        UsersRepository.instance().setPushKey(body, new DataCallBack<>(pushLiveData, false));
    }

    /** Cashes out the amount in 分; it is rounded to a whole 分. */
    public void cashOutMoney(float money) {
        // Math.round(float) rounds half up to an int: 99.5 gives 100, 99.4 gives 99; amounts
        // beyond the int range clamp to its limits.
        UsersRepository.instance().cashOutMoney(Math.round(money), new MessageCallBack(cashOutMoneyLiveData));
    }

    public void getRedPacket() {
        UsersRepository.instance().getRedPacket(new DataCallBack<>(redPacketLiveData, true));
    }

    public void getCashOutRecord(int page, int num) {
        UsersRepository.instance().getCashOutRecord(page, num,
                new BaseCallBack<ApiResponse<ArrayList<RedPacketCashOutEntity>>>() {
                    @Override
                    public void onSdSuccess(ApiResponse<ArrayList<RedPacketCashOutEntity>> response) {
                        // Posted only with status 1 and data present, so the list never receives
                        // null; anything else toasts the message.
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
                // A refusal and a null count both mean unknown, and post 0, so observers always
                // get a number.
                boolean known = response.getStatus() == 1 && response.getData() != null;
                readMyunReadMessage.postValue(known ? response.getData() : 0);
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                // A failure posts 0 as well, with no toast, since the user did not ask.
                readMyunReadMessage.postValue(0);
            }
        });
    }

    /** Posts the data of a successful answer; any other is shown (or only logged when not shown). */
    private static class DataCallBack<T> extends BaseCallBack<ApiResponse<T>> {

        private final MutableLiveData<T> target;
        private final boolean shown;

        DataCallBack(MutableLiveData<T> target, boolean shown) {
            this.target = target;
            this.shown = shown;
        }

        @Override
        public void onSdSuccess(ApiResponse<T> response) {
            // With status 1 the data is posted as it is, null included.
            if (response.getStatus() == 1) {
                target.postValue(response.getData());
            } else if (shown) {
                ToastUtils.showShort(response.getMsg());
            } else {
                // Start-up requests log a refusal rather than interrupting the user.
                Log.w("UsersViewModel", "refused: " + response.getMsg());
            }
        }

        @Override
        public void onError(String error) {
            super.onError(error);
            // When not shown, a failure leaves only whatever super.onError does.
            if (shown) ToastUtils.showShort(R.string.users_request_failed);
        }
    }

    /** Posts the message of a successful answer; shows the message of any other. */
    private static class MessageCallBack extends BaseCallBack<ApiResponse<Object>> {

        /**
         * UnPeekLiveData, so a screen that starts observing later is not handed an earlier
         * message.
         */
        private final UnPeekLiveData<String> target;

        MessageCallBack(UnPeekLiveData<String> target) {
            this.target = target;
        }

        @Override
        public void onSdSuccess(ApiResponse<Object> response) {
            if (response.getStatus() == 1) {
                // On success the message is what the screen receives; the answer's data is
                // dropped.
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
