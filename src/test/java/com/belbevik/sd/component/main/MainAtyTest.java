/*
 * Drives the main activity against the local test server through its bottom bar, launch intents,
 * back key, and the mine and TV tabs. It checks what the app stores, starts and shows. start()
 * keeps the ActivityController in a field so a test can step the lifecycle by hand. It also waits
 * for the bottom bar to fill, since the bar's entries come from the server's navigation data. A
 * test changes server answers with server.on, and signs a user in by passing a server token to
 * Host.useSession before start.
 */
package com.belbevik.sd.component.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import com.belbevik.component_login.LoginAty;
import com.belbevik.component_politics.askPolitics.activity.MediaRankAty;
import com.belbevik.component_users.UsersViewModel;
import com.belbevik.component_users.redpacket.CashExchangeAty;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.service.RadioService;
import com.belbevik.host.Host;
import com.belbevik.sd.R;
import com.belbevik.server.StandInServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzf.easyfloat.EasyFloat;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainAtyTest {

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
     * Set by each start(); the lifecycle test moves it by hand.
     */
    private ActivityController<MainAty> controller;

    private MainAty start(Intent intent) {
        controller = Robolectric.buildActivity(MainAty.class, intent).setup();
        MainAty main = controller.get();
        ViewGroup bar = main.findViewById(R.id.bottom_view);
        Host.await(() -> bar.getChildCount() > 0);
        return main;
    }

    @Test
    public void startLoadsTheServersSettingsAndATapSwitchesPages() {
        MainAty main = start(new Intent());
        MMKV mmkv = MMKV.defaultMMKV();
        // The three settings arrive independently, so the wait covers all of them before any is
        // read.
        Host.await(() -> mmkv.decodeString("tvKey") != null && mmkv.decodeString("politicsSet") != null
                && mmkv.decodeString("my_menu_config") != null);
        assertEquals(server.data().get("mediaKey").getAsString(), mmkv.decodeString("tvKey"));
        // the push ids reached the server: MobPush's id with JPush's beside it
        Host.await(() -> server.data().getAsJsonObject("pushKeys").size() == 1);
        // pushKeys has exactly one entry here; its value carries the JPush id the app read
        // locally.
        JsonObject keys = server.data().getAsJsonObject("pushKeys").entrySet().iterator().next().getValue().getAsJsonObject();
        assertEquals(JPushInterface.getRegistrationID(main), keys.get("jpushkey").getAsString());

        Fragment home = main.getSupportFragmentManager().findFragmentByTag("home");
        assertNotNull(home);
        assertTrue(home.isVisible());

        ViewGroup bar = main.findViewById(R.id.bottom_view);
        bar.getChildAt(1).performClick(); // 电视: the TV and radio tab
        Host.await(() -> main.getSupportFragmentManager().findFragmentByTag("radiotv") != null);
        // The TV fragment appears under radiotv only after its tab is tapped; switching hides home
        // rather than removing it.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("radiotv") instanceof TVFragment);
        assertTrue(home.isHidden());
    }

    @Test
    public void aLinkWithEntryOpensItsPageOverTheMainPageWhichComesBack() {
        // The entry parameter is URL-encoded JSON in the opentype and param shape; login opens
        // LoginAty over the main page.
        String entry = Uri.encode("{\"opentype\":\"login\",\"param\":\"\"}");
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("news://open?entry=" + entry)));
        Intent started = Host.nextStarted();
        assertEquals(LoginAty.class.getName(), started.getComponent().getClassName());
        // The calls follow Android's order when one activity starts another and later finishes.
        // Main pauses, login comes up, main stops; on finish login pauses, main restarts and
        // resumes, then login stops and is destroyed. Main must end up resumed.
        controller.pause();
        ActivityController<LoginAty> login = Robolectric.buildActivity(LoginAty.class, started).setup();
        controller.stop();
        login.get().finish();
        login.pause();
        controller.restart().start().resume();
        login.stop().destroy();
        assertEquals(Lifecycle.State.RESUMED, controller.get().getLifecycle().getCurrentState());
    }

    @Test
    public void aPushArrayOpensEachItemsPage() {
        // A msg extra holding a JSON array opens each item; the single linking item starts an
        // ACTION_VIEW.
        start(new Intent().putExtra("msg", "[{\"opentype\":\"linking\",\"param\":\"https://example.org/push\"}]"));
        Intent started = Host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/push", started.getDataString());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainAty main = start(new Intent());
        // The first back press only shows the toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Host.await(() -> Host.toast() != null);
        assertEquals("再按一次退出程序", Host.toast());
        assertFalse(main.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100)); // too late: asks again
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());

        // Pressed right after the previous press, so this one exits.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        // Exiting stores float_window as true.
        assertTrue(MMKV.defaultMMKV().decodeBool("float_window", false));
        controller.pause().stop().destroy();
        assertTrue(main.isDestroyed());
    }

    /** Taps the mine tab (the bar's last entry) and answers its page. */
    private static View mine(MainAty main) {
        ((ViewGroup) main.findViewById(R.id.bottom_view)).getChildAt(3).performClick();
        // The mine fragment is created on its tab's first tap, so its view exists only after this
        // wait.
        Host.await(() -> main.getSupportFragmentManager().findFragmentByTag("mine") != null);
        return main.getSupportFragmentManager().findFragmentByTag("mine").requireView();
    }

    @Test
    public void signedOutTheMineTabSendsAccountRowsToTheLoginPageAndMenuRowsToTheirPages() {
        boolean[] answered = {false}; // refused at start, answered once the tab is shown
        JsonElement config = server.data().get("myMenuConfig");
        // The flag is read on every request, so the same endpoint can refuse first and answer
        // later.
        server.on("GET", "/core/v1/user/menu/config", r -> answered[0] ? StandInServer.ok(config) : StandInServer.fail("稍后"));
        MainAty main = start(new Intent());
        View page = mine(main);
        // While the config request fails, the menu row is absent.
        assertNull(Host.find(page, "媒体矩阵"));
        answered[0] = true;
        // ViewModelProvider(main) returns the activity-scoped instance, so asking again goes
        // through the same view model the activity holds.
        new ViewModelProvider(main).get(UsersViewModel.class).getMyFunctionList();
        Host.await(() -> Host.find(page, "媒体矩阵") != null);
        assertNotNull(Host.find(page, "登录"));
        // Signed out, an account row such as withdrawal records opens LoginAty; a row from the
        // menu config opens its own page.
        Host.click(Host.find(page, "提现记录"));
        assertEquals(LoginAty.class.getName(), Host.nextStarted().getComponent().getClassName());
        Host.click(Host.find(page, "媒体矩阵"));
        assertEquals(MediaRankAty.class.getName(), Host.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theRedPacketOpensTheExchangeWithTheServersBalanceUnderTheServersRules() {
        JsonObject user = new JsonObject();
        user.addProperty("id", 7);
        // Signs in user 7 before start, so the app loads that user's profile.
        Host.useSession(server.signIn(user));
        MainAty main = start(new Intent());
        Host.await(() -> BaseApp.getInstance().getUserEntity() != null);
        Host.click(Host.find(mine(main), "我的红包"));
        // The exchange starts only after a network answer, so the wait peeks without taking the
        // intent.
        Host.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent exchange = Host.nextStarted();
        // The money extra carries the server's balance, 5000.
        assertEquals(5000f, exchange.getFloatExtra("money", 0), 0);

        CashExchangeAty aty = Robolectric.buildActivity(CashExchangeAty.class, exchange).setup().get();
        // 15 is within the balance, but under the rule's least of 20
        ((EditText) aty.findViewById(com.belbevik.component_users.R.id.txt_total_money)).setText("15");
        // The button stays disabled, and the tip shows the rule's least amount, 20, formatted
        // through min_pay_count.
        assertFalse(aty.findViewById(com.belbevik.component_users.R.id.bt_transfer_out).isEnabled());
        assertEquals(aty.getString(com.belbevik.component_users.R.string.min_pay_count, 20f),
                Host.texts(aty.findViewById(com.belbevik.component_users.R.id.txt_min_cash_tip)).get(0));
    }

    @Test
    public void aRadioChannelPlaysUnderTheRadioWindowUntilTheExit() {
        MainAty main = start(new Intent());
        ((ViewGroup) main.findViewById(R.id.bottom_view)).getChildAt(1).performClick(); // 电视
        Host.await(() -> main.getSupportFragmentManager().findFragmentByTag("radiotv") != null);
        View tv = main.getSupportFragmentManager().findFragmentByTag("radiotv").getView();
        // Switches to the radio list, waits for the server's channels, then taps one.
        Host.click(Host.find(tv, "广播"));
        Host.await(() -> Host.find(tv, "新闻广播") != null);
        Host.click(Host.find(tv, "新闻广播"));

        // Playing starts RadioService and shows a floating window with the channel name and a stop
        // button under one parent.
        Intent radio = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(RadioService.class.getName(), radio.getComponent().getClassName());
        assertEquals(List.of("新闻广播", "停止"), Host.texts((View) Host.find(main.getWindow().getDecorView(), "停止").getParent()));
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = radio.getComponent(); // as the system lists the started service
        // Robolectric does not list started services as running, so the test adds it; the app's
        // lookup of running services then finds it.
        shadowOf(main.getSystemService(ActivityManager.class)).setServices(List.of(running));

        // Two quick back presses exit. The exit stops the service and dismisses the floating
        // window named radio.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(radio.getComponent(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent());
        assertFalse(EasyFloat.isShow("radio"));
    }
}
