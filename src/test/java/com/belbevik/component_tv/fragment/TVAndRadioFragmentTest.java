/*
 * Routes to the "/tv_radio/list" fragment through ARouter with a TVColumnType, hosts it in a bare
 * AppCompatActivity and checks the channel list and what tapping a row does. list() builds a new
 * activity on each call and keeps it in the activity field, where the float window's stop button
 * is later looked up. It returns the fragment's channel RecyclerView. The application's shadow
 * records started and stopped services and started activities, which the tests take out in order.
 */
package com.belbevik.component_tv.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.core.R;
import com.belbevik.core.common.TVColumnType;
import com.belbevik.core.service.RadioService;
import com.belbevik.core.view.FloatWindowView;
import com.belbevik.host.Host;
import com.belbevik.server.StandInServer;
import com.google.gson.JsonObject;
import com.lzf.easyfloat.EasyFloat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class TVAndRadioFragmentTest {

    private StandInServer server;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.routerOnThisApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private RecyclerView list(TVColumnType type) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // For a fragment route navigation() returns the fragment instance itself; the path
        // resolves through the routing set up in setUp.
        Fragment page = (Fragment) ARouter.getInstance().build("/tv_radio/list").withSerializable("type", type).navigation();
        // commitNow attaches the fragment at once, so getView() is not null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.getView().findViewById(R.id.tv_channel_list);
    }

    @Test
    public void theRoutedPageListsThatTypesChannelsAndATapOpensOne() {
        RecyclerView list = list(TVColumnType.RADIO);
        // The three radio channels come from the server's data; the wait lasts until all three
        // rows are laid out.
        Host.await(() -> list.getChildCount() == 3);
        String[] titles = new String[3];
        for (int i = 0; i < 3; i++) {
            titles[i] = ((TextView) list.getChildAt(i).findViewById(R.id.tv_channel_title)).getText().toString();
        }
        assertEquals("新闻广播,交通广播,合作电台", String.join(",", titles));

        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        list.getChildAt(0).performClick(); // a live radio: it plays until its float window's stop
        // The first row is a live radio, so the tap starts RadioService with the channel's stream
        // URL in the URL extra.
        assertEquals("http://127.0.0.1:8866/media/radio3.m3u8", app.getNextStartedService().getStringExtra(RadioService.URL));
        // Tapping the stop text in the float window must stop RadioService and hide the window
        // with FloatWindowView.TAG.
        Host.click(Host.find(activity.getWindow().getDecorView(), "停止"));
        assertEquals(RadioService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        assertFalse(EasyFloat.isShow(FloatWindowView.TAG));

        // The third row opens its link outside the app as an ACTION_VIEW intent.
        list.getChildAt(2).performClick();
        Intent opened = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/radio/5", opened.getDataString());
    }

    @Test
    public void aChannelWithoutAnOpenTypeOpensNothing() {
        // A tv channel with only a type and a title and no open type is appended to the server's
        // tvChannels before the page loads. It becomes the third row, after the two TV channels
        // already in the data.
        JsonObject bare = new JsonObject();
        bare.addProperty("type", "tv");
        bare.addProperty("title", "无类型");
        server.data().getAsJsonArray("tvChannels").add(bare);
        RecyclerView list = list(TVColumnType.TV);
        Host.await(() -> list.getChildCount() == 3);
        list.getChildAt(2).performClick();
        // No activity is started, so the application shadow's queue is empty and returns null.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
