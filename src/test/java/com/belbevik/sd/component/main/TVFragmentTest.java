/*
 * Checks TVFragment's two tabs. Page "f0" lists the two TV channels while the app-wide
 * TVRadioViewModel holds TV, and choosing the radio tab lists three radio channels in page "f1"
 * and switches the type to RADIO. Hiding the fragment closes the float window, and showing it
 * again reloads the shown page from the server's current data. A tapped channel plays in the
 * page's VideoView, pauses while the fragment is hidden, stays paused through an activity pause
 * and resume, and starts again when the fragment is shown. The controller is kept so the activity
 * lifecycle can be driven directly.
 */
package com.belbevik.sd.component.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.component_tv.adapter.TVChannelAdapter;
import com.belbevik.component_tv.entity.TVChannelEntity;
import com.belbevik.component_tv.vm.TVRadioViewModel;
import com.belbevik.core.base.BaseVMProvider;
import com.belbevik.core.common.TVColumnType;
import com.belbevik.core.view.FloatWindowView;
import com.belbevik.host.Host;
import com.belbevik.sd.R;
import com.belbevik.server.StandInServer;
import com.google.gson.JsonObject;
import com.lzf.easyfloat.EasyFloat;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TVFragmentTest {

    private StandInServer server;
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    /**
     * One fragment instance is shared by setUp, channels() and the tests.
     */
    private final TVFragment fragment = new TVFragment();

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.routerOnThisApp();
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The channel titles the page with this tag shows (none while it has no view). */
    private List<String> channels(String tag) {
        List<String> titles = new ArrayList<>();
        Fragment page = fragment.getChildFragmentManager().findFragmentByTag(tag);
        // An empty list rather than null lets callers poll size() before the page or its view
        // exists.
        if (page == null || page.getView() == null) return titles;
        for (TVChannelEntity channel : ((TVChannelAdapter) ((RecyclerView) page.getView().findViewById(R.id.tv_channel_list)).getAdapter()).getData()) {
            titles.add(channel.getTitle());
        }
        return titles;
    }

    @Test
    public void choosingTheRadioTabPostsRadioAndListsTheRadioChannels() {
        // getAppVM is expected to return the same model the fragment posts to, since its
        // typeLiveData is asserted to follow the tab choice.
        TVRadioViewModel model = BaseVMProvider.getAppVM(TVRadioViewModel.class);
        Host.await(() -> channels("f0").size() == 2);
        assertEquals(List.of("综合频道", "公共频道"), channels("f0"));
        assertEquals(TVColumnType.TV, model.typeLiveData.getValue());

        Host.find(fragment.indicator, "广播").performClick();
        // Idling the main looper for a second lets the pager move to the radio tab and create page
        // "f1".
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Host.await(() -> channels("f1").size() == 3);
        assertEquals(List.of("新闻广播", "交通广播", "合作电台"), channels("f1"));
        assertEquals(TVColumnType.RADIO, model.typeLiveData.getValue());
    }

    @Test
    public void hidingClosesTheFloatWindowAndShowingReloadsTheShownPage() {
        Host.await(() -> channels("f0").size() == 2);
        EasyFloat.show(activity, FloatWindowView.TAG, new View(activity));

        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        assertFalse(EasyFloat.isShow(FloatWindowView.TAG));

        JsonObject added = new JsonObject();
        added.addProperty("type", "tv");
        added.addProperty("title", "少儿频道");
        // The channel is appended to the server's live data while the fragment is hidden, so only
        // a reload on show can make it the third title.
        server.data().getAsJsonArray("tvChannels").add(added);
        activity.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        Host.await(() -> channels("f0").size() == 3);
        assertEquals("少儿频道", channels("f0").get(2));
    }

    @Test
    public void aTappedTVChannelPlaysInThePageAndPausesWhileTheTabIsHidden() {
        Host.await(() -> channels("f0").size() == 2);
        View page = fragment.getChildFragmentManager().findFragmentByTag("f0").getView();
        Host.click(Host.find(page, "公共频道"));
        assertTrue(Host.find(page, "公共频道").isSelected());
        // The player's first child is taken as the VideoView; its Robolectric shadow records the
        // path and play state asserted below.
        ShadowVideoView video = shadowOf((VideoView) ((ViewGroup) page.findViewById(R.id.tv_player)).getChildAt(0));
        // Tapping the second channel selects it and plays its own stream address from the server's
        // data.
        assertEquals("http://127.0.0.1:8866/media/tv2.m3u8", video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        activity.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        // Cycling the activity from pause back to resume acts like a page opened over it; the
        // video must stay paused because the fragment is still hidden.
        controller.pause().stop().restart().start().resume(); // a page opened over it and closed
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        activity.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
