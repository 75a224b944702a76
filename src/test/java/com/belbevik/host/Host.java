package com.belbevik.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.net.BaseApi;
import com.belbevik.core.net.cookie.CookieJarImpl;
import com.belbevik.server.StandInServer;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The test host's helpers: the stand-in server, waiting for the app's asynchronous work, and the
 * session cookie.
 */
public final class Host {

    private Host() {
    }

    /** A fresh stand-in server, with no session left in the app's cookie jar. */
    public static StandInServer startServer() throws Exception {
        ((CookieJarImpl) BaseApi.COOKIE_JAR).getCookieStore().removeAllCookie();
        return StandInServer.start();
    }

    /** Runs the main looper until the condition holds (ten seconds at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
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
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the app a session cookie, as the server's login answer would. */
    public static void useSession(String token) {
        HttpUrl url = HttpUrl.get(ApiConstance.HOST);
        BaseApi.COOKIE_JAR.saveFromResponse(url, Collections.singletonList(
                new Cookie.Builder().name("token").value(token).domain(url.host()).path("/").build()));
    }
}
