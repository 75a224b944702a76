/*
 * Drives sign-in by SMS code or by password on one screen. showMode swaps the visible field group
 * and sets passwdMode. onClick and login check the input, build a JSON body and call
 * LoginViewModel. A code answer sets codeKey, which a later code login sends back, and starts the
 * countdown. A login answer hands the user to appUserViewModel, stores the phone and finishes the
 * page.
 */
package com.belbevik.component_login;

import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.util.AppUtils;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.view.EpProgressDialog;
import com.belbevik.core.vm.AppUserViewModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sign-in page: phone and SMS code (the default), or phone and password. The agreement must be
 * ticked; a signed-in user is stored, handed to the app and the page closes.
 */
@Route(path = "/login/login")
public class LoginAty extends BaseAty {

    /**
     * These views are bound by Butter Knife. The annotations use R2 ids because a library module's
     * R ids are not compile-time constants.
     */
    @BindView(R2.id.txt_login_title)
    TextView txtLoginTitle;
    @BindView(R2.id.txt_phone_hint)
    TextView txtPhoneHint;
    @BindView(R2.id.txt_username)
    EditText txtUsername;
    @BindView(R2.id.txt_code)
    EditText txtCode;
    @BindView(R2.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R2.id.bt_login)
    Button btLogin;
    @BindView(R2.id.img_username_clear)
    ImageView imgUsernameClear;
    @BindView(R2.id.group_code)
    Group groupCode;
    @BindView(R2.id.img_code_clear)
    ImageView imgCodeClear;
    @BindView(R2.id.txt_passwd)
    EditText txtPasswd;
    @BindView(R2.id.group_passwd)
    Group groupPasswd;
    @BindView(R2.id.txt_passwd_hint)
    TextView txtPasswdHint;
    @BindView(R2.id.txt_forget_passwd)
    TextView txtForgetPasswd;
    @BindView(R2.id.bt_passwd_login)
    TextView btPasswdLogin;
    @BindView(R2.id.bt_register)
    TextView btRegister;
    @BindView(R2.id.bt_phone_login)
    TextView btPhoneLogin;
    @BindView(R2.id.group_third_login)
    Group groupThirdLogin;
    @BindView(R2.id.guideline_code)
    Guideline guidelineCode;
    @BindView(R2.id.guideline_passwd)
    Guideline guidelinePasswd;
    @BindView(R2.id.check_agree)
    CheckBox checkAgree;
    @BindView(R2.id.txt_protocol)
    TextView txtProtocol;
    @BindView(R2.id.group_protocol)
    Group groupProtocol;

    private LoginViewModel loginViewModel;
    private AppUserViewModel appUserViewModel;
    private EpProgressDialog progressDialog;
    /**
     * Key taken from the latest code answer; it stays null until a code has been requested, and a
     * code login sends it as key.
     */
    private String codeKey;
    /**
     * True while the password fields are shown; login reads it to choose both the body fields and
     * the request.
     */
    private boolean passwdMode;

    /**
     * Created with the activity on the main thread, so the countdown runs there and may touch
     * views.
     */
    private final Handler handler = new Handler();
    /**
     * Seconds left before another code may be requested; the count resets to 60 when it ends.
     */
    private int remainTime = 60;
    private final Runnable countTime = new Runnable() {
        @Override
        public void run() {
            // Trace: each tick shows the current value and then decrements it, so the label reads
            // 60, 59 … 1 one second apart. The run after 1 sees 0, restores the send label,
            // re-enables the view and resets the count.
            if (remainTime > 0) {
                txtGetCode.setText(String.format("重新发送（%ds）", remainTime));
                txtGetCode.setEnabled(false);
                remainTime--;
                handler.postDelayed(this, 1000);
            } else {
                txtGetCode.setText(R.string.send_code);
                txtGetCode.setEnabled(true);
                remainTime = 60;
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.aty_login;
    }

    @Override
    protected void init() {
        super.init();
        loginViewModel = getAtyScopeVM(LoginViewModel.class);
        appUserViewModel = getAppScopeVM(AppUserViewModel.class);
        // Opens the agreement page under the web key, with the org id and __SHARE_DISABLE__=1 in
        // the query.
        txtProtocol.setOnClickListener(v -> AtyIntent.to("web", ApiConstance.API_CORE
                + "v1/app/about/agreement?orgid=" + AppUtils.getOrgId() + "&__SHARE_DISABLE__=1"));
        // Code mode is the starting mode; this call also sets passwdMode and the visibility of
        // both field groups.
        showMode(false);

        loginViewModel.codeLiveData.observe(this, bean -> {
            // Dismissed before the null check because the view model posts null on failure, and
            // the dialog must close either way.
            dismissProgress();
            if (bean == null) return;
            // "key||message": the key goes back with the code, the message is shown.
            String[] parts = bean.getToken().split("\\|\\|", 2);
            // With limit 2, "k1||sent||ok" gives the key k1 and the message "sent||ok"; a token
            // without || becomes the whole key, and no toast shows.
            codeKey = parts[0];
            if (parts.length > 1 && !parts[1].isEmpty()) ToastUtils.showShort(parts[1]);
            handler.post(countTime);
        });
        loginViewModel.loginLiveData.observe(this, user -> {
            dismissProgress();
            if (user == null) return;
            // postValue delivers later on the main thread, so observers of the app user see it
            // after this callback returns.
            appUserViewModel.userLiveData.postValue(user);
            mmkv.encode("username", phone());
            finish();
        });
    }

    @OnTextChanged(R2.id.txt_username)
    void txtUsername(CharSequence text) {
        imgUsernameClear.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @OnTextChanged(R2.id.txt_code)
    void txtCode(CharSequence text) {
        imgCodeClear.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @OnCheckedChanged(R2.id.chk_passwd_show)
    void chkPasswdShow(boolean show) {
        txtPasswd.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Swapping the transformation method moves the cursor, so it is put back at the end of the
        // text.
        txtPasswd.setSelection(txtPasswd.length());
    }

    @OnClick({R2.id.txt_get_code, R2.id.bt_login, R2.id.img_username_clear, R2.id.img_code_clear,
            R2.id.txt_forget_passwd, R2.id.bt_passwd_login, R2.id.bt_register, R2.id.bt_phone_login,
            R2.id.img_back, R2.id.img_wx, R2.id.img_qq, R2.id.img_weibo, R2.id.img_douyin,
            R2.id.img_onekey_login})
    public void onClick(View v) {
        // Ids are compared against R, not R2; at runtime both hold the same values.
        int id = v.getId();
        if (id == R.id.txt_get_code) {
            if (!checkPhone()) return;
            JsonObject json = new JsonObject();
            json.addProperty("mobile", phone());
            showProgress();
            loginViewModel.sendCode(jsonBody(json));
        } else if (id == R.id.bt_login) {
            login();
        } else if (id == R.id.img_username_clear) {
            txtUsername.setText("");
        } else if (id == R.id.img_code_clear) {
            txtCode.setText("");
        } else if (id == R.id.bt_passwd_login) {
            showMode(true);
        } else if (id == R.id.bt_phone_login) {
            showMode(false);
        } else if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.txt_forget_passwd || id == R.id.bt_register) {
            // The forgotten-password and register links are not offered; the toast points the user
            // to code login.
            ToastUtils.showShort("暂不支持该功能，请使用验证码登录");
        } else if (id == R.id.img_onekey_login) {
            ToastUtils.showShort("暂不支持一键登录");
        } else {
            // Only the four third-party icons reach this branch, since every other listed id is
            // matched above.
            ToastUtils.showShort("暂不支持第三方登录");
        }
    }

    /**
     * Checks run in the order phone, credential, agreement, so only the first failing check shows
     * a toast and nothing is sent.
     */
    private void login() {
        if (!checkPhone()) return;
        JsonObject json = new JsonObject();
        json.addProperty("mobile", phone());
        if (passwdMode) {
            if (TextUtils.isEmpty(txtPasswd.getText())) {
                ToastUtils.showShort("请输入密码");
                return;
            }
            json.addProperty("password", txtPasswd.getText().toString());
        } else {
            if (TextUtils.isEmpty(txtCode.getText())) {
                ToastUtils.showShort("请输入验证码");
                return;
            }
            json.addProperty("code", txtCode.getText().toString().trim());
            // Before any code request this is null.
            json.addProperty("key", codeKey);
        }
        // The agreement is checked after the fields, so an unticked box only blocks a form that is
        // otherwise complete.
        if (!checkAgree.isChecked()) {
            ToastUtils.showShort("请先阅读并同意用户协议");
            return;
        }
        showProgress();
        if (passwdMode) {
            loginViewModel.passwdLogin(jsonBody(json));
        } else {
            loginViewModel.login(jsonBody(json));
        }
    }

    /**
     * An empty number and a number failing RegexUtils.isMobileSimple each get their own toast;
     * phone() trims first, so " 13800000000 " is checked as 13800000000.
     */
    private boolean checkPhone() {
        if (TextUtils.isEmpty(phone())) {
            ToastUtils.showShort("请输入手机号");
            return false;
        }
        if (!RegexUtils.isMobileSimple(phone())) {
            ToastUtils.showShort("请输入正确的手机号");
            return false;
        }
        return true;
    }

    private String phone() {
        return txtUsername.getText().toString().trim();
    }

    /**
     * Switching back to code mode keeps any code already typed, so the clear icon follows the
     * field's current length.
     */
    private void showMode(boolean passwd) {
        passwdMode = passwd;
        txtLoginTitle.setText(passwd ? R.string.login_by_passwd : R.string.login_by_code);
        groupCode.setVisibility(passwd ? View.GONE : View.VISIBLE);
        groupPasswd.setVisibility(passwd ? View.VISIBLE : View.GONE);
        btPasswdLogin.setVisibility(passwd ? View.GONE : View.VISIBLE);
        btPhoneLogin.setVisibility(passwd ? View.VISIBLE : View.GONE);
        imgCodeClear.setVisibility(passwd || txtCode.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * OkHttp encodes the string as UTF-8 because the media type names no charset.
     */
    private static RequestBody jsonBody(JsonObject json) {
        return RequestBody.create(json.toString(), MediaType.parse("application/json"));
    }

    private void showProgress() {
        progressDialog = EpProgressDialog.createDialog(this);
        progressDialog.show();
    }

    private void dismissProgress() {
        // The field is null until the first request, and the observers call this on every answer.
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending countdown tick so it cannot update the views of a destroyed page.
        handler.removeCallbacks(countTime);
    }
}
