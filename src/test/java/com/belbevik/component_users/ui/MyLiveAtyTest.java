/*
 * Drives MyLiveAty under Robolectric against a server started fresh for each test and stopped
 * afterwards, with the router set to this app. The single test signs in user 101 and builds the
 * activity. It waits for the first tab's list, taps a row and checks the WebAty intent that the
 * tap started. It then switches the pager to the second tab and waits for that tab's list. Last,
 * it taps back and expects the activity to finish.
 */
package com.belbevik.component_users.ui;

import static com.belbevik.host.Host.click;
import static com.belbevik.host.Host.find;
import static com.belbevik.host.Host.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belbevik.component_users.UserCentreHost;
import com.belbevik.core.js.WebAty;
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
public class MyLiveAtyTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server from Host.startServer, and tearDown stops it.
        server = Host.startServer();
        Host.routerOnThisApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTabsListLandscapeThenPortraitLivesAndATapOpensOne() {
        UserCentreHost.signIn(server, 101);
        MyLiveAty aty = Robolectric.buildActivity(MyLiveAty.class).setup().get();
        View screen = aty.getWindow().getDecorView();
        // The first tab's rows arrive only after setup, so the screen's texts are checked after
        // this wait. The second tab's title must not be among them yet.
        Host.await(() -> texts(screen).contains("城市发布会直播"));
        assertTrue(texts(screen).containsAll(List.of("我的直播", "横版直播", "竖版直播", "2024-06-01 10:00")));
        assertFalse(texts(screen).contains("夜市探店直播"));

        // The tap goes to the title's parent view, the row, rather than to the TextView itself.
        click((View) find(screen, "城市发布会直播").getParent());
        Intent live = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebAty.class.getName(), live.getComponent().getClassName());
        // The live's address reaches WebAty in the param extra.
        assertEquals("http://127.0.0.1/live/1", live.getStringExtra("param"));

        // Passing false selects the second page without a smooth scroll, so the page change
        // happens at once.
        aty.viewPager.setCurrentItem(1, false);
        Host.await(() -> texts(screen).contains("夜市探店直播"));

        click(aty.findViewById(com.belbevik.core.R.id.img_back));
        assertTrue(aty.isFinishing());
    }
}
