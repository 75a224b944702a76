/*
 * Runs ArticleTabFragment against a per-test server. The fragment is built through the router's
 * /core/news route with type and param strings, then added to a bare activity. One test pulls
 * refresh and load-more several times and checks item counts, new titles and the notice lines. Two
 * others check the empty page for a list with nothing, and the error page when the server is down,
 * which a tap retries once the server is back. shows and clickText walk the view tree for a shown
 * TextView with the given text.
 */
package com.belbevik.core.fgm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.core.R;
import com.belbevik.core.common.adapter.CommonNewsAdapter;
import com.belbevik.core.common.adapter.CommonNewsBean;
import com.belbevik.core.common.adapter.widgets.notice.WidgetNoticeList;
import com.belbevik.host.Host;
import com.belbevik.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ArticleTabFragmentTest {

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

    private ArticleTabFragment open(String type, String param) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArticleTabFragment fragment = (ArticleTabFragment) ARouter.getInstance().build("/core/news")
                .withString("type", type).withString("param", param).navigation();
        // commitNow attaches the fragment before returning, so its recyclerView and refreshLayout
        // exist for the caller.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static List<CommonNewsBean> items(ArticleTabFragment fragment) {
        // The adapter's data list is read on each call, so the await conditions see pages as they
        // arrive.
        return ((CommonNewsAdapter) fragment.recyclerView.getAdapter()).getData();
    }

    /** Whether a shown text of the page reads the given string. */
    private static boolean shows(View view, String text) {
        // A view that is not shown hides its whole subtree, so the walk stops here. For example,
        // an error text inside a gone layout does not count.
        if (!view.isShown()) return false;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The lines of the notice's flipper at the position, shown or waiting their turn. */
    private static List<String> noticeLines(ArticleTabFragment fragment, int position) {
        // findViewHolderForAdapterPosition gives null for a position not laid out, so this is
        // called only after the main looper has idled.
        ViewFlipper flipper = fragment.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.view_flipper);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < flipper.getChildCount(); i++) lines.add(((TextView) flipper.getChildAt(i)).getText().toString());
        return lines;
    }

    @Test
    public void pullsRefreshAndLoadMoreAgainAndAgain() {
        // the first notice as a vertical flipper too
        server.data().getAsJsonObject("articleLists").getAsJsonArray("article/1").get(0).getAsJsonObject()
                .addProperty("direction", "column");
        ArticleTabFragment fragment = open("article", "1");
        // The first page holds 8 items. A refresh gives back the same 8, and load-more appends 4
        // more, for 12.
        Host.await(() -> items(fragment).size() == 8);
        assertTrue(items(fragment).get(0) instanceof WidgetNoticeList);

        Host.pull(fragment.refreshLayout::autoRefresh);
        Host.await(() -> items(fragment).size() == 8);
        Host.pull(fragment.refreshLayout::autoLoadMore);
        Host.await(() -> items(fragment).size() == 12);
        // Positions 9 and 11 come from the appended second page.
        assertEquals("全市重点项目集中开工", items(fragment).get(9).getTitle());
        assertEquals("一分钟看懂新政策", items(fragment).get(11).getTitle());

        // Editing entry 2 on the server and refreshing shows that the refresh reads the data again
        // and drops the appended page, going from 12 back to 8.
        server.data().getAsJsonObject("articleLists").getAsJsonArray("article/1").get(2).getAsJsonObject()
                .addProperty("title", "刚刚发布");
        Host.pull(fragment.refreshLayout::autoRefresh);
        Host.await(() -> items(fragment).size() == 8 && "刚刚发布".equals(items(fragment).get(2).getTitle()));
        // Idling runs the pending layout so both notice holders exist. The notice at 0, made
        // vertical above, and the one at 1 each list their three lines in feed order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("今日起城区公交线路调整", "周末气温回升，注意防火", "市民服务热线升级上线"), noticeLines(fragment, 0));
        assertEquals(List.of("图书馆延长开放时间至晚九点", "秋季运动会报名开始", "老城区供暖管网改造完成"), noticeLines(fragment, 1));
    }

    @Test
    public void aListWithNothingShowsTheEmptyPage() {
        // With param 404 the first page comes back with no items, so the page shows
        // core_load_empty and the adapter stays empty.
        ArticleTabFragment fragment = open("article", "404");
        Host.await(() -> shows(fragment.requireView(), fragment.getString(R.string.core_load_empty)));
        assertTrue(items(fragment).isEmpty());
    }

    @Test
    public void aFailedFirstPageShowsTheErrorPageAndATapRetries() throws Exception {
        // Stopping the server before open makes the first page fail. A new server is started
        // before the retry tap, which then loads 2 items and hides the error.
        server.stop();
        ArticleTabFragment fragment = open("article", "12");
        String error = fragment.getString(R.string.core_load_error);
        Host.await(() -> shows(fragment.requireView(), error));

        server = Host.startServer();
        // The error page is looked up from the window's content view rather than from the
        // fragment's own view.
        View errorPage = fragment.refreshLayout.getRootView().findViewById(android.R.id.content);
        clickText(errorPage, error);
        Host.await(() -> items(fragment).size() == 2);
        assertFalse(shows(fragment.requireView(), error));
    }

    private static boolean clickText(View view, String text) {
        // Only a shown TextView with exactly this text is clicked, and the first match in
        // depth-first order ends the walk.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            // performClick returns false when the view has no click listener, and the walk then
            // goes on to later matches.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
