/*
 * Checks NewsFragment, the home tab, against the server's data. The "homeConfig" object drives the
 * top bar: the search placeholder, the card colour, the kind of icon shown and the unread badge,
 * and its entries open routed pages. The "homeChannels" list is stored through ChannelDao with its
 * version in MMKV under NAV_VER. A newer version rewrites the stored channels, while the same
 * version keeps the stored likes and takes the server's names. The channel editor dialog, location
 * results and the city picker change both the stored rows and the pager's tabs. Search and scan
 * routes are replaced in setUp and restored in tearDown.
 */
package com.belbevik.sd.component.main.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.belbevik.component_politics.StandInRoutes;
import com.belbevik.core.base.BaseVMProvider;
import com.belbevik.core.channeldao.AppDatabase;
import com.belbevik.core.channeldao.ChannelDao;
import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.core.common.ArouterPath;
import com.belbevik.core.fgm.ShortVideoFragment;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.util.NoDoubleClickUtils;
import com.belbevik.core.view.NavigationTitleView;
import com.belbevik.host.Host;
import com.belbevik.sd.R;
import com.belbevik.sd.component.city.CityAty;
import com.belbevik.sd.component.city.CityModel;
import com.belbevik.sd.component.city.ProvinceBean;
import com.belbevik.sd.component.main.top.TopFragment;
import com.belbevik.server.StandInServer;
import com.google.gson.JsonObject;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    /** Stand-in for the search page. */
    public static class Search extends Activity {
    }

    /** Stand-in for the scan page. */
    public static class Scan extends Activity {
    }

    private StandInServer server;
    private final StandInRoutes routes = new StandInRoutes();

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.routerOnThisApp();
        routes.stand("/search/SearchAty", Search.class);
        routes.stand("/qrcode/scan", Scan.class);
    }

    @After
    public void tearDown() {
        routes.restore();
        server.stop();
    }

    /** Shows the home tab as MainAty does. */
    private static NewsFragment open() {
        // Each call builds its own activity and a new NewsFragment.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewsFragment fragment = new NewsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Both accessors return the server's live objects, so edits made before open() change what the
     * fragment is served.
     */
    private JsonObject config() {
        return server.data().getAsJsonObject("homeConfig");
    }

    private JsonObject channels() {
        return server.data().getAsJsonObject("homeChannels").getAsJsonObject("home");
    }

    private static List<String> tabs(NewsFragment fragment) {
        return Host.texts(fragment.newsIndicator, NavigationTitleView.class);
    }

    private static ChannelDao dao() {
        return AppDatabase.getInstance().ChannelDao();
    }

    /** The channel names an editor grid shows. */
    private static List<String> grid(View grid) {
        List<String> names = new ArrayList<>();
        // Texts equal to "×" are left out so that only channel names remain.
        for (String text : Host.texts(grid, TextView.class)) if (!"×".equals(text)) names.add(text);
        return names;
    }

    private static List<String> names(List<ChannelData> channels) {
        List<String> names = new ArrayList<>();
        for (ChannelData channel : channels) names.add(channel.getCatename());
        return names;
    }

    /** Taps the shown view with the text, or its row when the text itself does not listen. */
    private static boolean tap(View view, String text) {
        // Only a shown TextView whose whole text equals the given text matches.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            // A label without its own listener passes the click to its parent, such as the grid
            // cell around it.
            View target = view.hasOnClickListeners() ? view : (View) view.getParent();
            target.performClick();
            // Idling the main looper runs work posted by the click before the caller asserts.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth-first and the first match wins; false means no shown view
                // had the text.
                if (tap(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps a view that drops quick repeats, long enough after the last tap (of any test). */
    private static void guardedTap(View view) {
        while (NoDoubleClickUtils.isDoubleClick()) ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The loop moves the shadow clock a second at a time until NoDoubleClickUtils stops
        // reporting a repeat, then one more second passes before the tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        Host.await(() -> true);
    }

    /**
     * param is set to the id, and the position and name go to the constructor.
     */
    private static ChannelData channel(String id, String name, String type, int lock, int position, boolean like) {
        ChannelData channel = new ChannelData(position, name);
        channel.setId(id);
        channel.setType(type);
        channel.setParam(id);
        channel.setLock(lock);
        channel.setLike(like);
        return channel;
    }

    private static AMapLocation fix(String province, String city) {
        // Error code 0 is AMap's success code, so the location is treated as a valid result.
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(0);
        location.setProvince(province);
        location.setCity(city);
        return location;
    }

    @Test
    public void theConfigDressesTheTopAndItsEntriesOpenTheirPages() {
        JsonObject user = new JsonObject();
        user.addProperty("id", 7);
        // Signing in as user 7 lets the fragment fetch that user's unread count for the badge.
        Host.useSession(server.signIn(user));
        NewsFragment fragment = open();
        // Seeing the config's placeholder in the search box shows the config has been applied.
        Host.await(() -> "搜索新闻、视频、专题".contentEquals(fragment.search.getText()));

        assertEquals(View.VISIBLE, fragment.bgTopNav.getVisibility());
        // "#F2F2F2CC" is RRGGBBAA
        assertEquals(Color.argb(0xCC, 0xF2, 0xF2, 0xF2), cardColor(fragment));
        assertEquals(View.VISIBLE, view(fragment, R.id.news_icon_layout).getVisibility());
        assertEquals(View.GONE, view(fragment, R.id.news_icon_json_layout).getVisibility());
        // user 7 has two unread messages
        Host.await(() -> view(fragment, R.id.news_icon_red).getVisibility() == View.VISIBLE);

        // The search bar drops quick repeat taps, so it is tapped through guardedTap.
        guardedTap(view(fragment, R.id.layout_search));
        Intent search = Host.nextStarted();
        assertTrue(StandInRoutes.opens(search, Search.class));
        // The shown placeholder is passed to the search page as "hotword".
        assertEquals("搜索新闻、视频、专题", search.getStringExtra("hotword"));

        // no opentype: the icon opens the popup of its children
        guardedTap(view(fragment, R.id.news_icon));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(List.of("扫一扫", "搜索"), Host.texts(popup.getContentView(), TextView.class));
        // Tapping an entry in the popup dismisses it and starts that entry's page.
        assertTrue(tap(popup.getContentView(), "扫一扫"));
        assertFalse(popup.isShowing());
        assertTrue(StandInRoutes.opens(Host.nextStarted(), Scan.class));
    }

    @Test
    public void anEmptyPlaceholderFallsBackAndALottieIconWithAnOpentypeOpensItDirectly() {
        // An empty placeholder must fall back to the search_hint string.
        config().addProperty("search_placeholder", "");
        config().addProperty("searchColor", "#336699");
        JsonObject icon = config().getAsJsonObject("navigatorIcon");
        icon.addProperty("iconType", "json");
        // A "json" icon pointing at a JSON file switches the top to the json icon layout instead
        // of the image one.
        icon.addProperty("icon", ApiConstance.HOST + "img/home_nav.json");
        icon.addProperty("opentype", "scan_code");
        NewsFragment fragment = open();
        Host.await(() -> view(fragment, R.id.news_icon_json_layout).getVisibility() == View.VISIBLE);

        assertEquals(fragment.getString(R.string.search_hint), fragment.search.getText().toString());
        assertEquals(Color.parseColor("#336699"), cardColor(fragment));
        assertEquals(View.GONE, view(fragment, R.id.news_icon_layout).getVisibility());
        // signed out: no unread count, no badge
        assertEquals(View.GONE, view(fragment, R.id.news_icon_json_red).getVisibility());

        guardedTap(view(fragment, R.id.news_icon_json));
        assertTrue(StandInRoutes.opens(Host.nextStarted(), Scan.class));
        // No popup at all shows that an icon with an opentype opens its page directly.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void theFirstListIsStoredWithTheFirstDisplaynumLikedAndOpensOnShowIndex() {
        NewsFragment fragment = open();
        Host.await(() -> !tabs(fragment).isEmpty());

        // the locked and liked 要闻 and 推荐 are shown once each
        assertEquals(List.of("要闻", "推荐", "山东", "视频", "直播"), tabs(fragment));
        // All eight server channels are stored, but only the five marked liked become tabs.
        assertEquals(8, dao().getAll().size());
        assertEquals(List.of("要闻", "推荐", "山东", "视频", "直播"), names(dao().loadAllIsLike(true)));
        // After the first load the stored version equals the server's version, 3.
        assertEquals(3, MMKV.defaultMMKV().getInt(NewsFragment.NAV_VER, 0));
        // The pager opens on page 1 rather than 0, following the server's show index.
        Host.await(() -> fragment.newsViewpager.getCurrentItem() == 1);
        assertEquals(View.VISIBLE, fragment.layout_top.getVisibility());
        assertEquals(View.VISIBLE, fragment.newsChannelEdit.getVisibility());

        // createFragment by position: 0 is a TopFragment for article 1, 2 is the city page, 3 a
        // ShortVideoFragment, and 4 carries the live page's address as param.
        NewsFragmentAdapter pages = fragment.newsFragmentAdapter;
        Fragment news = pages.createFragment(0);
        assertTrue(news instanceof TopFragment);
        assertEquals("article", news.getArguments().getString("type"));
        assertEquals("1", news.getArguments().getString("param"));
        assertEquals("city", pages.createFragment(2).getArguments().getString("type"));
        assertTrue(pages.createFragment(3) instanceof ShortVideoFragment);
        assertEquals("https://example.org/live", pages.createFragment(4).getArguments().getString("param"));
    }

    @Test
    public void aNewerVersionRewritesTheStoredChannels() {
        dao().insertAll(
                channel("1", "要闻", "article", 1, 0, true),
                channel("7", "财经", "article", 0, 1, true),
                channel("8", "科技", "article", 0, 2, true),
                channel("2", "推荐", "article", 1, 3, false));
        // A stored version of 2, below the server's 3, makes the fragment replace the stored
        // channels with the server's list.
        MMKV.defaultMMKV().putInt(NewsFragment.NAV_VER, 2);
        NewsFragment fragment = open();
        Host.await(() -> !tabs(fragment).isEmpty());

        assertEquals(List.of("要闻", "推荐", "山东", "视频", "直播"), tabs(fragment));
        // The stored likes for 财经 and 科技 are dropped, so they join 体育 among the unliked channels.
        assertEquals(List.of("体育", "财经", "科技"), names(dao().loadAllIsLike(false)));
        assertEquals(3, MMKV.defaultMMKV().getInt(NewsFragment.NAV_VER, 0));
    }

    @Test
    public void theSameVersionKeepsTheStoredLikesAndTakesTheServerNames() {
        dao().insertAll(
                channel("1", "要闻", "article", 1, 0, true),
                channel("2", "推荐", "article", 1, 1, true),
                channel("3701", "济南", "city", 0, 2, true),
                channel("4", "视频", "video", 0, 3, false),
                channel("5", "直播", "url", 0, 4, false),
                channel("6", "体育", "article", 0, 5, false),
                channel("7", "财经", "article", 0, 6, true),
                channel("8", "科技", "article", 0, 7, false));
        // Storing the server's own version, 3, makes the fragment merge with the stored rows
        // instead of rewriting them.
        MMKV.defaultMMKV().putInt(NewsFragment.NAV_VER, 3);
        // Renaming the seventh server entry checks that a stored row takes the server's name while
        // keeping its stored like.
        channels().getAsJsonArray("infos").get(6).getAsJsonObject().addProperty("catename", "理财");
        // With topshow set to 2 the top area is expected to be hidden, so the wait also accepts a
        // hidden top.
        channels().addProperty("topshow", 2);
        NewsFragment fragment = open();
        Host.await(() -> !tabs(fragment).isEmpty() || fragment.layout_top.getVisibility() == View.GONE);

        // the city channel keeps its stored place and name
        assertEquals(List.of("要闻", "推荐", "济南", "理财"), names(dao().loadAllIsLike(true)));
        assertEquals(8, dao().getAll().size());
        // The pager's list follows the stored liked rows in their stored order.
        assertEquals(List.of("要闻", "推荐", "济南", "理财"), names(fragment.newsFragmentAdapter.mDataList));
        assertEquals(View.GONE, fragment.layout_top.getVisibility());
    }

    @Test
    public void theEditorAddsAndRemovesChannelsAndThePagerFollows() {
        NewsFragment fragment = open();
        Host.await(() -> fragment.newsViewpager.getCurrentItem() == 1 && !tabs(fragment).isEmpty());
        fragment.newsChannelEdit.performClick();
        Host.await(() -> ShadowDialog.getLatestDialog() instanceof ChannelEditDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View mine = dialog.findViewById(R.id.channel_edit_mine);
        View other = dialog.findViewById(R.id.channel_edit_other);
        assertEquals(List.of("要闻", "推荐", "山东", "视频", "直播"), grid(mine));
        // Channels outside "mine" are listed with a "+ " prefix, in the order they are stored.
        assertEquals(List.of("+ 体育", "+ 财经", "+ 科技"), grid(other));

        // Adding 科技 from the other grid appends it to the end of "mine".
        assertTrue(tap(other, "+ 科技"));
        // "编辑" switches "mine" into edit mode, where a tap removes a channel instead of opening
        // it.
        assertTrue(tap(dialog.findViewById(R.id.channel_edit_toggle), "编辑"));
        assertTrue(tap(mine, "视频"));
        // a locked channel stays
        assertTrue(tap(mine, "要闻"));
        // Edits alone do not close the dialog; only "关闭" does.
        assertTrue(dialog.isShowing());
        assertEquals(List.of("要闻", "推荐", "山东", "直播", "科技"), grid(mine));
        assertEquals(List.of("+ 视频", "+ 体育", "+ 财经"), grid(other));
        assertTrue(tap(dialog.findViewById(R.id.channel_edit_close), "关闭"));

        assertFalse(dialog.isShowing());
        Host.await(() -> tabs(fragment).equals(List.of("要闻", "推荐", "山东", "直播", "科技")));
        // After the tabs change, the pager stays on page 1.
        assertEquals(1, fragment.newsViewpager.getCurrentItem());
        assertEquals(List.of("要闻", "推荐", "山东", "直播", "科技"), names(dao().loadAllIsLike(true)));
    }

    @Test
    public void pickingAChannelInTheEditorMovesToItsPage() {
        NewsFragment fragment = open();
        Host.await(() -> fragment.newsViewpager.getCurrentItem() == 1 && !tabs(fragment).isEmpty());
        fragment.newsChannelEdit.performClick();
        Host.await(() -> ShadowDialog.getLatestDialog() instanceof ChannelEditDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Outside edit mode, tapping a channel in "mine" closes the dialog and moves the pager to
        // that channel; 视频 is at index 3.
        assertTrue(tap(dialog.findViewById(R.id.channel_edit_mine), "视频"));
        assertFalse(dialog.isShowing());
        Host.await(() -> fragment.newsViewpager.getCurrentItem() == 3);
        assertEquals(List.of("要闻", "推荐", "山东", "视频", "直播"), tabs(fragment));
    }

    @Test
    public void theCityChannelFollowsTheLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // as MainAty does, so AMap is asked (it gets no fix here)
        AMapLocationClient.updatePrivacyShow(RuntimeEnvironment.getApplication(), true, true);
        // Privacy consent is set up so that the AMap client can be created and asked for a
        // location.
        AMapLocationClient.updatePrivacyAgree(RuntimeEnvironment.getApplication(), true);
        NewsFragment fragment = open();
        CityModel cities = BaseVMProvider.getAppVM(CityModel.class);
        // The city list in CityModel is needed to match a location to a city channel, so the test
        // waits for it along with the tabs.
        Host.await(() -> cities.mutableLiveData.getValue() != null && !tabs(fragment).isEmpty());

        // the first fix applies without asking
        fragment.locationChange(fix("山东省", "济南市"));
        Host.await(() -> tabs(fragment).contains("济南"));
        assertEquals(List.of("要闻", "推荐", "济南", "视频", "直播"), tabs(fragment));
        // The matched city's id, 3701, becomes the city channel's param, and the located city's
        // full name is kept in MMKV under "CITY_CODE".
        assertEquals("3701", dao().findChannelByType("city").getParam());
        assertEquals("济南市", MMKV.defaultMMKV().getString("CITY_CODE", ""));

        // a later fix elsewhere asks first
        fragment.locationChange(fix("山东省", "青岛市"));
        // A second location in a different city asks before switching instead of switching at
        // once.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(Host.texts(ask.getWindow().getDecorView(), TextView.class).contains("当前定位城市青岛市,是否切换到当前城市"));
        // The positive button confirms the switch to 青岛, id 3702.
        ask.findViewById(com.belbevik.core.R.id.dialog_positive).performClick();
        Host.await(() -> tabs(fragment).contains("青岛"));
        assertFalse(ask.isShowing());
        assertEquals("3702", dao().findChannelByType("city").getId());
    }

    @Test
    public void aCityTappedInThePickerBecomesTheCityChannel() {
        // Pointing the navigator icon's opentype at the city page makes the icon open the picker.
        config().getAsJsonObject("navigatorIcon").addProperty("opentype", ArouterPath.ATY_CITY_TYPE);
        NewsFragment fragment = open();
        Host.await(() -> !tabs(fragment).isEmpty());

        guardedTap(view(fragment, R.id.news_icon));
        Intent started = Host.nextStarted();
        assertTrue(StandInRoutes.opens(started, CityAty.class));
        // The picker is built from the started intent, so it receives the same extras the fragment
        // sent.
        CityAty picker = Robolectric.buildActivity(CityAty.class, started).setup().get();
        View list = picker.findViewById(R.id.recyclerView);
        Host.await(() -> Host.find(list, "青岛") != null);
        Host.click(Host.find(list, "青岛"));

        // Picking a city finishes the picker and makes that city the channel at the city tab's
        // place.
        assertTrue(picker.isFinishing());
        Host.await(() -> tabs(fragment).contains("青岛"));
        assertEquals(List.of("要闻", "推荐", "青岛", "视频", "直播"), tabs(fragment));
        assertEquals("3702", dao().findChannelByType("city").getParam());
    }

    @Test
    public void aFixMatchingNoProvinceKeepsTheCityChannelAndANamelessOneCanBeReplaced() {
        NewsFragment fragment = open();
        Host.await(() -> !tabs(fragment).isEmpty());
        // A province absent from the city data changes nothing, so the channel keeps param 37 and
        // the 山东 tab.
        fragment.locationChange(fix("广东省", "广州市"));
        Host.await(() -> true);
        assertEquals("37", dao().findChannelByType("city").getParam());
        assertEquals(List.of("要闻", "推荐", "山东", "视频", "直播"), tabs(fragment));

        // a city channel left without a name by an earlier build
        dao().insertAll(channel("3", null, "city", 0, 2, true));
        ProvinceBean qingdao = new ProvinceBean();
        qingdao.setId("3702");
        qingdao.setCatename("青岛");
        BaseVMProvider.getAppVM(CityModel.class).provinceBeanData.setValue(qingdao);
        Host.await(() -> tabs(fragment).contains("青岛"));
    }

    @Test
    public void aConfigWithoutItsOptionalKeysStillShowsTheTop() {
        // With the background, icon and placeholder keys removed, the top must still load: the
        // background and icon are hidden and the placeholder falls back to search_hint.
        config().remove("navigatorBackground");
        config().remove("navigatorIcon");
        config().remove("search_placeholder");
        NewsFragment fragment = open();
        Host.await(() -> view(fragment, R.id.news_icon).getVisibility() == View.GONE);

        assertEquals(View.GONE, fragment.bgTopNav.getVisibility());
        assertEquals(fragment.getString(R.string.search_hint), fragment.search.getText().toString());
    }

    private static View view(NewsFragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    private static int cardColor(NewsFragment fragment) {
        // The card background is a ColorStateList; its default colour is the one set from the
        // config.
        return ((CardView) view(fragment, R.id.layout_search)).getCardBackgroundColor().getDefaultColor();
    }
}
