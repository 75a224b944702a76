/*
 * Runs WebAty against the local test server and tests the page bridge end to end. A script message
 * goes into the ReactNativeWebView JavaScript interface, and the app performs the request or
 * action it names. The answer is then read back from the last script evaluated into the page.
 * Messages are JSON arrays of objects with api, index and data, and the reply echoes the index, so
 * awaitReply can wait for the answer to one particular message. setUp starts a fresh server and
 * points ARouter at this application. One test stops the server early to get a network failure.
 */
package com.belbevik.core.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.core.R;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.host.Host;
import com.belbevik.server.StandInServer;
import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WebAtyTest {

    /**
     * Started fresh for each test; its data() is the fixture the answers are compared against.
     */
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

    private static android.webkit.WebView page(WebAty aty) {
        LoadingX5WebView web = aty.findViewById(R.id.web_content);
        return (android.webkit.WebView) web.getWebView().getView();
    }

    /** What a page's script posts through window.ReactNativeWebView.postMessage. */
    private static void post(WebAty aty, String message) throws Exception {
        // The interface object's class is only known at runtime. Without setAccessible, invoking
        // the public method of a non-public class would throw IllegalAccessException.
        Object bridge = shadowOf(page(aty)).getJavascriptInterface("ReactNativeWebView");
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        postMessage.setAccessible(true);
        postMessage.invoke(bridge, message);
    }

    /** The answer toReply dispatched to the page: the object inside its data array. */
    private static JSONObject awaitReply(WebAty aty, int index) throws Exception {
        ShadowWebView shadow = shadowOf(page(aty));
        // The wait keys on the index because an earlier script stays the last one evaluated until
        // the reply arrives. String.valueOf guards the null returned before any script has run.
        Host.await(() -> String.valueOf(shadow.getLastEvaluatedJavascript()).contains("\"index\":" + index));
        String js = shadow.getLastEvaluatedJavascript();
        // 15 is the length of "JSON.stringify(", and the array runs up to the first ")};". For
        // example, ...JSON.stringify([{"index":2,...}])}; yields [{"index":2,...}], whose first
        // object is returned.
        String array = js.substring(js.indexOf("JSON.stringify(") + 15, js.indexOf(")};"));
        return new JSONArray(array).getJSONObject(0);
    }

    private static String fetch(int index, String url, String option) {
        // The option is spliced in as raw JSON, so it must already be valid: a method plus an
        // optional get or post map.
        return "[{\"api\":\"c2s_fetch\",\"index\":" + index + ",\"data\":{\"url\":\"" + url + "\",\"option\":" + option + "}}]";
    }

    @Test
    public void aWebLinkOpensThePageWhichFetchesThroughTheBridge() throws Exception {
        String url = ApiConstance.HOST + "web/poll.html";
        AtyIntent.to("web", url);
        WebAty aty = Robolectric.buildActivity(WebAty.class, Host.nextStarted()).setup().get();
        android.webkit.WebView page = page(aty);
        // The activity loads the link given to AtyIntent unchanged.
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        // Gives the back-forward list a current item; the title bar is compared with that item's
        // title after onReceivedTitle.
        shadowOf(page).pushEntryToHistory(url);
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "投票");
        // Always true, so it just idles the main looper once and lets posted UI work run.
        Host.await(() -> true);
        TextView title = aty.findViewById(R.id.txt_title);
        assertEquals(page.copyBackForwardList().getCurrentItem().getTitle(), title.getText().toString());

        // A GET for poll p1: result.data must match the server's first webPolls entry, with no
        // votes yet.
        post(aty, fetch(2, "web/v1/vote", "{\"method\":\"GET\",\"get\":{\"id\":\"p1\"}}"));
        JSONObject reply = awaitReply(aty, 2);
        JSONObject poll = reply.getJSONObject("result").getJSONObject("data");
        JsonObject expected = server.data().getAsJsonArray("webPolls").get(0).getAsJsonObject();
        assertEquals(expected.get("title").getAsString(), poll.getString("title"));
        assertEquals(0, poll.getJSONArray("options").getJSONObject(0).getInt("votes"));
    }

    @Test
    public void aFetchTheServerRefusesIsAnsweredWithItsError() throws Exception {
        // Opened through the route path with a title extra, which the title bar shows right after
        // setup.
        ARouter.getInstance().build("/users/web").withString("url", ApiConstance.HOST + "web/poll.html")
                .withString("title", "投票").navigation();
        WebAty aty = Robolectric.buildActivity(WebAty.class, Host.nextStarted()).setup().get();
        assertEquals("投票", ((TextView) aty.findViewById(R.id.txt_title)).getText().toString());

        // voting needs a signed-in user
        post(aty, fetch(3, "web/v1/vote", "{\"method\":\"POST\",\"post\":{\"id\":\"p1\",\"option\":\"tv\"}}"));
        JSONObject reply = awaitReply(aty, 3);
        // A refused request is answered with the server's message as error and a null result.
        assertEquals("请先登录", reply.getString("error"));
        assertTrue(reply.isNull("result"));
    }

    @Test
    public void aPostWithoutParametersIsSentAndAFailedFetchIsAnswered() throws Exception {
        AtyIntent.to("web", ApiConstance.HOST + "web/poll.html");
        WebAty aty = Robolectric.buildActivity(WebAty.class, Host.nextStarted()).setup().get();
        // A POST with no post map still reaches the server, which refuses it; its error is passed
        // through.
        post(aty, fetch(4, "web/v1/upload", "{\"method\":\"POST\"}"));
        assertEquals("不是表单上传", awaitReply(aty, 4).getString("error"));
        // With the server stopped, the request fails at the network and the app answers with its
        // own generic failure message.
        server.stop();
        post(aty, fetch(7, "web/v1/vote", "{}"));
        assertEquals("请求失败", awaitReply(aty, 7).getString("error"));
    }

    @Test
    public void aPageFilePostIsSentAsAForm() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        AtyIntent.to("web", ApiConstance.HOST + "web/poll.html");
        WebAty aty = Robolectric.buildActivity(WebAty.class, Host.nextStarted()).setup().get();

        // A post value with a path and a type is sent as a file: the server reports the stored
        // name, the size of 5 bytes, and a URL ending in the name.
        post(aty, fetch(6, "web/v1/upload", "{\"method\":\"POST\",\"post\":{\"file\":{\"path\":\""
                + photo.getPath() + "\",\"type\":\"image/png\"}}}"));
        JSONObject stored = awaitReply(aty, 6).getJSONObject("result").getJSONObject("data");
        assertEquals(photo.getName(), stored.getString("name"));
        assertEquals(5, stored.getInt("size"));
        assertTrue(stored.getString("url").endsWith("/" + photo.getName()));
        photo.delete();
    }

    @Test
    public void routerAndBackMessagesOpenAPageAndCloseThisOne() throws Exception {
        // Opened with the url type rather than web; the bridge works the same.
        AtyIntent.to("url", ApiConstance.HOST + "web/poll.html");
        WebAty aty = Robolectric.buildActivity(WebAty.class, Host.nextStarted()).setup().get();

        // The c2s_router data has the opentype and param shape that AtyIntentTest gives jumpTo;
        // linking starts an ACTION_VIEW.
        post(aty, "[{\"api\":\"c2s_router\",\"index\":4,\"data\":{\"opentype\":\"linking\",\"param\":\"https://example.org/x\"}}]");
        Host.await(() -> true);
        Intent opened = Host.nextStarted();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/x", opened.getDataString());

        // c2s_back finishes this activity; the wait lets the message be handled on the main
        // looper.
        post(aty, "[{\"api\":\"c2s_back\",\"index\":5,\"data\":null}]");
        Host.await(aty::isFinishing);
    }
}
