/*
 * Drives MainViewModel against the server. request() fills mainNavsData from the server's
 * "navigation" array and ends with loadMutableLiveData false, and when the route throws it ends
 * loading without posting any navigation data. getMediaKey() posts the server's "mediaKey". With a
 * session, isLogin() posts the user, sets it on BaseApp and writes it to the user table; without a
 * session it leaves all of these empty. JUnit makes a new test instance per test, so the model
 * field is fresh each time.
 */
package com.belbevik.sd.component.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import com.belbevik.core.base.BaseApp;
import com.belbevik.core.db.UserDatabase;
import com.belbevik.core.entity.MainNavigationEntity;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.host.Host;
import com.belbevik.server.StandInServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class MainViewModelTest {

    private StandInServer server;
    private final MainViewModel model = new MainViewModel();

    @Before
    public void setUp() throws Exception {
        server = Host.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void requestLoadsTheBottomNavigation() {
        List<Boolean> loading = new ArrayList<>();
        // observeForever records every loading value in order; the tests check only the last one,
        // which must be false once loading ends.
        model.loadMutableLiveData.observeForever(loading::add);
        model.request();
        Host.await(() -> model.mainNavsData.getValue() != null);

        JsonArray expected = server.data().getAsJsonArray("navigation");
        List<MainNavigationEntity> navs = model.mainNavsData.getValue().getData();
        // Sizes are compared first, so the loop can match the entries by index, in server order.
        assertEquals(expected.size(), navs.size());
        for (int i = 0; i < navs.size(); i++) {
            JsonObject nav = expected.get(i).getAsJsonObject();
            assertEquals(nav.get("title").getAsString(), navs.get(i).getTitle());
            assertEquals(nav.get("opentype").getAsString(), navs.get(i).getOpentype());
        }
        Host.await(() -> !loading.isEmpty() && !loading.get(loading.size() - 1));
    }

    @Test
    public void aServerErrorEndsTheLoadingWithoutData() {
        // Replacing the handler for this path with one that throws makes the navigation request
        // fail on the server side.
        server.on("GET", "/cq/v1/app/navigation", r -> {
            throw new IllegalStateException("navigation unavailable");
        });
        List<Boolean> loading = new ArrayList<>();
        model.loadMutableLiveData.observeForever(loading::add);
        model.request();
        Host.await(() -> !loading.isEmpty() && !loading.get(loading.size() - 1));
        // The failed request must leave the navigation data unset rather than post an empty value.
        assertNull(model.mainNavsData.getValue());
    }

    @Test
    public void getMediaKeyPostsTheServersKey() {
        model.getMediaKey();
        Host.await(() -> model.tvKeyLivedata.getValue() != null);
        assertEquals(server.data().get("mediaKey").getAsString(), model.tvKeyLivedata.getValue());
    }

    @Test
    public void isLoginStoresTheSignedInUser() {
        JsonObject user = new JsonObject();
        user.addProperty("id", 7);
        // The token checked below is read from this same JsonObject, so the test relies on signIn
        // adding it there.
        Host.useSession(server.signIn(user));
        AtomicReference<UserEntity> posted = new AtomicReference<>();
        model.loginLivedata.observeForever(posted::set);

        model.isLogin();
        Host.await(() -> posted.get() != null);

        assertEquals(7, posted.get().getId());
        assertEquals(user.get("token").getAsString(), BaseApp.getInstance().getUserEntity().getToken());
        // Reading the row straight from SQLite checks that the user was persisted, not only held
        // in BaseApp; try-with-resources closes the cursor.
        try (Cursor c = UserDatabase.getInstance().query("SELECT id, token FROM user", null)) {
            c.moveToFirst();
            assertEquals(7, c.getInt(0));
            assertEquals(user.get("token").getAsString(), c.getString(1));
        }
    }

    @Test
    public void isLoginWithoutASessionLeavesTheUserSignedOut() throws Exception {
        model.isLogin();
        // With no session there is no posted value to wait for, so the test sleeps to give the
        // request time to finish before checking that nothing was posted.
        Thread.sleep(500);
        Host.await(() -> true);
        assertNull(model.loginLivedata.getValue());
        assertNull(BaseApp.getInstance().getUserEntity());
    }
}
