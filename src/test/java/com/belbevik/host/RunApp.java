/*
 * Launches MainAty against the local test server and waits until the bottom bar has entries and
 * the home page shows at least one NavigationTitleView. It then prints both lists for a person to
 * read. The only check is that the bar's texts equal the server's navigation titles, in the same
 * order.
 */
package com.belbevik.host;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.belbevik.core.view.NavigationTitleView;
import com.belbevik.sd.R;
import com.belbevik.sd.component.main.MainAty;
import com.belbevik.server.StandInServer;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android does (the application from the manifest, then the launcher activity)
 * against the stand-in server, and prints what the first screen shows:
 * {@code mvn -B -q test -Dtest=RunApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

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

    @Test
    public void startTheApp() {
        MainAty main = Robolectric.buildActivity(MainAty.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.bottom_view);
        // Both parts fill asynchronously, so waiting on the bar alone could print an empty channel
        // list.
        Host.await(() -> bar.getChildCount() > 0
                && !Host.texts(main.getWindow().getDecorView(), NavigationTitleView.class).isEmpty());
        List<String> channels = Host.texts(main.getWindow().getDecorView(), NavigationTitleView.class);

        List<String> entries = Host.texts(bar);
        System.out.println("bottom bar: " + String.join(" | ", entries));
        System.out.println("home channels: " + String.join(" | ", channels));

        List<String> expected = new ArrayList<>();
        for (JsonElement nav : server.data().getAsJsonArray("navigation")) {
            expected.add(nav.getAsJsonObject().get("title").getAsString());
        }
        // Host.texts walks children in order, so a reordered bar fails here too.
        assertEquals(expected, entries);
    }
}
