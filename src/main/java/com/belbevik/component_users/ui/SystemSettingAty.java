/*
 * Settings screen for cache, font size, push, version check, legal pages and sign-out. init reads
 * the saved font level from mmkv into a label and obtains app-scoped and activity-scoped view
 * models. It also shows the cache size and version, syncs the push switch with both push services
 * and observes the version-check result. The font sheet writes fontTheme and fontModel to mmkv and
 * posts the theme to the app-wide FontSizeViewModel; reload then restarts the screen. The version
 * check is split: txtVersion opens a progress dialog and starts the request, and the observer in
 * init closes it.
 */
package com.belbevik.component_users.ui;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belbevik.component_users.JPushProvider;
import com.belbevik.component_users.R;
import com.belbevik.component_users.R2;
import com.belbevik.component_users.UsersViewModel;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.bean.UpdateBean;
import com.belbevik.core.common.CommonBaseViewModel;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.util.CleanDataUtils;
import com.belbevik.core.util.LoginProvider;
import com.belbevik.core.util.MobPushUtil;
import com.belbevik.core.view.CommonDialog;
import com.belbevik.core.view.ProgressDialog;
import com.belbevik.core.view.TitleBar;
import com.belbevik.core.view.UpdateDialog;
import com.belbevik.core.vm.AppUserViewModel;
import com.belbevik.core.vm.FontSizeViewModel;

public class SystemSettingAty extends BaseAty {

    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.txt_cache)
    TextView txtCache;
    @BindView(R2.id.txt_version)
    TextView txtVersion;
    @BindView(R2.id.push_switch)
    Switch pushSwitch;
    @BindView(R2.id.txt_font_size)
    TextView txtFontSize;
    private FontSizeViewModel fontSizeViewModel;
    private AppUserViewModel appUserViewModel;
    private UsersViewModel usersViewModel;
    private CommonBaseViewModel commonBaseViewModel;
    private ProgressDialog progressDialog;
    /**
     * The style resource picked in the font sheet; it keeps its previous value, initially -1, when
     * the checked id matches none of the four radio buttons.
     */
    private int currentTheme = -1;//当前使用的主题

    String txtFont;
    @Override
    protected int getContentViewId() {
        return R.layout.aty_system_setting;
    }

    /**
     * Saved font level: 15 pairs with Text_Small, 16 with Text_Normal, 19 with Text_Big and 21
     * with Text_Large; 16 is the fallback when nothing was stored.
     */
    int fontModel = 16;
    @Override
    protected void init() {
        super.init();
        initStatusBar();
        fontSizeViewModel = getAppScopeVM(FontSizeViewModel.class);
        fontModel = mmkv.decodeInt("fontModel", 16);
        // Any stored value other than 15, 19 or 21, including 16 or an unexpected number, shows
        // the standard label; for example, a stored 19 shows the large label.
        if (fontModel == 15) {
            txtFont = "小号";
        } else if (fontModel == 19) {
            txtFont = "大号";
        }else if (fontModel == 21) {
            txtFont = "特大号";
        }else {
            txtFont = "标准";
        }
        txtFontSize.setText(txtFont);

        titleBar.setMiddleTitle("系统设置");
        // appUserViewModel is shared app-wide, while usersViewModel and commonBaseViewModel belong
        // to this activity; forever-logout clears the user in both scopes.
        appUserViewModel = getAppScopeVM(AppUserViewModel.class);
        usersViewModel = getAtyScopeVM(UsersViewModel.class);
        commonBaseViewModel = getAtyScopeVM(CommonBaseViewModel.class);

        txtCache.setText(CleanDataUtils.getTotalCacheSize(getApplicationContext()));
        // The app's version name is shown followed by a fixed parenthesised string.
        txtVersion.setText(AppUtils.getAppVersionName() + "(2.0.4)");
        JPushProvider jPushProvider = (JPushProvider) ARouter.getInstance().build("/main/jpush").navigation();
        // The switch starts on only if neither JPush nor MobPush reports being stopped; a single
        // stopped service turns it off.
        pushSwitch.setChecked(!jPushProvider.isPushStopped() && !MobPushUtil.isPushStopped());
        // The listener is attached after setChecked, so setting the initial state does not restart
        // or stop either service.
        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.i("TAG", "onCheckedChanged: "+isChecked);
                // Both services are switched together, so their state follows the single switch.
                if (isChecked) {
                    MobPushUtil.restartMobPush();//重启mob推送
                    jPushProvider.restartJPush();//重启JPush推送
                } else {
                    MobPushUtil.stopMobPush();//关闭mob推送
                    jPushProvider.stopJPush();//关闭JPush推送
                }
            }
        });

        // A null UpdateBean means there is no newer version and gives a toast; any other value
        // opens the update dialog.
        commonBaseViewModel.versionLiveData.observe(this, new Observer<UpdateBean>() {
            @Override
            public void onChanged(UpdateBean updateBean) {
                // progressDialog is only created in txtVersion; a recreated screen gets the kept
                // result without one.
                if (progressDialog != null) progressDialog.close();
                if (updateBean != null) {
                    UpdateDialog dialog = new UpdateDialog(updateBean);
                    dialog.show(getSupportFragmentManager(),"update");
                }else{
                    ToastUtils.showShort("当前已是最新版本");
                }
            }
        });
    }

    @OnClick(R2.id.txt_cache)
    void txtCache(){
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("确定要清除吗?");
        // The dialog is shown before its listener is set; the positive button clears the cache and
        // then recomputes the size text so the label shows what is left.
        dialog.show();
        dialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                CleanDataUtils.clearAllCache(getApplicationContext());
                txtCache.setText(CleanDataUtils.getTotalCacheSize(getApplicationContext()));
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {

            }

            @Override
            public void onDialogDismiss() {

            }
        });
    }
    @OnClick(R2.id.txt_font_size)
    void txtFontSize(){
        BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        sheetDialog.setContentView(R.layout.layout_text_size);
        RadioGroup radioGroup = sheetDialog.findViewById(R.id.group_size);
        // Each radio id maps to a text style and a font level; an unknown id leaves both at their
        // previous values.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_small) {
                currentTheme = R.style.Text_Small;
                fontModel = 15;
            } else if (checkedId == R.id.radio_normal) {
                currentTheme = R.style.Text_Normal;
                fontModel = 16;
            } else if (checkedId == R.id.radio_big) {
                currentTheme = R.style.Text_Big;
                fontModel = 19;
            }else if (checkedId == R.id.radio_large) {
                currentTheme = R.style.Text_Large;
                fontModel = 21;
            }

            // The theme is posted on every selection, before the change check below.
            fontSizeViewModel.sizeLiveData.postValue(currentTheme);

            RadioButton button = group.findViewById(checkedId);
            // Settings are saved and the restart prompt is shown only when the chosen label
            // differs from the current one. Example: the label is standard and radio_big is
            // chosen; currentTheme becomes Text_Big and fontModel becomes 19, both go to mmkv, and
            // the dialog offers a reload. init later reads 19 back into the large label.
            if(!txtFontSize.getText().equals(button.getText())) {
                txtFontSize.setText(button.getText());
                mmkv.encode("fontTheme", currentTheme);
                mmkv.encode("fontModel", fontModel);
                CommonDialog dialog = new CommonDialog(this);
                dialog.setTitle("修改字号大小需要重启才能生效");
                dialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        reload();
                    }

                    @Override
                    public void onNegativeClick() {

                    }

                    @Override
                    public void onDialogDismiss() {

                    }
                }).show();
            }
            // The sheet closes after any selection, whether or not it changed anything.
            sheetDialog.dismiss();
        });
        sheetDialog.show();
    }
    /**
     * 重新加载页面
     */
    protected void reload() {
        // Reusing getIntent restarts the screen with the same extras. Zero transitions around
        // finish and start, plus FLAG_ACTIVITY_NO_ANIMATION, keep the restart from showing an exit
        // or entry animation.
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }
    void txtPush(){

        // First tries the application settings screen with package and uid extras; if starting it
        // throws, this falls back to the app's details page in system settings.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }
    }
    @OnClick(R2.id.txt_version)
    void txtVersion(){
        //检测版本更新
        progressDialog = ProgressDialog.createDialog(this);
        // The dialog is kept in a field so the versionLiveData observer can close it when the
        // result arrives.
        progressDialog.show();
        commonBaseViewModel.checkVersion();
    }
    @OnClick(R2.id.txt_private)
    void txtPrivate(){
        // The privacy page opens in the /users/web route with a URL built from API_CORE, the org
        // id and a fixed __SHARE_DISABLE__=1 parameter; the agreement page below is built the same
        // way.
        ARouter.getInstance().build("/users/web")
                .withString("url", ApiConstance.API_CORE + "v1/app/about/privacy_policy?orgid=" + com.belbevik.core.util.AppUtils.getOrgId()+"&__SHARE_DISABLE__=1")
                .navigation();
    }
    @OnClick(R2.id.txt_user_protocol)
    void txtUserProtocol(){
        ARouter.getInstance().build("/users/web")
                .withString("url", ApiConstance.API_CORE + "v1/app/about/agreement?orgid=" + com.belbevik.core.util.AppUtils.getOrgId()+"&__SHARE_DISABLE__=1")
                .navigation();
    }
    @OnClick(R2.id.txt_about_us)
    void txtAboutUs(){
        // Unlike the two legal pages, this one passes a title and uses the _orgid_ query key
        // without the share parameter.
        ARouter.getInstance().build("/users/web")
                .withString("title","关于我们")
                .withString("url", ApiConstance.API_CORE + "v1/app/about?_orgid_=" + com.belbevik.core.util.AppUtils.getOrgId())
                .navigation();
    }
    @OnClick(R2.id.txt_logout)
    void txtLogout(){
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("确定要退出吗?");
        dialog.show();
        dialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // The dialog is closed first, then sign-out is left to usersViewModel.
                dialog.dismiss();
                usersViewModel.logout();
            }

            @Override
            public void onNegativeClick() {

            }

            @Override
            public void onDialogDismiss() {

            }
        });
    }

    @OnClick(R2.id.txt_forever_logout)
    void txtForeverLogout(){
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("确定要退出吗?");
        dialog.show();
        dialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Deletes the stored user through the login provider, clears the user in the
                // app-scoped and activity-scoped LiveData and in the app singleton, then closes
                // settings. postValue delivers the nulls to observers on the main thread later,
                // not at once.
                LoginProvider loginProvider = (LoginProvider) ARouter.getInstance().build("/login/provider").navigation();
                loginProvider.deleteUser();
                appUserViewModel.userLiveData.postValue(null);
                usersViewModel.userLiveData.postValue(null);
                BaseApp.getInstance().setUserEntity(null);
                finish();
            }

            @Override
            public void onNegativeClick() {

            }

            @Override
            public void onDialogDismiss() {

            }
        });
    }
}
