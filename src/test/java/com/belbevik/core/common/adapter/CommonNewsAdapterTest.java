/*
 * Loads the server's article/1 feed into a CommonNewsAdapter on a RecyclerView inside a bare
 * activity. It binds single positions by hand through bind and taps views through tap. show
 * rebuilds the items from the server's current JSON, so a test can edit that JSON and call show
 * again before binding. The tests check each position's view type and widget contents, the notice
 * and project-group variants, and feeds missing optional fields. They also check that the day-live
 * widgets load their own lives without gaining observers when rebound.
 */
package com.belbevik.core.common.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belbevik.core.R;
import com.belbevik.core.base.BaseVMProvider;
import com.belbevik.core.common.adapter.widgets.live.WidgetLiveListModel;
import com.belbevik.core.util.AnalyUtils;
import com.belbevik.core.util.NoDoubleClickUtils;
import com.belbevik.host.Host;
import com.belbevik.server.StandInServer;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The home feed of the stand-in server, each item bound by the adapter as the list would.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonNewsAdapterTest {

    private StandInServer server;
    /**
     * The list the adapter creates holders against. It has no size until the first test measures
     * and lays it out.
     */
    private RecyclerView list;
    private CommonNewsAdapter adapter;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        adapter = new CommonNewsAdapter();
        list.setAdapter(adapter);
        // show runs last, once the adapter is on the list, so each test starts from the unedited
        // twelve-item feed.
        show();
    }

    /** The stand-in's home feed, as the list gets it. */
    private void show() {
        JsonObject feed = new JsonObject();
        // The server's array is wrapped under infos to form the text that analysisList parses into
        // items. Edits made to that array before show are therefore picked up.
        feed.add("infos", server.data().getAsJsonObject("articleLists").get("article/1"));
        List<CommonNewsBean> items = new ArrayList<>();
        AnalyUtils.analysisList(feed.toString(), items);
        // setNewInstance replaces the adapter's data with this list, so a second show drops the
        // earlier items.
        adapter.setNewInstance(items);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private BaseViewHolder bind(int position) {
        // The holder is made for the position's own view type and bound outside the list's layout,
        // so its views can be read without scrolling.
        BaseViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    /**
     * Taps the view as a user would and gives the page it opened. The double-tap guard keeps the
     * last tap's time across tests, so the clock first moves past it.
     */
    private static Intent tap(View view) {
        while (NoDoubleClickUtils.isDoubleClick()) ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        // getNextStartedActivity removes the intent it returns, so each tap's page is read once.
        // It gives null if the tap started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(BaseViewHolder holder, int id) {
        return ((TextView) holder.getView(id)).getText().toString();
    }

    @Test
    public void eachWidgetTypeIsShownByItsProvider() {
        // The view type of each of the twelve feed entries, in feed order. Positions 6 and 8 are
        // both project groups with type 21, and positions 9 to 11 share type 1.
        int[] expected = {14, 40, 15, 16, 13, 20, 21, 51, 21, 1, 1, 1};
        assertEquals(expected.length, adapter.getItemCount());
        for (int i = 0; i < expected.length; i++) assertEquals("item " + i, expected[i], adapter.getItemViewType(i));

        // Position 2 is a live card with its play button visible. Position 4 holds a one-page
        // functions pager, and positions 5 and 7 each hold a strip of three cards.
        BaseViewHolder live = bind(2);
        assertEquals("发布会", text(live, R.id.txt_title));
        assertEquals(View.VISIBLE, live.getView(R.id.sd_player_play).getVisibility());
        ViewPager2 functions = bind(4).getView(R.id.widget_functions_pager);
        assertEquals(1, functions.getAdapter().getItemCount());
        RecyclerView strip = bind(5).getView(R.id.widget_common_recycle);
        assertEquals(3, strip.getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) bind(7).getView(R.id.widget_common_recycle)).getAdapter().getItemCount());
        assertEquals("全市重点项目集中开工", text(bind(9), R.id.txt_title));
        // Position 10 is checked by its type string rather than by a title.
        assertEquals("article-0", adapter.getData().get(10).getType());
        assertEquals("一分钟看懂新政策", text(bind(11), R.id.txt_title));

        // the whole feed laid out at once: every widget renders with its cards
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // An exact 1080 by 20000 layout leaves room for all twelve rows at once. The child count
        // then equals the item count, and child 5's nested strip is laid out too.
        list.layout(0, 0, 1080, 20000);
        assertEquals(expected.length, list.getChildCount());
        RecyclerView cards = list.getChildAt(5).findViewById(R.id.widget_common_recycle);
        assertEquals("乡村振兴在行动", ((TextView) cards.getChildAt(0).findViewById(R.id.adapter_tv)).getText().toString());
        assertEquals("更新", ((TextView) cards.getChildAt(1).findViewById(R.id.adapter_tv)).getText().toString());
    }

    @Test
    public void aNoticeWithSeveralLinesShowsEachAndOpensATappedOne() {
        // Position 0 shows its several lines as a list and hides its flipper.
        BaseViewHolder marquee = bind(0);
        assertEquals(View.VISIBLE, marquee.getView(R.id.widget_notice_recycle).getVisibility());
        assertEquals(View.GONE, marquee.getView(R.id.view_flipper).getVisibility());
        assertEquals(3, ((RecyclerView) marquee.getView(R.id.widget_notice_recycle)).getAdapter().getItemCount());

        // Position 1 uses the flipper, with one TextView per line.
        ViewFlipper flipper = bind(1).getView(R.id.view_flipper);
        assertEquals(3, flipper.getChildCount());
        assertEquals("秋季运动会报名开始", ((TextView) flipper.getChildAt(1)).getText().toString());
        assertTrue(flipper.isFlipping());
        // Once bound, the flipper is flipping. Tapping its first line opens an ACTION_VIEW intent
        // with that line's link.
        Intent opened = tap(flipper.getChildAt(0));
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/library", opened.getDataString());
    }

    @Test
    public void aProjectGroupShowsItsBannerOnlyWhenAsked() {
        // Position 6 asks for a banner, and tapping the banner opens its link.
        BaseViewHolder withBanner = bind(6);
        assertEquals("专题聚焦", text(withBanner, R.id.tv_name));
        assertEquals(View.VISIBLE, withBanner.getView(R.id.iv_banner).getVisibility());
        assertEquals(View.VISIBLE, withBanner.getView(R.id.iv_line).getVisibility());
        assertEquals(2, ((RecyclerView) withBanner.getView(R.id.recycle)).getAdapter().getItemCount());
        assertEquals("https://example.org/topic/2", tap(withBanner.getView(R.id.iv_banner)).getDataString());

        // Position 8 does not ask for a banner, so the banner, divider and more link stay gone.
        BaseViewHolder noBanner = bind(8);
        assertEquals(View.GONE, noBanner.getView(R.id.iv_banner).getVisibility());
        assertEquals(View.GONE, noBanner.getView(R.id.iv_line).getVisibility());
        assertEquals(View.GONE, noBanner.getView(R.id.tv_more).getVisibility());
        assertEquals(1, ((RecyclerView) noBanner.getView(R.id.recycle)).getAdapter().getItemCount());
        // Rebinding the position 8 holder to position 6 turns the banner and divider back on. A
        // reused holder therefore takes each item's own visibility instead of keeping the last
        // one.
        adapter.bindViewHolder(noBanner, 6);
        assertEquals(View.VISIBLE, noBanner.getView(R.id.iv_banner).getVisibility());
        assertEquals(View.VISIBLE, noBanner.getView(R.id.iv_line).getVisibility());
    }

    @Test
    public void widgetsWithoutATitleColourOrAFlipTimeStillShow() {
        JsonArray feed = server.data().getAsJsonObject("articleLists").getAsJsonArray("article/1");
        // Removing time from the flipper notice and catename_color from the project group, then
        // re-running show, must still give the same three lines and the same name.
        feed.get(1).getAsJsonObject().remove("time");
        feed.get(6).getAsJsonObject().remove("catename_color");
        show();
        assertEquals(3, ((ViewFlipper) bind(1).getView(R.id.view_flipper)).getChildCount());
        assertEquals("专题聚焦", text(bind(6), R.id.tv_name));
    }

    @Test
    public void eachDayLiveWidgetSwitchesToItsOwnLiveOnNow() throws Exception {
        // A second day-live widget is built here. The server gets a list under 32, copied from
        // 31's first live but with its own title and video.
        JsonObject lives = server.data().getAsJsonObject("dayLive");
        JsonObject night = lives.getAsJsonArray("31").get(0).deepCopy().getAsJsonObject();
        night.addProperty("title", "夜间直播");
        night.addProperty("video", "http://127.0.0.1:8866/media/night.m3u8");
        night.addProperty("widgetid", 32);
        lives.add("32", new JsonArray());
        lives.getAsJsonArray("32").add(night);
        JsonArray feed = server.data().getAsJsonObject("articleLists").getAsJsonArray("article/1");
        // The feed gains a copy of entry 3 with widgetid 32, which lands at position 12.
        feed.add(feed.get(3).deepCopy());
        feed.get(12).getAsJsonObject().addProperty("widgetid", 32);
        show();
        Host.await(() -> true); // the list's own layout binds first
        BaseViewHolder dayLive = bind(3), nightLive = bind(12);
        // Before the server answers, each card shows its feed entry's own title.
        assertEquals("早间新闻", text(dayLive, R.id.txt_title));
        Thread.sleep(500); // both answers come in while the main thread is busy
        // Both answers go through one shared WidgetLiveListModel, yet each card must end on its
        // own live: the day card on the one from 31 and the night card on the one from 32.
        Host.await(() -> "全天直播".equals(text(dayLive, R.id.txt_title)) && "夜间直播".equals(text(nightLive, R.id.txt_title)));
        assertEquals(Boolean.TRUE, dayLive.getView(R.id.sd_player).getTag(R.id.tag_auto));
        // The bind tags the player with tag_auto true. Tapping play puts a VideoView first in the
        // player, with the day live's video path.
        tap(dayLive.getView(R.id.sd_player_play));
        VideoView video = (VideoView) ((ViewGroup) dayLive.getView(R.id.sd_player)).getChildAt(0);
        assertEquals("http://127.0.0.1:8866/media/day.m3u8", shadowOf(video).getVideoPath());
        // bound again as the list scrolls, it still has one observer
        Field observers = LiveData.class.getDeclaredField("mObservers");
        observers.setAccessible(true);
        // LiveData keeps its observers in the private mObservers map. Reading that map's size
        // through reflection lets the count be compared around a rebind.
        SafeIterableMap<?, ?> live = (SafeIterableMap<?, ?>) observers.get(BaseVMProvider.getAppVM(WidgetLiveListModel.class).loadMutableLiveData);
        int before = live.size();
        adapter.bindViewHolder(dayLive, 3);
        // Rebinding position 3 into the same holder must leave the count unchanged, or each scroll
        // would add one more observer.
        assertEquals(before, live.size());
    }
}
