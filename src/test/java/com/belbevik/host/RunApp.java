package com.belbevik.host;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        List<String> channels = new ArrayList<>();
        Host.await(() -> {
            channels.clear();
            collectTitles(main.getWindow().getDecorView(), channels);
            return bar.getChildCount() > 0 && !channels.isEmpty();
        });

        List<String> entries = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) entries.add(((TextView) bar.getChildAt(i)).getText().toString());
        System.out.println("bottom bar: " + String.join(" | ", entries));
        System.out.println("home channels: " + String.join(" | ", channels));

        List<String> expected = new ArrayList<>();
        for (JsonElement nav : server.data().getAsJsonArray("navigation")) {
            expected.add(nav.getAsJsonObject().get("title").getAsString());
        }
        assertEquals(expected, entries);
    }

    private static void collectTitles(View view, List<String> titles) {
        if (view instanceof NavigationTitleView && view.isShown()) {
            titles.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTitles(((ViewGroup) view).getChildAt(i), titles);
        }
    }
}
