/*
 * Drives WebAty under Robolectric by calling the page's WebViewClient and WebChromeClient
 * callbacks directly through the shadow WebView. It then checks what the activity does in
 * response: the font-scale and bridge scripts, the progress bar, routing links out of the web
 * view, and video full screen. Each test opens WebAty the way the app does, through AtyIntent. The
 * activity is then built from the intent that was recorded, so it receives the same extras it gets
 * in use.
 */
package com.belbevik.core.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import com.belbevik.core.R;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.host.Host;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class LoadingX5WebViewTest {

    /**
     * The shadow WebView records loads rather than fetching them, so this address only has to be
     * well formed. The second test also registers it as a link an app can open.
     */
    private static final String URL = "http://127.0.0.1:1/page.html";

    @Before
    public void setUp() {
        // ARouter keeps the first application it was given. Without this, the start from AtyIntent
        // would land in another test's application and getNextStartedActivity here would return
        // null.
        Host.routerOnThisApp();
    }

    /**
     * setup() runs create, start and resume, so the clients and settings are in place before a
     * test calls them.
     */
    private static WebAty open() {
        AtyIntent.to("web", URL);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WebAty.class, intent).setup().get();
    }

    /**
     * The cast gives shadowOf a platform WebView, whose shadow records the clients WebAty
     * installed and every script it evaluated.
     */
    private static android.webkit.WebView page(WebAty aty) {
        LoadingX5WebView web = aty.findViewById(R.id.web_content);
        return (android.webkit.WebView) web.getWebView().getView();
    }

    /**
     * Robolectric resolves nothing by default, which is the no-app case. This registers an
     * activity for ACTION_VIEW on exactly this URI, so only an intent with the same action and
     * data will find it.
     */
    private static void canOpen(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "org.example.viewer";
        info.activityInfo.name = "Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void aPageLoadGetsTheFontScaleTheProgressAndTheBridge() {
        // Stored before open() so the page reads it on its first load: Text_Large gives scale 3 in
        // the injected script, and Text_Small, set later, gives 0.
        MMKV.defaultMMKV().encode("fontTheme", R.style.Text_Large);
        WebAty aty = open();
        android.webkit.WebView page = page(aty);
        ShadowWebView shadow = shadowOf(page);
        ProgressBar bar = aty.findViewById(R.id.pb_bar);
        LoadingX5WebView web = aty.findViewById(R.id.web_content);

        // The font scale is injected on page start, so at this point the last evaluated script is
        // the scale script.
        shadow.getWebViewClient().onPageStarted(page, URL, null);
        assertTrue(shadow.getLastEvaluatedJavascript().contains("a.currentFontScale=3"));
        shadow.getWebChromeClient().onProgressChanged(page, 40);
        assertEquals(40, bar.getProgress());
        // After the page finishes, the last script is exactly web.js, so the bridge is injected
        // after the scale script, and the progress bar is hidden.
        shadow.getWebViewClient().onPageFinished(page, URL);
        assertEquals(web.js, shadow.getLastEvaluatedJavascript());
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());

        // Changing the size on a loaded page evaluates a new scale script at once, without waiting
        // for another load.
        web.setTextSize(R.style.Text_Small);
        assertTrue(shadow.getLastEvaluatedJavascript().contains("a.currentFontScale=0"));
    }

    @Test
    public void linksThatAreNotWebAddressesGoToTheSystemOrToAppCallUtil() {
        WebAty aty = open();
        android.webkit.WebView page = page(aty);
        ShadowWebView shadow = shadowOf(page);

        // an app handles the link: it is opened there
        canOpen("weixin://dl/scan");
        // Returning true means the link was handled outside the web view; the activity starts
        // ACTION_VIEW with the link as its data.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "weixin://dl/scan"));
        Intent opened = shadowOf(aty).getNextStartedActivity();
        assertEquals("weixin://dl/scan", opened.getDataString());

        // no app handles it: AppCallUtil opens the page in the browser, or says that none can
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "alipays://platformapi/startapp"));
        // With no resolver for this scheme nothing starts, and a toast says no app can open the
        // link. The await idles the main looper because the toast may be posted rather than shown
        // at once.
        assertNull(shadowOf(aty).getNextStartedActivity());
        Host.await(() -> "没有可以打开此链接的应用".equals(Host.toast()));
        // Once a browser can open URL, the same custom link starts a view of URL, the page's own
        // address, not the custom link.
        canOpen(URL);
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "alipays://platformapi/startapp"));
        assertEquals(URL, shadowOf(aty).getNextStartedActivity().getDataString());

        // web addresses stay in the web view
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "https://example.org/next"));
    }

    @Test
    public void aVideoGoesFullScreenInLandscapeAndBackLeavesIt() {
        WebAty aty = open();
        android.webkit.WebView page = page(aty);
        LoadingX5WebView web = aty.findViewById(R.id.web_content);
        View video = new View(aty);
        AtomicBoolean hidden = new AtomicBoolean();

        // The callback only records that the page was told to leave full screen.
        shadowOf(page).getWebChromeClient().onShowCustomView(video, () -> hidden.set(true));
        assertTrue(web.isFullScreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, aty.getRequestedOrientation());
        // The video is wrapped in a container added to the window's decor view, above the page.
        assertNotNull(video.getParent());
        assertSame(aty.getWindow().getDecorView(), video.getParent().getParent());

        // Back in full screen only leaves full screen: the callback runs, portrait returns, the
        // container is detached from the decor view, and the activity keeps running.
        aty.onBackPressed();
        assertTrue(hidden.get());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, aty.getRequestedOrientation());
        assertNull(video.getParent().getParent());
        assertFalse(aty.isFinishing());
    }
}
