/*
 * Tests MySubscribeAty's tabs against a per-test server, with the router set to this app. During
 * each test the account detail route is mapped to a plain Activity, so a tapped account can start
 * without the real page. Signed in, the first tab lists one kind of account, and a tapped row
 * starts the account page with the account's id as the param extra. The second tab then lists the
 * other kind. Signed out, the server's refusal surfaces as a toast.
 */
package com.belbevik.component_users.ui;

import static com.belbevik.host.Host.click;
import static com.belbevik.host.Host.find;
import static com.belbevik.host.Host.texts;
import static com.belbevik.host.Host.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belbevik.component_users.UserCentreHost;
import com.belbevik.host.Host;
import com.belbevik.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MySubscribeAtyTest {

    private static final String ACCOUNT_PAGE = "/subscibe/SubsDetailAty";

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.routerOnThisApp();
        // The route is given Activity here and null in tearDown; the two calls are paired around
        // each test.
        UserCentreHost.standInPage(ACCOUNT_PAGE, Activity.class);
    }

    @After
    public void tearDown() throws Exception {
        UserCentreHost.standInPage(ACCOUNT_PAGE, null);
        server.stop();
    }

    @Test
    public void eachTabListsItsKindOfAccountsAndATapOpensOne() {
        UserCentreHost.signIn(server, 101);
        MySubscribeAty aty = Robolectric.buildActivity(MySubscribeAty.class).setup().get();
        View screen = aty.getWindow().getDecorView();
        // The wait holds until the first tab's list has arrived. The second tab's account must not
        // be shown yet.
        Host.await(() -> texts(screen).contains("区融媒"));
        List<String> shown = texts(screen);
        assertTrue(shown.contains("区里的新鲜事。"));
        assertFalse(shown.contains("旧账号"));

        click((View) find(screen, "区融媒").getParent());
        Intent account = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The param extra carries the tapped account's id as a string.
        assertEquals("1002", account.getStringExtra("param"));

        // Passing false switches to the second tab without a smooth scroll.
        aty.viewPager.setCurrentItem(1, false);
        Host.await(() -> texts(screen).contains("旧账号"));
    }

    @Test
    public void signedOutTheServerAsksForASignIn() {
        // No signIn call comes first, so the screen's request goes out without a session.
        Robolectric.buildActivity(MySubscribeAty.class).setup();
        Host.await(() -> "请先登录".equals(toast()));
    }
}
