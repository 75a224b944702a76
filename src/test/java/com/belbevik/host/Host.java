package com.belbevik.host;

import android.content.Intent;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.net.BaseApi;
import com.belbevik.core.net.cookie.CookieJarImpl;
import com.belbevik.server.StandInServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The test host's helpers: the stand-in server, waiting for the app's asynchronous work, the
 * session cookie, and reading and tapping what a screen shows.
 */
public final class Host {

    /**
     * Static helpers only.
     */
    private Host() {
    }

    /** A fresh stand-in server, with no session left in the app's cookie jar. */
    public static StandInServer startServer() throws Exception {
        ((CookieJarImpl) BaseApi.COOKIE_JAR).getCookieStore().removeAllCookie();
        return StandInServer.start();
    }

    /** Runs the main looper until the condition holds (ten seconds at most). */
    public static void await(BooleanSupplier condition) {
        // The deadline is 10,000 ms of wall-clock time.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The looper is idled before each check so that main-thread work that was posted is
            // seen, and the condition is tested at least once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // Sleeping lets background threads, such as network calls, move on before the
                // looper runs again.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * ARouter starts once per JVM and keeps the first application it was given: point it at this
     * test's application, so the pages it opens are started there.
     */
    public static void routerOnThisApp() {
        try {
            // The field is private and static, hence reflection and set(null, ...).
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Pulls as a finger does (a refresh layout's own refresh or load-more), then lets its animation end. */
    public static void pull(Runnable pull) {
        pull.run();
        // Moves the paused looper 3 seconds ahead so the layout's animation and its delayed posts
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps and runs what the tap posted, so the next tap is heard too. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast (the app's toasts show their text in a view of their own), or null. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Assumes a custom toast view containing android.R.id.message; a toast without a view
        // throws here.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The texts of the shown text views under the view, in order. */
    public static List<String> texts(View view) {
        return texts(view, TextView.class);
    }

    /** The texts of the shown text views of a kind under the view, in order. */
    public static List<String> texts(View view, Class<? extends TextView> kind) {
        List<String> texts = new ArrayList<>();
        if (kind.isInstance(view) && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i), kind));
        }
        return texts;
    }

    /** The shown text view under the view with this text, or null. */
    public static View find(View view, String text) {
        // Depth-first; the first match is returned.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Hands the app a session cookie, as the server's login answer would. */
    public static void useSession(String token) {
        // The cookie's domain is HOST's host, and path "/" sends it to every API path.
        HttpUrl url = HttpUrl.get(ApiConstance.HOST);
        BaseApi.COOKIE_JAR.saveFromResponse(url, Collections.singletonList(
                new Cookie.Builder().name("token").value(token).domain(url.host()).path("/").build()));
    }
}
