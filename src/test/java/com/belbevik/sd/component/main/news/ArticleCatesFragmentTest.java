/*
 * Checks ArticleCatesFragment as returned by the "/main/articlecates" route with a
 * MainNavigationEntity in its "item" extra. Column 10 gives three tabs and three pages whose class
 * and arguments follow each category's type. Column 11, with no categories, shows the empty text
 * and no pages. Column 12 first shows the error text; after the test adds a category to the
 * server's data, tapping that text loads the new tab. open builds a fresh activity on each call.
 */
package com.belbevik.sd.component.main.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.core.R;
import com.belbevik.core.entity.MainNavigationEntity;
import com.belbevik.core.fgm.ArticleTabFragment;
import com.belbevik.core.fgm.ShortVideoFragment;
import com.belbevik.core.view.NavigationTitleView;
import com.belbevik.host.Host;
import com.belbevik.server.StandInServer;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArticleCatesFragmentTest {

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

    /** Opens the column page as MainAty does: by its route, with the navigation entry. */
    private ArticleCatesFragment open(String param) {
        // param is spliced into the JSON unescaped, so callers pass plain digits such as "10".
        MainNavigationEntity item = GsonUtils.fromJson(
                "{\"title\":\"栏目\",\"opentype\":\"articlecates\",\"param\":\"" + param + "\"}", MainNavigationEntity.class);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment comes from ARouter so that it receives its entry the way routing passes it,
        // as a Serializable under "item".
        ArticleCatesFragment fragment = (ArticleCatesFragment) ARouter.getInstance().build("/main/articlecates")
                .withSerializable("item", item).navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void showsATabAndAPagePerCategory() {
        ArticleCatesFragment fragment = open("10");
        Host.await(() -> Host.texts(fragment.indicator, NavigationTitleView.class).size() == 3);
        assertEquals(List.of("要闻", "本地号", "视频"), Host.texts(fragment.indicator, NavigationTitleView.class));
        assertTrue(Host.texts(fragment.titleBar, TextView.class).contains("栏目"));

        FragmentStateAdapter pages = (FragmentStateAdapter) fragment.viewPager.getAdapter();
        // Calling createFragment directly inspects each page's class and arguments without
        // scrolling the pager.
        Fragment news = pages.createFragment(0);
        Fragment source = pages.createFragment(1);
        Fragment video = pages.createFragment(2);
        assertTrue(news instanceof ArticleTabFragment);
        assertEquals("article", news.getArguments().getString("type"));
        assertEquals("101", news.getArguments().getString("param"));
        // The second category's page carries its source id under "source".
        assertEquals("s9", source.getArguments().getString("source"));
        assertTrue(video instanceof ShortVideoFragment);
        assertEquals("102", video.getArguments().getString("param"));
    }

    @Test
    public void aColumnWithoutCategoriesShowsTheEmptyPage() {
        ArticleCatesFragment fragment = open("11");
        String empty = fragment.getString(R.string.core_load_empty);
        Host.await(() -> Host.texts(fragment.requireView(), TextView.class).contains(empty));
        // The adapter may never be set when there are no categories, so a null adapter counts the
        // same as zero items.
        assertEquals(0, fragment.viewPager.getAdapter() == null ? 0 : fragment.viewPager.getAdapter().getItemCount());
    }

    @Test
    public void anErrorAnswerShowsTheErrorPageAndATapAsksAgain() {
        ArticleCatesFragment fragment = open("12");
        String error = fragment.getString(R.string.core_load_error);
        Host.await(() -> Host.texts(fragment.requireView(), TextView.class).contains(error));

        // Adding column 12 to the server's data after the error answer means the retry gets one
        // category.
        server.data().getAsJsonObject("columns").add("12",
                new JsonParser().parse("[{\"id\":\"121\",\"catename\":\"时政\",\"type\":\"article\"}]"));
        Host.click(Host.find(fragment.requireView(), error));
        Host.await(() -> Host.texts(fragment.indicator, NavigationTitleView.class).equals(List.of("时政")));
    }

}
