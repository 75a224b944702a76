/*
 * Exercises SystemSettingAty's rows against a per-test server, with the router set to this app.
 * The rows covered are font size, cache clearing, the version check, the push switch, the web
 * pages behind three rows, and two kinds of sign-out. Most tests open the screen with a null
 * intent, tap a row and accept the latest dialog through confirm. They then check the activity,
 * the app's shared view models, MMKV, the cookie jar and the server. The font test reopens the
 * screen from the intent it started, and another test recreates the screen after a version check.
 */
package com.belbevik.component_users.ui;

import static com.belbevik.host.Host.click;
import static com.belbevik.host.Host.find;
import static com.belbevik.component_users.UserCentreHost.serverKnows;
import static com.belbevik.component_users.UserCentreHost.signIn;
import static com.belbevik.component_users.UserCentreHost.storedUsers;
import static com.belbevik.host.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belbevik.component_users.R;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseVMProvider;
import com.belbevik.core.js.WebAty;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.net.BaseApi;
import com.belbevik.core.util.MobPushUtil;
import com.belbevik.core.vm.AppUserViewModel;
import com.belbevik.core.vm.FontSizeViewModel;
import com.belbevik.host.Host;
import com.belbevik.server.StandInServer;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;
import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class SystemSettingAtyTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.routerOnThisApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * open(null) is the plain entry. The font test passes the restart intent that the screen
     * itself started.
     */
    private static SystemSettingAty open(Intent intent) {
        return Robolectric.buildActivity(SystemSettingAty.class, intent).setup().get();
    }

    /** Confirms the dialog shown last. */
    private static void confirm() {
        // Only the most recently shown dialog is reached, so confirm must come right after the tap
        // that opened the question.
        click(ShadowDialog.getLatestDialog().findViewById(com.belbevik.core.R.id.dialog_positive));
    }

    @Test
    public void theChosenFontSizeSurvivesARestart() {
        SystemSettingAty aty = open(null);
        assertEquals("标准", aty.txtFontSize.getText().toString());
        click(aty.txtFontSize);
        // Choosing radio_big in the font dialog updates the row and the app-wide FontSizeViewModel
        // at once, before any restart.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.radio_big));
        assertEquals("大号", aty.txtFontSize.getText().toString());
        assertEquals(R.style.Text_Big, (int) BaseVMProvider.getAppVM(FontSizeViewModel.class).sizeLiveData.getValue());
        // Choosing a size opens a second dialog, the restart prompt, which confirm then accepts.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("修改字号大小需要重启才能生效",
                ((TextView) prompt.findViewById(com.belbevik.core.R.id.dialog_title)).getText().toString());

        // Confirming finishes this screen and starts a fresh SystemSettingAty. Opening that intent
        // shows the kept size, and MMKV holds it under fontTheme as the style id.
        confirm();
        assertTrue(aty.isFinishing());
        Intent restart = shadowOf(aty).getNextStartedActivity();
        assertEquals(SystemSettingAty.class.getName(), restart.getComponent().getClassName());
        assertEquals("大号", open(restart).txtFontSize.getText().toString());
        assertEquals(R.style.Text_Big, MMKV.defaultMMKV().decodeInt("fontTheme"));
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // 2048 zero bytes make the row read 2048 / 1024 = 2.00KB before clearing and 0.00B after.
        Files.write(new File(cache, "page.tmp").toPath(), new byte[2048]);
        SystemSettingAty aty = open(null);
        assertEquals("2.00KB", aty.txtCache.getText().toString());
        click(aty.txtCache);
        confirm();
        assertEquals("0.00B", aty.txtCache.getText().toString());
        // The file itself must be gone from the cache directory, not just the label.
        assertEquals(0, cache.list().length);
    }

    @Test
    public void theVersionCheckWithNoUpdateSaysSo() {
        SystemSettingAty aty = open(null);
        assertEquals("1.0(2.0.4)", aty.txtVersion.getText().toString());
        click(aty.txtVersion);
        // With no newer version the check only toasts: no dialog stays showing and no fragment
        // tagged update is added.
        Host.await(() -> "当前已是最新版本".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(aty.getSupportFragmentManager().findFragmentByTag("update"));
    }

    @Test
    public void aRecreatedScreenTakesTheKeptVersionResult() {
        ActivityController<SystemSettingAty> screen = Robolectric.buildActivity(SystemSettingAty.class).setup();
        click(screen.get().txtVersion);
        Host.await(() -> "当前已是最新版本".equals(toast()));
        // recreate rebuilds the activity after the version result has arrived. The new instance
        // must not finish on taking that kept result.
        assertFalse(screen.recreate().get().isFinishing());
    }

    @Test
    public void aNewerVersionIsOffered() {
        // Raising the server's version above the app's makes the check add the update fragment,
        // whose title names the new version.
        server.data().getAsJsonObject("appVersion").addProperty("version", "1.10");
        SystemSettingAty aty = open(null);
        click(aty.txtVersion);
        Host.await(() -> aty.getSupportFragmentManager().findFragmentByTag("update") != null);
        DialogFragment update = (DialogFragment) aty.getSupportFragmentManager().findFragmentByTag("update");
        assertEquals("发现新版本 1.10", ((TextView) update.requireView().findViewById(R.id.txt_update_title)).getText().toString());
        // The check also stores a positive time under check_version_time.
        assertTrue(MMKV.defaultMMKV().decodeInt("check_version_time") > 0);
    }

    @Test
    public void switchingPushOffStopsBothServices() {
        SystemSettingAty aty = open(null);
        assertTrue(aty.pushSwitch.isChecked());
        // setChecked fires the switch's listener without a tap. Switching off stops both JPush and
        // MobPush, and a newly opened screen shows the switch off.
        aty.pushSwitch.setChecked(false);
        assertTrue(JPushInterface.isPushStopped(aty));
        assertTrue(MobPushUtil.isPushStopped());
        assertFalse(open(null).pushSwitch.isChecked());

        aty.pushSwitch.setChecked(true);
        // Switching back on must restart both services; if either is still stopped, the test
        // fails.
        assertFalse(JPushInterface.isPushStopped(aty) || MobPushUtil.isPushStopped());
    }

    @Test
    public void thePrivacyAgreementAndAboutPagesOpenAsWebPages() {
        SystemSettingAty aty = open(null);
        String[] rows = {"隐私政策", "用户协议", "关于我们"};
        // The urls entries pair by index with the rows. Each is appended to ApiConstance.API_CORE
        // and carries BaseApp.orgid. The first two also carry __SHARE_DISABLE__=1, the about page
        // does not.
        String[] urls = {"v1/app/about/privacy_policy?orgid=" + BaseApp.orgid + "&__SHARE_DISABLE__=1",
                "v1/app/about/agreement?orgid=" + BaseApp.orgid + "&__SHARE_DISABLE__=1",
                "v1/app/about?_orgid_=" + BaseApp.orgid};
        for (int i = 0; i < rows.length; i++) {
            click(find(aty.getWindow().getDecorView(), rows[i]));
            Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(WebAty.class.getName(), page.getComponent().getClassName());
            assertEquals(ApiConstance.API_CORE + urls[i], page.getStringExtra("url"));
        }
    }

    @Test
    public void signingOutEndsTheSessionHereAndOnTheServer() throws Exception {
        // signIn returns the session token, used later to ask whether the server still knows the
        // session.
        String token = signIn(server, 101);
        SystemSettingAty aty = open(null);
        click(aty.findViewById(R.id.txt_logout));
        confirm();
        // The wait ends when the user entity is null. Every store is checked after that: the
        // toast, the server, the cookie jar for HOST, the user view model and the stored users.
        Host.await(() -> BaseApp.getInstance().getUserEntity() == null);

        assertEquals("已退出登录", toast());
        assertFalse(serverKnows(token));
        assertTrue(BaseApi.COOKIE_JAR.loadForRequest(HttpUrl.get(ApiConstance.HOST)).isEmpty());
        assertNull(BaseVMProvider.getAppVM(AppUserViewModel.class).userLiveData.getValue());
        assertEquals(0, storedUsers());
    }

    @Test
    public void removingTheLocalAccountLeavesTheServerAlone() throws Exception {
        // Unlike signing out, txt_forever_logout clears the local user and finishes the screen,
        // but the server keeps the token.
        String token = signIn(server, 101);
        SystemSettingAty aty = open(null);
        click(aty.findViewById(R.id.txt_forever_logout));
        confirm();
        Host.await(() -> BaseVMProvider.getAppVM(AppUserViewModel.class).userLiveData.getValue() == null);

        assertTrue(aty.isFinishing());
        assertNull(BaseApp.getInstance().getUserEntity());
        assertEquals(0, storedUsers());
        assertTrue(serverKnows(token));
    }

    @Test
    public void cancellingTheQuestionClosesIt() {
        click(open(null).findViewById(R.id.txt_logout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The negative button only dismisses the question.
        click(dialog.findViewById(com.belbevik.core.R.id.dialog_negtive));
        assertFalse(dialog.isShowing());
    }
}
