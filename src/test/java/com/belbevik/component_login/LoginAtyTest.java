/*
 * Runs LoginAty under Robolectric against a local test server that setUp starts and tearDown
 * stops, with routing set to this app before the activity is built. Tests drive the views directly
 * and read results from toasts, from whether the activity finishes, and from the stored user in
 * BaseApp, AppUserViewModel, MMKV and UserDatabase. sendCode takes the SMS code from the newest
 * entry of server.log. A restart is simulated by reloading the cookie store and clearing the user
 * before starting MainAty.
 */
package com.belbevik.component_login;

import static com.belbevik.host.Host.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseVMProvider;
import com.belbevik.core.db.UserDatabase;
import com.belbevik.component_users.ui.SystemSettingAty;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.net.BaseApi;
import com.belbevik.core.net.cookie.CookieJarImpl;
import com.belbevik.core.net.cookie.SharedPrefsCookieStore;
import com.belbevik.sd.component.main.MainAty;
import com.belbevik.core.vm.AppUserViewModel;
import com.belbevik.host.Host;
import com.belbevik.server.StandInServer;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class LoginAtyTest {

    private StandInServer server;
    private LoginAty aty;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.routerOnThisApp();
        // setup() takes the activity through create, start and resume, so its views can be clicked
        // at once.
        aty = Robolectric.buildActivity(LoginAty.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String sendCode(String phone) {
        aty.txtUsername.setText(phone);
        click(aty.txtGetCode);
        Host.await(() -> !aty.txtGetCode.isEnabled());
        // The disabled button is taken as the sign that the send was logged. The code is the text
        // after the last space; for example, an entry ending ' 123456' gives '123456'.
        String sms = server.log.get(server.log.size() - 1);
        return sms.substring(sms.lastIndexOf(' ') + 1);
    }

    @Test
    public void codeLoginStoresTheUserAndCloses() {
        String code = sendCode("13800000001");
        // The toast shows the phone number with its middle four digits starred.
        assertEquals("验证码已发送至138****0001", Host.toast());
        assertTrue(aty.txtGetCode.getText().toString().startsWith("重新发送"));

        aty.txtCode.setText(code);
        assertEquals(View.VISIBLE, aty.imgCodeClear.getVisibility());
        aty.checkAgree.setChecked(true);
        click(aty.btLogin);
        Host.await(aty::isFinishing);

        // The same id must appear in BaseApp, in the app-scope user model and in the stored row
        // below.
        assertEquals(101, BaseApp.getInstance().getUserEntity().getId());
        assertEquals(101, BaseVMProvider.getAppVM(AppUserViewModel.class).userLiveData.getValue().getId());
        assertEquals("13800000001", MMKV.defaultMMKV().decodeString("username"));
        // try-with-resources closes the cursor. The stored token must equal the one held in
        // memory.
        try (Cursor c = UserDatabase.getInstance().query("SELECT id, token FROM user", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(101, c.getInt(0));
            assertEquals(BaseApp.getInstance().getUserEntity().getToken(), c.getString(1));
        }
    }

    /** The app started again as a new process: the jar's store read from what was kept, no user. */
    private static void restart() throws Exception {
        Field store = CookieJarImpl.class.getDeclaredField("cookieStore");
        store.setAccessible(true);
        store.set(BaseApi.COOKIE_JAR, new SharedPrefsCookieStore());
        BaseApp.getInstance().setUserEntity(null);
        // Starting the main screen is what is expected to bring the user back, and callers wait
        // for it.
        Robolectric.buildActivity(MainAty.class).setup();
    }

    @Test
    public void theSignInOutlivesARestartUntilSigningOut() throws Exception {
        aty.txtCode.setText(sendCode("13800000001"));
        aty.checkAgree.setChecked(true);
        click(aty.btLogin);
        Host.await(aty::isFinishing);

        restart();
        Host.await(() -> BaseApp.getInstance().getUserEntity() != null);
        assertEquals(101, BaseApp.getInstance().getUserEntity().getId());

        click(Robolectric.buildActivity(SystemSettingAty.class).setup().get().findViewById(R.id.txt_logout));
        // The confirm button's id comes from the core module's R.
        click(ShadowDialog.getLatestDialog().findViewById(com.belbevik.core.R.id.dialog_positive));
        Host.await(() -> BaseApp.getInstance().getUserEntity() == null);
        restart();
        // The second restart reloads the kept cookies. None left for the host shows that logout
        // removed the kept ones, not just those in memory.
        assertTrue(BaseApi.COOKIE_JAR.loadForRequest(HttpUrl.get(ApiConstance.HOST)).isEmpty());
    }

    @Test
    public void passwordLoginWithTheShowToggle() {
        click(aty.btPasswdLogin);
        // Password mode hides the code field and shows the password field and a way back to phone
        // login.
        assertEquals("密码登录", aty.txtLoginTitle.getText().toString());
        assertEquals(View.GONE, aty.txtCode.getVisibility());
        assertEquals(View.VISIBLE, aty.txtPasswd.getVisibility());
        assertEquals(View.VISIBLE, aty.btPhoneLogin.getVisibility());

        aty.txtPasswd.setText("abc123");
        assertTrue(aty.txtPasswd.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(aty.findViewById(R.id.chk_passwd_show));
        // The show toggle drops the masking that is on by default.
        assertFalse(aty.txtPasswd.getTransformationMethod() instanceof PasswordTransformationMethod);

        aty.txtUsername.setText("13800000001");
        aty.checkAgree.setChecked(true);
        click(aty.btLogin);
        Host.await(aty::isFinishing);
        assertEquals(101, BaseApp.getInstance().getUserEntity().getId());
    }

    @Test
    public void harmlessMistakesGetAMessageAndSendNothing() {
        // Each tap fails at the first unmet check, so the order here decides which message
        // appears: no phone, a malformed phone, no code, the agreement unticked, and then no
        // password once in password mode.
        click(aty.txtGetCode);
        assertEquals("请输入手机号", Host.toast());
        aty.txtUsername.setText("12345");
        assertEquals(View.VISIBLE, aty.imgUsernameClear.getVisibility());
        click(aty.btLogin);
        assertEquals("请输入正确的手机号", Host.toast());
        aty.txtUsername.setText("13800000001");
        click(aty.btLogin);
        assertEquals("请输入验证码", Host.toast());
        aty.txtCode.setText("123456");
        click(aty.btLogin);
        assertEquals("请先阅读并同意用户协议", Host.toast());
        click(aty.btPasswdLogin);
        aty.checkAgree.setChecked(true);
        click(aty.btLogin);
        assertEquals("请输入密码", Host.toast());

        click(aty.imgUsernameClear);
        assertEquals("", aty.txtUsername.getText().toString());
        assertEquals(View.GONE, aty.imgUsernameClear.getVisibility());
        // No check let a request through to the server.
        assertTrue(server.log.isEmpty());
        assertFalse(aty.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefused() {
        String code = sendCode("13800000001");
        // Picks a six-digit code that is sure to differ from the one sent.
        aty.txtCode.setText(code.equals("000000") ? "111111" : "000000");
        aty.checkAgree.setChecked(true);
        click(aty.btLogin);
        // The refusal comes back from the server, so the message is awaited rather than read at
        // once.
        Host.await(() -> "验证码错误".equals(Host.toast()));
        assertFalse(aty.isFinishing());
        assertNull(BaseApp.getInstance().getUserEntity());
    }

    @Test
    public void unavailableServicesSaySoAndBackCloses() {
        // Registering and the other sign-in options only show a message, and the back icon
        // finishes the activity.
        click(aty.btRegister);
        assertEquals("暂不支持该功能，请使用验证码登录", Host.toast());
        click(aty.findViewById(R.id.img_wx));
        assertEquals("暂不支持第三方登录", Host.toast());
        click(aty.findViewById(R.id.img_onekey_login));
        assertEquals("暂不支持一键登录", Host.toast());
        click(aty.findViewById(R.id.img_back));
        assertTrue(aty.isFinishing());
    }

    @Test
    public void theAgreementTextAsksForTheWebPage() throws Exception {
        // The web page is another module's: stand a plain activity in for its route.
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, RouteMeta> routes = (Map<String, RouteMeta>) field.get(null);
        // put returns the mapping it replaced, which is kept so the finally block can restore the
        // table for later tests.
        RouteMeta real = routes.put("/news/WebAty", RouteMeta.build(RouteType.ACTIVITY, Activity.class,
                "/news/WebAty", "news", null, -1, Integer.MIN_VALUE));
        try {
            click(aty.txtProtocol);
            // The route now points at the plain Activity, so the started intent names it and
            // carries the agreement address under param.
            Intent intent = Shadows.shadowOf(aty.getApplication()).getNextStartedActivity();
            assertNotNull(intent);
            assertEquals(Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(ApiConstance.API_CORE + "v1/app/about/agreement?orgid=37&__SHARE_DISABLE__=1",
                    intent.getStringExtra("param"));
        } finally {
            // Removes the entry when there was none before, so no later test sees the substitute
            // route.
            if (real != null) routes.put("/news/WebAty", real); else routes.remove("/news/WebAty");
        }
    }
}
