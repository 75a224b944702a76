/*
 * Opens the media ranking page through AtyIntent's "media_matrix" link and checks it against a
 * StandInServer: a category list on the left and a paged ranking on the right. The account-page
 * route points at the local Account activity for each test and is restored in tearDown. setUp
 * waits until the first category's ranking shows, so each test starts from that first page. The
 * tests cover tapping a row, an empty category, an empty later page, refresh, and load-more
 * followed by a category switch.
 */
package com.belbevik.component_politics.askPolitics.activity;

import static com.belbevik.component_politics.Screens.tap;
import static com.belbevik.host.Host.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.component_politics.R;
import com.belbevik.component_politics.StandInRoutes;
import com.belbevik.component_politics.askPolitics.bean.MediaRankRightBean;
import com.belbevik.component_politics.askPolitics.net.MediaRankViewModel;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.view.CommonEmptyView;
import com.belbevik.host.Host;
import com.belbevik.server.StandInServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MediaRankAtyTest {

    /** Stand-in for an account's page. */
    public static class Account extends Activity {
    }

    /**
     * The visible texts of the rows flattened in order: rank, name and score for each of the two
     * rows.
     */
    private static final List<String> FIRST_RANKING = List.of("1", "市卫健委", "940", "2", "市公安局", "860");

    private StandInServer server;
    private final StandInRoutes routes = new StandInRoutes();
    private MediaRankAty aty;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
        Host.routerOnThisApp();
        // Tapping a ranking row then starts Account, which lets the test read the intent the page
        // builds.
        routes.stand("/subscibe/SubsDetailAty", Account.class);
        AtyIntent.to("media_matrix");
        Intent intent = Host.nextStarted();
        assertEquals(MediaRankAty.class.getName(), intent.getComponent().getClassName());
        aty = Robolectric.buildActivity(MediaRankAty.class, intent).setup().get();
        Host.await(() -> texts(ranking()).equals(FIRST_RANKING));
    }

    @After
    public void tearDown() {
        routes.restore();
        server.stop();
    }

    private RecyclerView ranking() {
        return aty.findViewById(R.id.media_rank_rightrecycler);
    }

    @Test
    public void theFirstCategorysRankingShowsAndATapOpensTheAccount() {
        assertEquals(List.of("政务号", "媒体号", "企业号"), texts(aty.findViewById(R.id.media_rank_leftrecycler)));
        tap(ranking(), "市卫健委");
        Intent account = Host.nextStarted();
        assertTrue(StandInRoutes.opens(account, Account.class));
        // The param extra carries the account id the server's data gives for the tapped row.
        assertEquals("502", account.getStringExtra("param"));
    }

    @Test
    public void aCategoryWithoutAccountsShowsTheEmptyView() {
        tap(aty.findViewById(R.id.media_rank_leftrecycler), "企业号");
        Host.await(() -> texts(ranking()).equals(List.of("暂无数据")));
        // The single row wraps a CommonEmptyView rather than a ranking entry.
        assertTrue(((ViewGroup) ranking().getChildAt(0)).getChildAt(0) instanceof CommonEmptyView);
    }

    @Test
    public void anEmptyLaterPageKeepsTheRowsAndRefreshOrAnotherCategoryLoadsTheFirstPage() {
        List<List<MediaRankRightBean>> pages = new ArrayList<>();
        // Every list the view model publishes is collected. The list is cleared right after
        // subscribing, so only pages loaded after the pulls are counted.
        new ViewModelProvider(aty).get(MediaRankViewModel.class).mMediaRankRight.observeForever(pages::add);
        pages.clear();
        SmartRefreshLayout refresh = aty.findViewById(R.id.media_rank_rightsmart);
        // The server's second page is empty; the empty list is still published, yet the two rows
        // already shown stay.
        Host.pull(refresh::autoLoadMore);
        Host.await(() -> pages.size() == 1);
        assertTrue(pages.get(0).isEmpty());
        assertEquals(FIRST_RANKING, texts(ranking()));

        // Refresh publishes the two-entry first page again, and the rows remain the same.
        Host.pull(refresh::autoRefresh);
        Host.await(() -> pages.size() == 2);
        assertEquals(2, pages.get(1).size());
        assertEquals(FIRST_RANKING, texts(ranking()));

        // After one more load-more, switching to the second category must show its own first page:
        // a single row ranked 1.
        Host.pull(refresh::autoLoadMore);
        Host.await(() -> pages.size() == 3);
        tap(aty.findViewById(R.id.media_rank_leftrecycler), "媒体号");
        Host.await(() -> texts(ranking()).equals(List.of("1", "城市晚报", "720")));
    }

    @Test
    public void loadMoreAddsThePageAndAnotherCategoryStartsAtItsFirstPage() {
        // Every request is answered with one entry named after its category and page, with score
        // 1. For example, cate_id 1 and page 2 give "号1-2".
        server.on("GET", "/core/v1/media/rank", r -> StandInServer.ok(List.of(
                Map.of("name", "号" + r.param("cate_id") + "-" + r.param("page"), "score", 1))));
        Host.pull(((SmartRefreshLayout) aty.findViewById(R.id.media_rank_rightsmart))::autoLoadMore);
        Host.await(() -> texts(ranking()).contains("号1-2"));
        // The loaded entry is appended after the two existing rows with rank 3, not 1.
        assertEquals(List.of("1", "市卫健委", "940", "2", "市公安局", "860", "3", "号1-2", "1"), texts(ranking()));
        tap(aty.findViewById(R.id.media_rank_leftrecycler), "媒体号");
        // The new category is requested from page 1, and its ranks start again at 1.
        Host.await(() -> texts(ranking()).equals(List.of("1", "号2-1", "1")));
    }
}
