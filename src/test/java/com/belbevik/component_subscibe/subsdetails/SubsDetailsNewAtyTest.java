/*
 * Drives the subscription-details activity through Robolectric against the server started in
 * setUp, with routing pointed at this app, and checks what it renders for three account ids. Each
 * test opens the screen with an id in the intent extra and waits until the bottom list or the
 * error text appears. It then reads the header texts and the two lists' adapter data. The items
 * helper casts both lists' adapters to CommonNewsAdapter, so it holds only while both lists use
 * that adapter.
 */
package com.belbevik.component_subscibe.subsdetails;

import static com.belbevik.host.Host.find;
import static com.belbevik.component_subscibe.subsdetails.SubsDetailsAtyTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.belbevik.core.common.adapter.CommonNewsAdapter;
import com.belbevik.core.common.adapter.CommonNewsBean;
import com.belbevik.core.common.adapter.widgets.notice.WidgetNoticeList;
import com.belbevik.core.util.AtyIntent;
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
public class SubsDetailsNewAtyTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A new server is started for each test and stopped in tearDown.
        server = Host.startServer();
        Host.routerOnThisApp();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static SubsDetailsNewAty open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubsDetailsNewAty.class)
                .putExtra(AtyIntent.INTENT_PARAM, id);
        // setup() takes the activity through create, start and resume, so its load requests are
        // already sent when open returns; their answers arrive later, which is why each test
        // awaits before asserting.
        return Robolectric.buildActivity(SubsDetailsNewAty.class, intent).setup().get();
    }

    private static List<CommonNewsBean> items(SubsDetailsNewAty aty, boolean middle) {
        // true reads the middle list under the header, which holds the widgets; false reads the
        // bottom list with the other items.
        return ((CommonNewsAdapter) (middle ? aty.middleRv : aty.bottomRv).getAdapter()).getData();
    }

    @Test
    public void showsTheWidgetsUnderTheHeaderAndTheOtherItemsBelow() {
        SubsDetailsNewAty aty = open("1001");
        // Two bottom items are taken as the sign that loading has finished, before the header and
        // the middle list are read.
        Host.await(() -> items(aty, false).size() == 2);
        assertEquals("城市发布", text(aty.subsName));
        assertEquals("1200", text(aty.subsFance));
        assertEquals(1, items(aty, true).size());
        // The middle list holds exactly one item, and it is a notice-list widget.
        assertTrue(items(aty, true).get(0) instanceof WidgetNoticeList);
        assertTrue(aty.subsDetailRv.isShown());
        assertEquals("全市新增三处口袋公园", items(aty, false).get(0).getTitle());
        assertEquals("地铁二号线二期开通试运行", items(aty, false).get(1).getTitle());
        // The pager's adapter holds one page per tab, two for this account.
        assertEquals(2, aty.subsVp.getAdapter().getItemCount());
    }

    @Test
    public void anAccountWithoutWidgetsOrTabsHidesThem() {
        SubsDetailsNewAty aty = open("1002");
        Host.await(() -> items(aty, false).size() == 1);
        // For account 1002 the widget list, the indicator and the authentication mark are set to
        // GONE, not merely left empty.
        assertEquals(View.GONE, aty.subsDetailRv.getVisibility());
        assertEquals(View.GONE, aty.subsIndicator.getVisibility());
        assertEquals(View.GONE, aty.subsAuthentication.getVisibility());
        // The introduction is shown after its label, in one text.
        assertEquals("简介：区里的新鲜事。", text(aty.subsIntroduce));
    }

    @Test
    public void aDetailWithoutItsFeedShowsTheErrorPage() {
        SubsDetailsNewAty aty = open("1003");
        String error = aty.getString(com.belbevik.core.R.string.core_load_error);
        // find searches the whole decor view for a view showing the load-error string; the wait
        // ends once one appears.
        Host.await(() -> find(aty.getWindow().getDecorView(), error) != null);
        assertFalse(aty.subsName.isShown());
        // When the feed fails, none of the detail is bound, so the header name stays empty as well
        // as hidden.
        assertEquals("", text(aty.subsName));
    }
}
