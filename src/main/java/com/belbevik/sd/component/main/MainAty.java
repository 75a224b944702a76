/*
 * Builds the app's main screen around a bottom navigation bar. On creation it registers observers
 * and then starts requests for the navigation items, login state, media key, menu config, politics
 * settings and version info; several results are cached in MMKV or pushed into app-wide state.
 * When the bottom view reports a selection, the item's opentype picks the status-bar style. A
 * fragment already added under the item's icon tag is shown again; otherwise setBottomFragment
 * builds one. showFragment hides the previous fragment and shows the chosen one, tracking it in
 * currentFragment. Launch and new intents go through push, which turns notification or deep-link
 * payloads into AtyIntent.to calls.
 */
package com.belbevik.sd.component.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.belbevik.component_others.activity.PaikeFragment;
import com.belbevik.component_others.topic.TopicFragment;
import com.belbevik.component_users.MeFragment;
import com.belbevik.component_users.MessageFragment;
import com.belbevik.component_users.UsersViewModel;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.base.BaseVMProvider;
import com.belbevik.core.bean.UpdateBean;
import com.belbevik.core.common.CommonBaseViewModel;
import com.belbevik.core.common.TVColumnType;
import com.belbevik.core.common.adapter.widgets.banner.VideoModel;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsSettingBean;
import com.belbevik.core.countyserver.CountyServerFgt;
import com.belbevik.core.entity.MainNavigationEntity;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.player.ui.sdplayer.SDBasePlayer;
import com.belbevik.core.service.RadioService;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.MobRegisterIdListener;
import com.belbevik.core.view.UpdateDialog;
import com.belbevik.core.vm.AppUserViewModel;
import com.belbevik.core.vm.AtyIntentViewModel;
import com.belbevik.core.vm.FontSizeViewModel;
import com.belbevik.sd.R;
import com.belbevik.sd.R2;
import com.belbevik.sd.component.main.news.NewsFragment;
import com.belbevik.sd.component.main.politics.PoliticsViewModel;
import com.belbevik.sd.jpush.MessageExtras;
import com.belbevik.sd.view.BottomView;
import com.belbevik.sd.view.CommonDialog;
import com.lzf.easyfloat.EasyFloat;
import com.mob.pushsdk.MobPushUtils;
import com.taobao.sophix.SophixManager;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainAty extends BaseAty {

    /**
     * Bound by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R2.id.bottom_view)
    BottomView bottomView;
    private MainViewModel mainViewModel;
    private UsersViewModel usersViewModel;
    private AppUserViewModel appUserViewModel;
    private BaseApp application;
    private FragmentManager manager;
    /**
     * Latest navigation list; only the mainNavsData observer assigns it.
     */
    private List<MainNavigationEntity> data;
    /**
     * currentFragment is the fragment showFragment last made visible, and the rest hold the last
     * fragment built for each kind of tab. setBottomFragment reuses only newsFragment. Every other
     * kind gets a new instance whenever it is built, but the selection listener looks up an
     * already-added fragment by tag first.
     */
    private Fragment currentFragment, newsFragment, liveFragment, meFragment, serviceFragment, tvRadioFragment, webFragment, articleListFragment, shortVideoFragment, tvFragment, radioFragment, gaFragment, paikeFragment, articleCatesFragment, articleTabFragment, politicsFragment, messageFragment, commonArticleFragment, topicFragment;
    /**
     * True for two seconds after the first back press; exitApp exits only while it is set.
     */
    private boolean isExit = false;
    public static final String USER_AGREEMENT = "user_agreement";
    private FontSizeViewModel fontSizeViewModel;
    private int currentTheme;
    private PoliticsViewModel viewModel;
    /**
     * Starts empty, so an "osps" tab built before the politics settings arrive gets an empty tab
     * list.
     */
    private List<PoliticsSettingBean.TabBean> politicsTabs = new ArrayList<>();

    CommonDialog userDialog;

    private CommonBaseViewModel commonBaseViewModel;

    VideoModel videoModel;
    private boolean isHaveNavigationBar;
    /**
     * Used only by exitApp to clear isExit after a delay.
     */
    private static Handler handler = new Handler();

    MMKV mmkv;

    /**
     * Obtained at field initialization, before onCreate runs; its toTvLiveData carries a key that
     * selects a bottom tab.
     */
    AtyIntentViewModel model = BaseVMProvider.getAppVM(AtyIntentViewModel.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Declare privacy consent to the AMap location SDK before the rest of creation runs.
        AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
        AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
        // Created first because checkVersion and most observers below read or write it.
        mmkv = MMKV.defaultMMKV();
        // Must exist before checkVersion runs, since checkVersion calls it.
        commonBaseViewModel = getAtyScopeVM(CommonBaseViewModel.class);
        application = (BaseApp) getApplication();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Any result reaches the versionLiveData observer registered below, because LiveData hands
        // its latest value to an observer when it starts observing.
        checkVersion();

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        manager = getSupportFragmentManager();

        // Screen size is cached under "width" and "height" for later readers of the default MMKV
        // store.
        mmkv.encode("width", ScreenUtils.getScreenWidth());
        mmkv.encode("height", ScreenUtils.getScreenHeight());

        mainViewModel = getAtyScopeVM(MainViewModel.class);
        appUserViewModel = getAppScopeVM(AppUserViewModel.class);
        // The bottom view is reset only for a non-empty list; a null or empty response keeps the
        // current tabs.
        mainViewModel.mainNavsData.observe(this, response -> {
            data = response.getData();
            if (data != null && data.size() > 0) {
                bottomView.resetNavAnimation(data);
            }
        });
        // A non-null user is stored on BaseApp and posted to the app-scoped AppUserViewModel; null
        // results are ignored.
        mainViewModel.loginLivedata.observe(this, new Observer<UserEntity>() {
            @Override
            public void onChanged(UserEntity userEntity) {
                if (userEntity != null) {
                    BaseApp.getInstance().setUserEntity(userEntity);
                    appUserViewModel.userLiveData.postValue(userEntity);
                }
            }
        });

        // Stored only when non-empty, so an empty response keeps the previously cached "tvKey".
        mainViewModel.tvKeyLivedata.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!TextUtils.isEmpty(s)) {
                    mmkv.encode("tvKey", s);
                }
            }
        });

        // These requests start only after their observers are attached, so each response has a
        // receiver.
        mainViewModel.getMediaKey();
        mainViewModel.request();
        mainViewModel.isLogin();

        /*
        更多功能列表
         */
        usersViewModel = getAtyScopeVM(UsersViewModel.class);

        // The menu config is kept in two places: on the application object and as JSON text under
        // "my_menu_config".
        usersViewModel.myMenuConfigData.observe(this, new Observer<JsonObject>() {
            @Override
            public void onChanged(JsonObject jsonObject) {

                application.setMyMenuConfigData(jsonObject);
                mmkv.encode("my_menu_config", jsonObject.toString());

            }
        });

        usersViewModel.getMyFunctionList();
        usersViewModel.pushLiveData.observe(this, new Observer<JsonObject>() {
            @Override
            public void onChanged(JsonObject jsonObject) {

            }
        });
        // Once the MobPush registration id is known, it is sent with the JPush registration id as
        // a JSON body with the keys "pushkey" and "jpushkey".
        application.getMobRegistrationId(new MobRegisterIdListener() {
            @Override
            public void callback(String id) {

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("pushkey", id);
                jsonObject.addProperty("jpushkey", JPushInterface.getRegistrationID(MainAty.this));
                RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
                usersViewModel.setPushKey(requestBody);
            }
        });

        viewModel = getAtyScopeVM(PoliticsViewModel.class);
        // Settings are cached as JSON under "politicsSet", and their tabs are kept for the next
        // "osps" fragment that setBottomFragment builds.
        viewModel.mSettingData.observe(this, bean -> {
            if (bean != null) {
                //记录本地
                MMKV.defaultMMKV().encode("politicsSet", GsonUtils.toJson(bean));
                politicsTabs = bean.getTab();
                Log.e("politics", politicsTabs.toString());
            }
        });
        viewModel.requestPoliticsSetting();

        // Every non-null UpdateBean opens a new UpdateDialog tagged "update".
        commonBaseViewModel.versionLiveData.observe(this, new Observer<UpdateBean>() {
            @Override
            public void onChanged(UpdateBean updateBean) {
                if (updateBean != null) {
                    UpdateDialog updateDialog = new UpdateDialog(updateBean);
                    updateDialog.show(getSupportFragmentManager(), "update");
                }
            }
        });


        videoModel = getAppScopeVM(VideoModel.class);


        // Decides below whether transparentNavigationBar is added to each status-bar setup.
        isHaveNavigationBar = ImmersionBar.hasNavigationBar(this);
        Log.i("wwwwww", "onCreate: " + isHaveNavigationBar);

        // Each selection calls dataBannerChange(10). "home" sends dataVideoChange(0) with a
        // transparent status bar and light icons. "mine" sends 1 and resets the bar, or makes it
        // transparent when there is no navigation bar. Every other type sends 1 and fits system
        // windows with a white bar and dark icons.
        bottomView.setOnSelectNavListener((navEntity) -> {
            videoModel.dataBannerChange(10);
            /**
             * 如果当前页面是fragment则直接显示对应fragment，就不用每次都重新创建实例
             */
            Fragment fragment = manager.findFragmentByTag(navEntity.getIcon());


            String opentype = navEntity.getOpentype();
            Log.i("TAG", "bottomView,opentype: " + opentype);
            if ("mine".equals(opentype)) {
                videoModel.dataVideoChange(1);
                if (isHaveNavigationBar) {
                    ImmersionBar.with(this).reset().init();
                } else {
                    ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().transparentNavigationBar().init();
                }
            } else if ("home".equals(opentype)) {

                videoModel.dataVideoChange(0);
                if (isHaveNavigationBar) {
                    ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(false, 0.2f).init();
                } else {
                    ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar().statusBarDarkFont(false, 0.2f).transparentNavigationBar().init();
                }
            } else {
                videoModel.dataVideoChange(1);
                if (isHaveNavigationBar) {
                    ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
                } else {
                    ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).transparentNavigationBar().init();

                }

            }

            // A new fragment is built only when no fragment is registered under this tag.
            if (fragment == null) {
                setBottomFragment(navEntity);
            } else {
                //显示已存在的fragment
                showFragment(fragment, navEntity);
            }

        });

        // An empty key is ignored; any other key is passed to bottomView.selectItem.
        model.toTvLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

                Log.i("model.toTvLiveData", "onChanged: " + s);
                if (s.isEmpty()) {
                    return;
                }
                bottomView.selectItem(s);

            }
        });

        // Handles any notification or deep-link payload carried by the launching intent.
        push(getIntent());

    }


    /**
     * 根据opentype设置fragment
     *
     * @param navEntity
     */
    private void setBottomFragment(MainNavigationEntity navEntity) {
        // Builds a fragment for each known opentype, either directly or through an ARouter path,
        // and shows it. "media" opens another screen through AtyIntent without changing the
        // visible fragment. Unknown types do nothing.
        switch (navEntity.getOpentype()) {

            case "url":
            case "webapp":
                // These two types receive navEntity.toString(), while the article types below
                // receive Gson JSON.
                webFragment = new MainCommonFragment(navEntity.toString());
                showFragment(webFragment, navEntity);
                break;
            case "article_tabs":
//                带tab头部的文章列表
                articleTabFragment = (Fragment) ARouter.getInstance().build("/core/indicator").withString("param", navEntity.getParam()).withString("title", navEntity.getTitle()).navigation();
                showFragment(articleTabFragment, navEntity);
                break;
            case "article_video":
                shortVideoFragment = new MainCommonFragment(GsonUtils.toJson(navEntity));
                showFragment(shortVideoFragment, navEntity);
                break;
            case "article_list":
                articleListFragment = new MainCommonFragment(GsonUtils.toJson(navEntity));
                showFragment(articleListFragment, navEntity);
                break;
            case "tv":
                tvFragment = (Fragment) ARouter.getInstance().build("/tv_radio/list").withSerializable("type", TVColumnType.TV).navigation();
                showFragment(tvFragment, navEntity);
                break;
            case "radio":
                radioFragment = (Fragment) ARouter.getInstance().build("/tv_radio/list").withSerializable("type", TVColumnType.RADIO).navigation();
                showFragment(radioFragment, navEntity);
                break;
            case "ga":
            case "ga_index":
                gaFragment = new GovFragment();
                showFragment(gaFragment, navEntity);
                break;
            case "live":
                liveFragment = (Fragment) ARouter.getInstance().build("/live/LiveFragment").navigation();
                showFragment(liveFragment, navEntity);
                break;
            case "snapshot":
                paikeFragment = (PaikeFragment) ARouter.getInstance().build("/other/ac/PaikeFragment").navigation();
                showFragment(paikeFragment, navEntity);
                break;
            case "articlecates":
                articleCatesFragment = (Fragment) ARouter.getInstance().build("/main/articlecates").withSerializable("item", navEntity).navigation();
                showFragment(articleCatesFragment, navEntity);
                break;
            case "articlecate":
                commonArticleFragment = (Fragment) ARouter.getInstance().build("/main/common_article").withString("param", GsonUtils.toJson(navEntity)).navigation();
                showFragment(commonArticleFragment, navEntity);
                break;
            case "osps":
                // Receives politicsTabs as it stands at build time, plus the item's param as the
                // CATEID argument.
                politicsFragment = new PoliticsFragment(politicsTabs);
                Bundle extras = new Bundle();
                extras.putString("/politics/frag/PoliticsNetFragment/CATEID", navEntity.getParam());
                politicsFragment.setArguments(extras);
                showFragment(politicsFragment, navEntity);
                break;
            case "message":
                messageFragment = new MessageFragment(3);
                showFragment(messageFragment, navEntity);
                break;
            case "radiotv":
                tvRadioFragment = new TVFragment();
                showFragment(tvRadioFragment, navEntity);
                break;
            case "newsclue":
                topicFragment = (TopicFragment) ARouter.getInstance().build("/other/topic/TopicFragment").navigation();
                showFragment(topicFragment, navEntity);
                break;
            case "mine":
                meFragment = new MeFragment();
                showFragment(meFragment, navEntity);
                break;
            case "service":
                serviceFragment = new CountyServerFgt();
                showFragment(serviceFragment, navEntity);
                break;
            case "media":
                AtyIntent.to("media_matrix");
                break;
            case "home":
                // The only case that reuses an earlier instance.
                if (newsFragment == null)
                    newsFragment = new NewsFragment();
                showFragment(newsFragment, navEntity);
                break;
            default:
                break;
        }
    }

    /**
     * Times are in epoch seconds. A check runs when more than 28800 s (8 h) have passed since the
     * stored "check_version_time", or when "force_to_update" is set. A missing time reads as 0, so
     * the first run always checks. For example, stored 1000 and now 30000 gives 29000 > 28800, so
     * it checks.
     */
    private void checkVersion() {
        long currentTime = System.currentTimeMillis() / 1000;
        if (currentTime - mmkv.decodeInt("check_version_time", 0) > 8 * 60 * 60 || mmkv.decodeBool("force_to_update", false)) {
            commonBaseViewModel.checkVersion();
        }
    }

    /**
     * Restarts this activity with the same intent, suppressing transition animations around both
     * finish and start.
     */
    protected void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    /**
     * Payloads are tried in this order: a JPush "message" extra; then a data URI with a query,
     * whose "entry" parameter is URL-decoded JSON; then a data URI without a query, whose whole
     * text is parsed as JSON with "n_extras"; then the "JMessageExtra" extra; and last MobPush's
     * parsing of the intent.
     */
    private void push(Intent intent) {


        if (intent == null) {

            Log.i("push", "intent空的");

            return;
        }


        if (!TextUtils.isEmpty(intent.getStringExtra("message"))) {
            //极光点击推送单独跳转
            NotificationMessage notificationMessage = GsonUtils.fromJson(intent.getStringExtra("message"), NotificationMessage.class);
            Log.i("jpush", "MyJpushReceiver: " + notificationMessage);
            if (notificationMessage != null) {
                // The notification's extras string is itself JSON naming the page's opentype and
                // param.
                MessageExtras messageExtras = GsonUtils.fromJson(notificationMessage.notificationExtras, MessageExtras.class);
                if (messageExtras != null) {
                    AtyIntent.to(messageExtras.getOpentype(), messageExtras.getParam());
                }
            }
        } else {
            Uri uri = intent.getData();
            Log.i("=====", "uri---: " + uri);
            try {
                if (null != uri) {
                    if (!TextUtils.isEmpty(uri.getQuery())) {
                        // Example: "?entry=" followed by URL-encoded {"opentype":...,"param":...}
                        // decodes to an object whose two fields are passed to AtyIntent.to.
                        String json = uri.getQueryParameter("entry");
                        if (!TextUtils.isEmpty(json)) {
                            JsonObject jsonObject = GsonUtils.fromJson(Uri.decode(json), JsonObject.class);
                            // Only a primitive opentype is routed; a missing "param" throws and is
                            // caught below.
                            if (jsonObject != null && jsonObject.get("opentype").isJsonPrimitive()) {
                                AtyIntent.to(jsonObject.get("opentype").getAsString(), jsonObject.get("param").getAsString());
                            }
                        }

                    } else {
                        String jMessageExtra = null, stringJsonData = null;

                        // This is the same non-null uri, so the extras fallback below runs only
                        // when its text is empty.
                        stringJsonData = intent.getData().toString();

                        Log.i("华为通知", "==" + stringJsonData);

                        if (TextUtils.isEmpty(stringJsonData) && intent.getExtras() != null) {
                            jMessageExtra = intent.getExtras().getString("JMessageExtra");
                            stringJsonData = intent.getExtras().getString("JMessageExtra");
                            Log.i("其他厂商通知", "==" + jMessageExtra);

                        }
                        if (TextUtils.isEmpty(stringJsonData)) {
                            //华为通知为空，处理Mob通知
                            JSONArray pushArray = MobPushUtils.parseMainPluginPushIntent(intent);
                            dealMobPushArray(pushArray);
                            System.out.println("-------------jsonSchemejsonA 打印查看：" + pushArray);
                        } else {
                            //华为通知不为空，处理华为通知
                            JsonObject jsonObject = GsonUtils.fromJson(stringJsonData, JsonObject.class);
                            // Routing happens only when "n_extras" is a JSON object; otherwise the
                            // payload is ignored.
                            if (jsonObject.get("n_extras") instanceof JsonObject) {
                                JsonObject n_extras = jsonObject.getAsJsonObject("n_extras");
                                if (n_extras != null) {
                                    AtyIntent.to(n_extras.get("opentype").getAsString(), n_extras.get("param").getAsString());
                                }
                            }
                        }
                    }


                } else {
                    // Without a data URI, only the "JMessageExtra" extra is checked before falling
                    // back to MobPush.
                    String jMessageExtra = null, stringJsonData = null;
                    if (intent.getExtras() != null) {
                        jMessageExtra = intent.getExtras().getString("JMessageExtra");
                        stringJsonData = intent.getExtras().getString("JMessageExtra");
                        Log.i("其他厂商通知2", "==" + jMessageExtra);
                    }

                    if (TextUtils.isEmpty(jMessageExtra)) {
                        //厂商通知为空，处理Mob通知
                        JSONArray pushArray = MobPushUtils.parseMainPluginPushIntent(intent);
                        System.out.println("-------------jsonSchemejsonA 打印查看：" + pushArray);
                        dealMobPushArray(pushArray);
                    } else {
                        //厂商通知不为空，处理厂商通知
                        JsonObject jsonObject = GsonUtils.fromJson(stringJsonData, JsonObject.class);
                        if (jsonObject.get("n_extras") instanceof JsonObject) {
                            JsonObject n_extras = jsonObject.getAsJsonObject("n_extras");
                            if (n_extras != null) {
                                AtyIntent.to(n_extras.get("opentype").getAsString(), n_extras.get("param").getAsString());
                            }
                        }
                    }
                }


            } catch (Exception e) {
                // Parse errors and missing fields in the URI and extras branches end here, so a
                // bad payload only skips routing.
                e.printStackTrace();
            }
        }


    }


    /**
     * 查询到下面设置的fragment的时候，显示出来,隐藏其他的fragment
     *
     * @param showFragment
     * @param navEntity
     */
    private void showFragment(Fragment showFragment, MainNavigationEntity navEntity) {
        // If the target is already current, the method returns before committing and the begun
        // transaction is dropped.
        FragmentTransaction transaction = manager.beginTransaction();
        if (currentFragment != null) {
            //如果点击的fragment是显示的fragment，直接返回
            if (currentFragment == showFragment) {
                return;
            }
            transaction.hide(currentFragment);
        }
        // Updated before the commit so the next call compares against the fragment being shown.
        currentFragment = showFragment;
        // Added only once, under the icon tag that the selection listener searches for.
        if (!showFragment.isAdded()) {
            transaction.add(R.id.container, showFragment, navEntity.getIcon());
        }
        // commitAllowingStateLoss does not throw when called after state has been saved.
        transaction.show(showFragment).commitAllowingStateLoss();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Routes payloads that arrive while this activity already exists.
        push(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. In a fullscreen player it does nothing here; otherwise exitApp
        // decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (SDBasePlayer.isFullScreen(this)) {
                return true;
            }
            exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitApp() {
        // A second press within two seconds stops RadioService, dismisses the "radio" float window
        // and sets "float_window". Then, if the "Sophix" flag is set, it clears the flag and kills
        // the process only if that write succeeds; otherwise it finishes the activity.
        if (isExit) {
            Log.i("RadioService", "running: " + ServiceUtils.isServiceRunning(RadioService.class));
            //关闭服务
            if (ServiceUtils.isServiceRunning(RadioService.class)) {
                ServiceUtils.stopService(RadioService.class);
            }
            //关闭悬浮窗
            if (EasyFloat.isShow("radio")) {
                EasyFloat.dismiss("radio");
            }
            mmkv.encode("float_window", true);
            if (mmkv.decodeBool("Sophix", false)) {
                if (mmkv.encode("Sophix", false)) {
                    SophixManager.getInstance().killProcessSafely();
                }
            } else {
                finish();
            }

        } else {
            // A first press shows a prompt to press again and opens the two-second window.
            ToastUtils.showShort("再按一次退出程序");
            isExit = true;
            // The reset is not cancelled by an exit, so it still clears the flag 2000 ms after the
            // first press.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        }
    }

    private void setUserAgreeDialog() {
    }

    /**
     * Opens the page of each item of a MobPush payload (null when the launch carried none).
     */
    private void dealMobPushArray(JSONArray jsonArray) {
        if (jsonArray == null) return;
        // Every object item is routed, so a payload with several items opens several pages;
        // non-object items are skipped and missing fields are passed as null.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.optJSONObject(i);
            if (item != null) {
                AtyIntent.to(item.optString("opentype", null), item.optString("param", null));
            }
        }
    }
}
