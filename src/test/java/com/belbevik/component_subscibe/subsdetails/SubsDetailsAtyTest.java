/*
 * Exercises the subscription account page SubsDetailsAty, opened through AtyIntent's "ospsdetail"
 * link, against a StandInServer started before and stopped after each test. The tests check
 * account 1001's header, tabs and slides, and the error page with retry when the server is down.
 * They also cover subscribing and unsubscribing, with the fan count checked on the page and on the
 * server, the login redirects, sharing, closing, the question form, and one department's question
 * tab. signIn puts user 101 on the device and adds a server session only when asked.
 */
package com.belbevik.component_subscibe.subsdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.belbevik.component_login.LoginAty;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.fgm.ArticleTabFragment;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.view.NavigationTitleView;
import com.belbevik.host.Host;
import com.belbevik.server.StandInServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SubsDetailsAtyTest {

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

    /** Opens the account's page as a link of the app does ("ospsdetail"). */
    private SubsDetailsAty open(String id) {
        // The link's extra is the account id, and the intent it starts must target SubsDetailsAty
        // before the activity is built from it.
        AtyIntent.to("ospsdetail", id);
        Intent intent = Host.nextStarted();
        assertEquals(SubsDetailsAty.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SubsDetailsAty.class, intent).setup().get();
    }

    private SubsDetailsAty openLoaded() {
        SubsDetailsAty aty = open("1001");
        // The account name showing marks the end of the first load; the other fields are read only
        // after that.
        Host.await(() -> "城市发布".contentEquals(aty.subsName.getText()));
        return aty;
    }

    /** The user 101 on the device; with a session on the server too when session is true. */
    static void signIn(StandInServer server, boolean session) {
        UserEntity user = new UserEntity();
        user.setId(101);
        // Without a session the device user has no token, which lets a test see the server refuse
        // the subscribe.
        if (session) {
            JsonObject account = server.data().getAsJsonArray("accounts").get(0).getAsJsonObject().deepCopy();
            account.remove("password");
            String token = server.signIn(account);
            Host.useSession(token);
            user.setToken(token);
        }
        BaseApp.getInstance().setUserEntity(user);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    private int serverFans() {
        // Reads the fan count the server holds for account 1001, independent of what the page
        // shows.
        return server.data().getAsJsonObject("subsAccounts").getAsJsonObject("1001").get("fans").getAsInt();
    }

    @Test
    public void showsTheAccountItsSlidesAndItsTabs() {
        SubsDetailsAty aty = openLoaded();
        assertEquals("权威发布 · 贴心服务", text(aty.subsEvaluate));
        assertEquals(List.of("1200", "35", "240", "6"),
                List.of(text(aty.subsFance), text(aty.subsAsk), text(aty.subsAction), text(aty.subsLive)));
        assertEquals("认证：市人民政府新闻办公室", text(aty.subsAuthentication));
        assertEquals("简介：发布本市政务信息，回应市民关切。", text(aty.subsIntroduce));
        assertEquals("IP属地：山东", text(aty.subs_ip));
        assertEquals("+ 订阅", text(aty.subsSubscribe));
        assertFalse(aty.subsSubscribe.isSelected());

        // Tab titles are read only from NavigationTitleView children of the indicator.
        assertEquals(List.of("动态", "发布会"), Host.texts(aty.subsIndicator, NavigationTitleView.class));
        // The second tab's fragment is built straight from the adapter. It carries type
        // "article_sub" and a param made of the account id plus "-press".
        Fragment page = ((FragmentStateAdapter) aty.subsVp.getAdapter()).createFragment(1);
        assertTrue(page instanceof ArticleTabFragment);
        assertEquals("article_sub", page.getArguments().getString("type"));
        assertEquals("1001-press", page.getArguments().getString("param"));

        // The slide pager has two items, and its line indicator follows the current item: moving
        // to item 1 makes it report 1.
        assertEquals(2, aty.subsVp2.getAdapter().getItemCount());
        assertTrue(aty.subsLineInd.isShown());
        aty.subsVp2.setCurrentItem(1, false);
        assertEquals(1, aty.subsLineInd.getCurrent());
    }

    @Test
    public void aFailedLoadShowsTheErrorPageAndATapLoadsAgain() throws Exception {
        // Stopping the server before opening makes the first load fail, so the error text appears
        // and the account name stays hidden.
        server.stop();
        SubsDetailsAty aty = open("1001");
        String error = aty.getString(com.belbevik.core.R.string.core_load_error);
        View root = aty.getWindow().getDecorView();
        Host.await(() -> Host.find(root, error) != null);
        assertFalse(aty.subsName.isShown());

        // A fresh server is started before the error text is tapped, so the retried load succeeds.
        server = Host.startServer();
        Host.click(Host.find(root, error));
        Host.await(() -> "城市发布".contentEquals(aty.subsName.getText()) && aty.subsName.isShown());
    }

    @Test
    public void subscribingAndUnsubscribingFollowTheServersAnswer() {
        signIn(server, true);
        SubsDetailsAty aty = openLoaded();
        Host.click(aty.subsSubscribe);
        // Subscribing selects both buttons and raises the fans from 1200 to 1201, on the page and
        // on the server alike.
        Host.await(() -> "已订阅".equals(text(aty.subsSubscribe)));
        assertEquals("已订阅", text(aty.tvSubscribe));
        assertTrue(aty.subsSubscribe.isSelected() && aty.tvSubscribe.isSelected());
        assertEquals("1201", text(aty.subsFance));
        assertEquals(1201, serverFans());

        // The second button unsubscribes, bringing both counts back to 1200.
        Host.click(aty.tvSubscribe);
        Host.await(() -> "+ 订阅".equals(text(aty.subsSubscribe)));
        assertFalse(aty.tvSubscribe.isSelected());
        assertEquals("1200", text(aty.subsFance));
        assertEquals(1200, serverFans());
    }

    @Test
    public void subscribingSignedOutOpensTheLoginPage() {
        SubsDetailsAty aty = openLoaded();
        Host.click(aty.subsSubscribe);
        // With no user set, the tap opens LoginAty, and neither the page nor the server's count
        // changes.
        assertEquals(LoginAty.class.getName(), Host.nextStarted().getComponent().getClassName());
        assertEquals("+ 订阅", text(aty.subsSubscribe));
        assertEquals(1200, serverFans());
    }

    @Test
    public void aSubscribeWithoutAServerSessionIsRefused() {
        signIn(server, false);
        SubsDetailsAty aty = openLoaded();
        Host.click(aty.subsSubscribe);
        Host.await(() -> Host.toast() != null);
        // With a device user but no server session, the server's refusal shows as a toast and
        // nothing changes.
        assertEquals("请先登录", Host.toast());
        assertEquals("+ 订阅", text(aty.subsSubscribe));
        assertEquals("1200", text(aty.subsFance));
        assertEquals(1200, serverFans());
    }

    @Test
    public void shareOpensTheShareSheetAndCloseCloses() {
        SubsDetailsAty aty = openLoaded();
        // Share starts a chooser wrapping an ACTION_SEND intent whose text is the account name
        // followed by its link.
        Host.click(aty.imgLeft);
        Intent chooser = Host.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("城市发布 https://example.org/subs/1001", send.getStringExtra(Intent.EXTRA_TEXT));

        Host.click(aty.imgRight);
        assertTrue(aty.isFinishing());
    }

    @Test
    public void askingOpensTheQuestionFormWhenSignedInElseTheLoginPage() throws Exception {
        SubsDetailsAty aty = openLoaded();
        // Asking while signed out opens LoginAty.
        Host.click(aty.politics_release);
        assertEquals(LoginAty.class.getName(), Host.nextStarted().getComponent().getClassName());

        // The question form is another module's: stand a plain activity in for its route.
        signIn(server, true);
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, RouteMeta> routes = (Map<String, RouteMeta>) field.get(null);
        String path = "/askpoliticsiwill/PoliticsIWillAty";
        // The route is swapped through the router's routes map. The finally block puts back the
        // previous entry, or removes the path if there was none, even when an assertion fails.
        RouteMeta real = routes.put(path, RouteMeta.build(RouteType.ACTIVITY, Activity.class, path,
                "askpoliticsiwill", null, -1, Integer.MIN_VALUE));
        try {
            Host.click(aty.politics_release);
            Intent intent = Host.nextStarted();
            assertEquals(Activity.class.getName(), intent.getComponent().getClassName());
            // The form receives the account id as its param.
            assertEquals("1001", intent.getStringExtra("param"));
        } finally {
            if (real != null) routes.put(path, real); else routes.remove(path);
        }
    }

    @Test
    public void aDepartmentsQuestionTabListsOnlyItsQuestions() {
        // Opening id 21 shows that department's questions; the third title, which belongs to
        // another department, must be absent.
        View root = open("21").getWindow().getDecorView();
        Host.await(() -> Host.find(root, "老旧小区加装电梯") != null);
        assertNotNull(Host.find(root, "小区门口的路灯坏了一个月"));
        assertNull(Host.find(root, "学校周边道路拥堵"));
    }
}
