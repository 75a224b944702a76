package com.belbevik.component_login;

import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseViewModel;
import com.belbevik.core.bean.LoginCodeBean;
import com.belbevik.core.db.UserDatabase;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.net.BaseCallBack;
import com.blankj.utilcode.util.ToastUtils;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import okhttp3.RequestBody;

/**
 * Codes, sign-in and account cancellation. Each answer is posted (null when it failed, after the
 * server's message is shown), so the page can close its progress dialog either way.
 */
public class LoginViewModel extends BaseViewModel {

    /** The key of a sent code. */
    public final UnPeekLiveData<LoginCodeBean> codeLiveData = nullable();
    /** The signed-in user, already stored. */
    public final UnPeekLiveData<UserEntity> loginLiveData = nullable();
    /** The server's message once the account is cancelled. */
    public final UnPeekLiveData<String> logoutLiveData = nullable();

    /**
     * Null must be allowed, because every failure posts null so the page can close its dialog.
     */
    private static <T> UnPeekLiveData<T> nullable() {
        return new UnPeekLiveData.Builder<T>().setAllowNullValue(true).create();
    }

    public void sendCode(RequestBody body) {
        LoginRepository.instance().sendCode(body, new Answer<>(codeLiveData));
    }

    public void login(RequestBody body) {
        LoginRepository.instance().login(body, new UserAnswer());
    }

    public void passwdLogin(RequestBody body) {
        LoginRepository.instance().passwdLogin(body, new UserAnswer());
    }

    /**
     * Shares codeLiveData with sendCode, so a page observing it gets both kinds of code answer.
     */
    public void sendLogoutCode() {
        LoginRepository.instance().sendLogoutCode(new Answer<>(codeLiveData));
    }

    public void logout(RequestBody body) {
        LoginRepository.instance().logout(body, new Answer<>(logoutLiveData));
    }

    /** Posts the data of a successful answer; otherwise shows why and posts null. */
    private static class Answer<T> extends BaseCallBack<ApiResponse<T>> {

        private final UnPeekLiveData<T> target;

        Answer(UnPeekLiveData<T> target) {
            this.target = target;
        }

        /**
         * Status 1 means success; any other status shows the server's msg and posts null.
         */
        @Override
        public void onSdSuccess(ApiResponse<T> response) {
            if (response.getStatus() == 1) {
                // Uses postValue, not setValue, since this may run off the main thread.
                target.postValue(accept(response.getData()));
            } else {
                ToastUtils.showShort(response.getMsg());
                target.postValue(null);
            }
        }

        @Override
        public void onError(String error) {
            super.onError(error);
            ToastUtils.showShort("网络异常，请稍后重试");
            target.postValue(null);
        }

        /**
         * A hook between success and posting; the default posts the data unchanged.
         */
        T accept(T data) {
            return data;
        }
    }

    /** Stores the signed-in user before posting it. */
    private class UserAnswer extends Answer<UserEntity> {

        /**
         * An inner, not static, class so that it can reach loginLiveData.
         */
        UserAnswer() {
            super(loginLiveData);
        }

        @Override
        UserEntity accept(UserEntity user) {
            // Stored in the database and in BaseApp before posting, so observers find the user
            // already saved.
            UserDatabase.getInstance().getUserDao().updateUser(user);
            BaseApp.getInstance().setUserEntity(user);
            return user;
        }
    }
}
