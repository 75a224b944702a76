/*
 * Calls UsersViewModel's menu and push-key requests directly against the server, after
 * UserCentreHost signs user 101 in so that the requests carry that user's session. Each answer is
 * awaited through its LiveData before the LiveData or the server's data is checked.
 */
package com.belbevik.component_users;

import static org.junit.Assert.assertEquals;

import com.belbevik.host.Host;
import com.belbevik.server.StandInServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The requests MainAty makes at start: the "my" menu and the device's push ids. */
@RunWith(RobolectricTestRunner.class)
public class UsersViewModelTest {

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
    public void theMenuIsFetchedAndThePushIdsAreKeptForTheUser() {
        UserCentreHost.signIn(server, 101);
        UsersViewModel model = new UsersViewModel();
        model.getMyFunctionList();
        // The request is asynchronous; myMenuConfigData stays null until the answer is posted.
        Host.await(() -> model.myMenuConfigData.getValue() != null);
        assertEquals(3, model.myMenuConfigData.getValue().getAsJsonArray("functions").size());

        model.setPushKey(RequestBody.create("{\"pushkey\":\"m1\",\"jpushkey\":\"j1\"}", MediaType.parse("application/json")));
        Host.await(() -> model.pushLiveData.getValue() != null);
        // The server keeps push keys in an object keyed by pushkey, here "m1". It stores the
        // jpushkey and the id of the user whose session sent the request.
        JsonObject kept = server.data().getAsJsonObject("pushKeys").getAsJsonObject("m1");
        assertEquals("j1", kept.get("jpushkey").getAsString());
        assertEquals(101, kept.get("userid").getAsInt());
    }
}
