/*
 * Checks PoliticsFragment after setUp has prepared it the way the comment there describes. The
 * politics settings are fetched through PoliticsViewModel and saved in MMKV under "politicsSet"
 * before the fragment is created with category "1" in its arguments. The first test checks the two
 * tab titles, that page "f0" lists only that category's question and carries its tab and position
 * arguments, and that tapping the question starts the routed question page with its id as "param".
 * The second test checks that hiding the fragment closes the float window and that the back icon
 * finishes the activity.
 */
package com.belbevik.sd.component.main;

import static com.belbevik.component_politics.Screens.tap;
import static com.belbevik.host.Host.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.component_politics.StandInRoutes;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsSettingBean;
import com.belbevik.core.view.FloatWindowView;
import com.belbevik.host.Host;
import com.belbevik.sd.R;
import com.belbevik.sd.component.main.politics.PoliticsViewModel;
import com.belbevik.server.StandInServer;
import com.blankj.utilcode.util.GsonUtils;
import com.lzf.easyfloat.EasyFloat;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoliticsFragmentTest {

    /** Stand-in for a question's page. */
    public static class Question extends Activity {
    }

    private StandInServer server;
    private final StandInRoutes routes = new StandInRoutes();
    private AppCompatActivity host;
    private PoliticsFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.routerOnThisApp();
        // Routing the question detail path to Question lets the test check which activity a tap
        // starts.
        routes.stand("/askpoliticsnet/PoliticsNetDetailAty", Question.class);

        // as MainAty does: the settings are stored, and the "osps" tab gets its category
        PoliticsViewModel settings = new PoliticsViewModel();
        settings.requestPoliticsSetting();
        Host.await(() -> settings.mSettingData.getValue() != null);
        // The settings have to be in MMKV before the fragment is created, so they are awaited and
        // encoded first.
        MMKV.defaultMMKV().encode("politicsSet", GsonUtils.toJson(settings.mSettingData.getValue()));
        fragment = new PoliticsFragment();
        Bundle extras = new Bundle();
        // The category under this key is what limits the first page to category 1's questions.
        extras.putString("/politics/frag/PoliticsNetFragment/CATEID", "1");
        fragment.setArguments(extras);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void tearDown() {
        routes.restore();
        server.stop();
    }

    /**
     * "f0" is the tag FragmentStateAdapter gives the page at position 0; this returns null until
     * that page and its view exist, so it can be polled.
     */
    private RecyclerView firstPage() {
        Fragment page = fragment.getChildFragmentManager().findFragmentByTag("f0");
        return page == null || page.getView() == null ? null : page.getView().findViewById(com.belbevik.component_politics.R.id.politics_net_list);
    }

    @Test
    public void theShownTabsArePagesOfTheirQuestionsInTheCategory() {
        assertEquals(List.of("最新", "已回复"), texts(fragment.requireView().findViewById(R.id.magic_indicator_politics)));
        assertEquals(2, fragment.viewPager2.getAdapter().getItemCount());
        Host.await(() -> firstPage() != null && texts(firstPage()).contains("小区门口的路灯坏了一个月"));
        // the tab's questions in the routed category 1 only
        assertEquals(List.of("小区门口的路灯坏了一个月"), texts(firstPage()));

        Bundle args = fragment.getChildFragmentManager().findFragmentByTag("f0").getArguments();
        assertEquals("最新", ((PoliticsSettingBean.TabBean) args.getParcelable("/politics/frag/PoliticsNetFragment/TAB")).getTitle());
        // The first tab's page is expected to carry position 1 in its arguments.
        assertEquals(1, args.getInt("/politics/frag/PoliticsNetFragment/POSITION"));

        tap(firstPage(), "小区门口的路灯坏了一个月");
        Intent question = Host.nextStarted();
        assertTrue(StandInRoutes.opens(question, Question.class));
        // The tapped question's id, 101, arrives as the "param" extra.
        assertEquals("101", question.getStringExtra("param"));
    }

    @Test
    public void hidingClosesTheFloatWindowAndTheBackIconCloses() {
        // A float window is shown under FloatWindowView.TAG so that hiding the fragment has a
        // window to close.
        EasyFloat.show(host, FloatWindowView.TAG, new View(host));
        host.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        assertFalse(EasyFloat.isShow(FloatWindowView.TAG));

        host.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        // Moving the clock ten minutes ahead puts the click well clear of any time-based
        // repeat-click guard, so it is not dropped.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        fragment.image_left.performClick();
        assertTrue(host.isFinishing());
    }
}
