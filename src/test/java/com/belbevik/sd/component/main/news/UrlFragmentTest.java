/*
 * Robolectric test of the web tab that the "/main/openurl" route builds: setUp routes to it with a
 * URL, attaches the returned fragment to a fresh AppCompatActivity and unwraps its platform
 * WebView. Each test then fires the WebView chrome client's file chooser through chooseFiles,
 * takes the chooser intent the host activity started for a result, and feeds a result back. The
 * list that chooseFiles returns records every answer the page got, so the tests can check both the
 * value and that exactly one answer arrived.
 */
package com.belbevik.sd.component.main.news;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.core.js.MyWebView;
import com.belbevik.host.Host;
import com.belbevik.sd.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UrlFragmentTest {

    private static final String URL = "http://127.0.0.1:1/tab.html";

    private AppCompatActivity host;
    private android.webkit.WebView page;

    @Before
    public void setUp() {
        Host.routerOnThisApp();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the way the home page opens a web tab
        Fragment tab = (Fragment) ARouter.getInstance().build("/main/openurl").withString("param", URL).navigation();
        // commitNow runs the transaction at once, so the fragment's view is in the activity before
        // findViewById looks up R.id.webView on the next line; a queued commit() could leave that
        // lookup null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        MyWebView web = host.findViewById(R.id.webView);
        // shadowOf needs the platform WebView, which is where the loaded URL and the chrome client
        // are read.
        page = (android.webkit.WebView) web.getWebView().getView();
    }

    /** The page's file input asks for files; returns what the page is given. */
    private List<Uri[]> chooseFiles() {
        List<Uri[]> given = new ArrayList<>();
        // Every value the page is given is appended, null included, so a missing or repeated
        // answer shows up in the list's size.
        ValueCallback<Uri[]> callback = given::add;
        // No FileChooserParams are passed, so the chooser checked in the tests is the one the
        // chrome client builds without them.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, callback, null);
        return given;
    }

    @Test
    public void theTabLoadsItsUrlAndReturnsThePickedFileToThePage() {
        assertEquals(URL, shadowOf(page).getLastLoadedUrl());

        List<Uri[]> given = chooseFiles();
        ShadowActivity.IntentForResult chooser = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The chooser intent wraps the actual pick request in EXTRA_INTENT.
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("*/*", pick.getType());

        Uri picked = Uri.parse("content://media/external/images/1");
        // The result goes back against the same intent that was started, carrying one data Uri,
        // which the page should receive as a one-element array.
        shadowOf(host).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(1, given.size());
        assertArrayEquals(new Uri[]{picked}, given.get(0));
    }

    @Test
    public void aCancelledPickGivesThePageNull() {
        List<Uri[]> given = chooseFiles();
        ShadowActivity.IntentForResult chooser = shadowOf(host).getNextStartedActivityForResult();
        // A cancel with no data must still answer the page once, with null; WebView expects its
        // file-chooser callback to be called even when nothing is picked.
        shadowOf(host).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, given.size());
        assertNull(given.get(0));
    }
}
