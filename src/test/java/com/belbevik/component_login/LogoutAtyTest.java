/*
 * Drives the account cancellation page against a StandInServer. setUp signs account 101 in on the
 * server and puts it on the device in four places: the user table, the app object, the shared
 * AppUserViewModel and MMKV. It then opens LogoutAty. Each test that sends a code reads it back
 * from the server's log before submitting it. The tests cover a full cancellation, which must
 * clear every one of those places, an empty code, a wrong code, the resend countdown, and how a
 * token from the send-code answer becomes the key of the cancel request.
 */
package com.belbevik.component_login;

import static com.belbevik.host.Host.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseVMProvider;
import com.belbevik.core.db.UserDatabase;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.net.BaseApi;
import com.belbevik.core.vm.AppUserViewModel;
import com.belbevik.host.Host;
import com.belbevik.server.StandInServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

@RunWith(RobolectricTestRunner.class)
public class LogoutAtyTest {

    private StandInServer server;
    private LogoutAty aty;

    /** Account 101 is signed in on the server and on the device; the cancellation page is open. */
    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.routerOnThisApp();
        // The copy keeps the server's own account record intact while the password is dropped from
        // the object passed to signIn.
        JsonObject account = server.data().getAsJsonArray("accounts").get(0).getAsJsonObject().deepCopy();
        account.remove("password");
        String token = server.signIn(account);
        Host.useSession(token);
        UserEntity user = new UserEntity();
        user.setId(101);
        // The same token goes to Host and onto the stored user, so the device and the server hold
        // one session.
        user.setToken(token);
        UserDatabase.getInstance().getUserDao().updateUser(user);
        BaseApp.getInstance().setUserEntity(user);
        BaseVMProvider.getAppVM(AppUserViewModel.class).userLiveData.setValue(user);
        // sendCode expects the SMS to go to this number, and the toast shows it masked:
        // 13800000001 appears as 138****0001.
        MMKV.defaultMMKV().encode("username", "13800000001");
        aty = Robolectric.buildActivity(LogoutAty.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks "get code" and waits for the button to disable, which marks the countdown start. It
     * then takes the newest server log entry, which must read "sms to 13800000001: <code>", and
     * returns the text after its last space.
     */
    private String sendCode() {
        click(aty.txtGetCode);
        Host.await(() -> !aty.txtGetCode.isEnabled());
        String sms = server.log.get(server.log.size() - 1);
        assertTrue(sms.startsWith("sms to 13800000001: "));
        return sms.substring(sms.lastIndexOf(' ') + 1);
    }

    /**
     * Scans the server's accounts array for id 101 and returns false once no entry has that id.
     */
    private boolean accountKept() {
        for (int i = 0; i < server.data().getAsJsonArray("accounts").size(); i++) {
            if (server.data().getAsJsonArray("accounts").get(i).getAsJsonObject().get("id").getAsInt() == 101) return true;
        }
        return false;
    }

    @Test
    public void cancellingTheAccountClearsTheUserEverywhere() {
        assertEquals("注销登录", ((TextView) aty.titleBar.findViewById(R.id.txt_title)).getText().toString());
        aty.txtCode.setText(sendCode());
        assertEquals("验证码已发送至138****0001", Host.toast());
        click(aty.btEnsure);
        // A successful cancellation closes the page, so waiting for isFinishing also waits for the
        // request to complete.
        Host.await(aty::isFinishing);

        assertEquals("账号已注销", Host.toast());
        assertFalse(accountKept());
        assertTrue(BaseApi.COOKIE_JAR.loadForRequest(HttpUrl.get(ApiConstance.HOST)).isEmpty());
        assertNull(BaseApp.getInstance().getUserEntity());
        assertNull(BaseVMProvider.getAppVM(AppUserViewModel.class).userLiveData.getValue());
        assertNull(MMKV.defaultMMKV().decodeString("username"));
        try (Cursor c = UserDatabase.getInstance().query("SELECT COUNT(*) FROM user", null)) {
            c.moveToFirst();
            assertEquals(0, c.getInt(0));
        }
    }

    @Test
    public void anEmptyCodeIsAskedFor() {
        // One typed character shows the clear icon and turns the button text opaque white;
        // clearing the text hides the icon and switches to a different color.
        aty.txtCode.setText("1");
        assertEquals(View.VISIBLE, aty.imgCodeClear.getVisibility());
        assertEquals(0xFFFFFFFF, aty.btEnsure.getCurrentTextColor());
        aty.txtCode.setText("");
        assertEquals(View.GONE, aty.imgCodeClear.getVisibility());
        assertEquals(0xFFB1E4FA, aty.btEnsure.getCurrentTextColor());

        // With an empty code the page only asks for one: it stays open and the server keeps the
        // account.
        click(aty.btEnsure);
        assertEquals("请输入验证码", Host.toast());
        assertFalse(aty.isFinishing());
        assertTrue(accountKept());
    }

    @Test
    public void aWrongCodeKeepsTheAccount() {
        String code = sendCode();
        // Picks a code certain to differ from the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        aty.txtCode.setText(code.equals("000000") ? "111111" : "000000");
        click(aty.btEnsure);
        Host.await(() -> "验证码错误".equals(Host.toast()));
        assertFalse(aty.isFinishing());
        assertTrue(accountKept());
        assertNotNull(BaseApp.getInstance().getUserEntity());
    }

    @Test
    public void theCountdownEndsWithTheButtonEnabledAgain() {
        sendCode();
        // After 30 s of main-looper time, the label still shows a countdown whose remaining
        // seconds start with 3. A further 32 s (62 s in all) restores the label and re-enables the
        // button.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(aty.txtGetCode.getText().toString().startsWith("重新发送（3"));
        assertFalse(aty.txtGetCode.isEnabled());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        assertEquals("获取验证码", aty.txtGetCode.getText().toString());
        assertTrue(aty.txtGetCode.isEnabled());
    }

    @Test
    public void aTokenWithoutTheSeparatorIsAllKey() {
        // The send-code answer is replaced by a token with no separator. The cancel handler
        // records the request body and fails, so the test can inspect what was sent.
        server.on("POST", "/core/v1/user/cancel/sendcode", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("token", "plain-key");
            return StandInServer.ok(data);
        });
        AtomicReference<JsonObject> sent = new AtomicReference<>();
        server.on("POST", "/core/v1/user/cancel", r -> {
            sent.set(new JsonParser().parse(r.bodyText()).getAsJsonObject());
            return StandInServer.fail("验证码错误");
        });
        click(aty.txtGetCode);
        Host.await(() -> !aty.txtGetCode.isEnabled());
        aty.txtCode.setText("123456");
        click(aty.btEnsure);
        Host.await(() -> sent.get() != null);
        // The whole token, unsplit, is sent as key, alongside the typed code.
        assertEquals("plain-key", sent.get().get("key").getAsString());
        assertEquals("123456", sent.get().get("code").getAsString());
    }
}
