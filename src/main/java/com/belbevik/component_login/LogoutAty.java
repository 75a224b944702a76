/*
 * Screen that ends the current user's session after a verification code. Tapping txt_get_code
 * shows a progress dialog and asks LoginViewModel for a code. codeLiveData then delivers a token;
 * its key part is stored in codeKey and a 60-second resend countdown starts. Tapping bt_ensure
 * posts the typed code and codeKey as JSON to loginViewModel.logout. A non-empty reply on
 * logoutLiveData clears the HTTP and WebView cookies, the stored user and the app-wide user state,
 * then closes the screen.
 */
package com.belbevik.component_login;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.bean.LoginCodeBean;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.net.BaseApi;
import com.belbevik.core.net.cookie.CookieJarImpl;
import com.belbevik.core.util.LoginProvider;
import com.belbevik.core.view.EpProgressDialog;
import com.belbevik.core.view.TitleBar;
import com.belbevik.core.vm.AppUserViewModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LogoutAty extends BaseAty {


    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.txt_code)
    EditText txtCode;
    @BindView(R2.id.bt_ensure)
    Button btEnsure;
    @BindView(R2.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R2.id.img_code_clear)
    ImageView imgCodeClear;

    private LoginViewModel loginViewModel;
    private AppUserViewModel appUserViewModel;
    /**
     * Either the part of the token before "||" or the whole token. If no code has been requested
     * yet it is null, and Gson then sends "key" as JSON null.
     */
    private String codeKey;
    private EpProgressDialog progressDialog;
    private UserEntity userEntity;

    /**
     * Created during construction on the main thread, so countTime runs on the UI thread and can
     * update txtGetCode.
     */
    private Handler handler = new Handler();
    private int remainTime = 60;//剩余时间（秒）
    /**
     * Each run while time remains shows the seconds left, keeps the button disabled, counts down
     * by one and reposts itself one second later. Starting from 60 it shows 60 down to 1, then on
     * the next run it restores the send label, re-enables the button and resets to 60.
     */
    Runnable countTime = new Runnable() {
        @Override
        public void run() {
            if (remainTime > 0) {
                txtGetCode.setText(String.format("重新发送（%ds）", remainTime));
                txtGetCode.setEnabled(false);
                remainTime--;
                handler.postDelayed(this, 1000);
            } else {
                txtGetCode.setText(R.string.send_code);
                txtGetCode.setEnabled(true);
                remainTime = 60;
                handler.removeCallbacks(this);
            }
        }
    };


    @Override
    protected int getContentViewId() {
        return R.layout.aty_logout;
    }

    @Override
    protected void init() {
        super.init();
        titleBar.setMiddleTitle("注销登录");
        loginViewModel = getAtyScopeVM(LoginViewModel.class);
        appUserViewModel = getAppScopeVM(AppUserViewModel.class);
        userEntity = BaseApp.getInstance().getUserEntity();

        loginViewModel.codeLiveData.observe(this, new Observer<LoginCodeBean>() {
            @Override
            public void onChanged(LoginCodeBean loginCodeBean) {
                // The dialog is dismissed whatever the result. A null bean skips codeKey and the
                // countdown, so the user can tap again.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (loginCodeBean != null) {
                    String token = loginCodeBean.getToken();
                    // Example: the token "k1||sent" is split on the escaped "||" pattern, giving
                    // codeKey "k1" and a toast reading "sent".
                    if (token.contains("||")) {
                        String[] arr = token.split("\\|\\|");
                        codeKey = arr[0];
                        ToastUtils.showShort(arr[1]);
                    } else {
                        codeKey = token;
                    }

                    // The first tick disables txtGetCode, which blocks another code request until
                    // the countdown finishes.
                    handler.post(countTime);
                }
            }
        });

        loginViewModel.logoutLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // A null or empty reply leaves the user logged in with the screen open; only the
                // dialog is closed.
                if (!TextUtils.isEmpty(s)) {
                    //清除cookie
                    ((CookieJarImpl) BaseApi.COOKIE_JAR).getCookieStore().removeAllCookie();
                    //清除webview
                    CookieManager cookieManager = CookieManager.getInstance();
                    cookieManager.removeAllCookie();

                    ToastUtils.showShort(s);
                    ((LoginProvider) ARouter.getInstance().build("/login/provider").navigation()).deleteUser();
                    // postValue(null) notifies the app-scope observers that there is no user and
                    // that they should react to finishLiveData.
                    appUserViewModel.userLiveData.postValue(null);
                    appUserViewModel.finishLiveData.postValue(null);

                    BaseApp.getInstance().setUserEntity(null);
                    mmkv.remove("username");
                    finish();
                }
            }
        });
    }

    @OnTextChanged(R2.id.txt_code)
    void txtCode(CharSequence text) {
        // The clear icon and the button's text color follow whether the code field is empty. The
        // button stays clickable either way, and onClick rejects an empty code.
        if (TextUtils.isEmpty(text)) {
            imgCodeClear.setVisibility(View.GONE);
            btEnsure.setTextColor(Color.parseColor("#B1E4FA"));
        } else {
            imgCodeClear.setVisibility(View.VISIBLE);
            btEnsure.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @OnClick({R2.id.txt_get_code, R2.id.bt_ensure})
    public void onClick(View v) {
        int id = v.getId();
        // The ids are compared with R.id, while the annotations use R2.id constants for the same
        // views.
        if (id == R.id.txt_get_code) {
            progressDialog = EpProgressDialog.createDialog(this);
            progressDialog.show();
            loginViewModel.sendLogoutCode();
        } else if (id == R.id.bt_ensure) {
            if (TextUtils.isEmpty(txtCode.getText())) {
                ToastUtils.showShort("请输入验证码");
                return;
            }
            progressDialog = EpProgressDialog.createDialog(this);
            progressDialog.show();
            logout();
        }
    }

    private void logout() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", txtCode.getText().toString());
        jsonObject.addProperty("key", codeKey);

        // Sends a body of the form {"code": typed text, "key": codeKey} as application/json.
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        loginViewModel.logout(body);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending countdown tick so that it cannot run against this screen's views
        // after it is destroyed.
        handler.removeCallbacks(countTime);
    }
}
