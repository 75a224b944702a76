/*
 * Checks that MainCommonFragment, built from a JSON navigation entry, shows the entry's title with
 * the back icon gone and hosts a TopFragment in layout_container whose news list fills from the
 * server's data. A second test recreates the hosting activity and checks that the title and a
 * single child fragment are both restored. The server is started in setUp and stopped in tearDown,
 * so every test talks to a server of its own.
 */
package com.belbevik.sd.component.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.core.common.adapter.CommonNewsAdapter;
import com.belbevik.core.entity.MainNavigationEntity;
import com.belbevik.host.Host;
import com.belbevik.sd.R;
import com.belbevik.sd.component.main.top.TopFragment;
import com.belbevik.server.StandInServer;
import com.blankj.utilcode.util.GsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainCommonFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anArticleListEntryShowsItsTitleAndTheChannelsNews() {
        // The entry is parsed and then serialised again when the fragment is built, so the
        // fragment receives JSON in the form GsonUtils writes for MainNavigationEntity.
        MainNavigationEntity entry = GsonUtils.fromJson(
                "{\"title\":\"专题\",\"icon\":\"topic\",\"opentype\":\"article_list\",\"param\":\"12\"}", MainNavigationEntity.class);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainCommonFragment fragment = new MainCommonFragment(GsonUtils.toJson(entry));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The child content fragment appears only after the commit, so the title bar and content
        // are read once it exists.
        Host.await(() -> fragment.getChildFragmentManager().findFragmentById(R.id.layout_container) != null);

        TextView title = fragment.titleBar.findViewById(R.id.txt_title);
        assertEquals("专题", title.getText().toString());
        assertEquals(View.GONE, fragment.titleBar.findViewById(R.id.img_back).getVisibility());
        Fragment content = fragment.getChildFragmentManager().findFragmentById(R.id.layout_container);
        assertTrue(content instanceof TopFragment);
        RecyclerView list = content.requireView().findViewById(R.id.recycler_view);
        CommonNewsAdapter news = (CommonNewsAdapter) list.getAdapter();
        // The adapter fills asynchronously; the server's data for param 12 is expected to give
        // exactly two items, led by the checked title.
        Host.await(() -> news.getData().size() == 2);
        assertEquals("专题开篇：走进新时代", news.getData().get(0).getTitle());
    }

    @Test
    public void aRecreatedEntryStillShowsItsTitleAndContent() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content,
                new MainCommonFragment("{\"title\":\"专题\",\"opentype\":\"article_list\",\"param\":\"12\"}")).commitNow();
        // recreate() destroys and rebuilds the activity, so the fragment has to be looked up again
        // from the new fragment manager.
        MainCommonFragment fragment = (MainCommonFragment) host.recreate().get().getSupportFragmentManager().findFragmentById(android.R.id.content);

        assertEquals("专题", ((TextView) fragment.titleBar.findViewById(R.id.txt_title)).getText().toString());
        // A count of exactly one shows that the restored fragment does not add a second content
        // fragment beside the one the fragment manager restores.
        assertEquals(1, fragment.getChildFragmentManager().getFragments().size());
        assertTrue(fragment.getChildFragmentManager().findFragmentById(R.id.layout_container) instanceof TopFragment);
    }
}
