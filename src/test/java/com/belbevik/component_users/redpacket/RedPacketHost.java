package com.belbevik.component_users.redpacket;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.belbevik.core.util.NoDoubleClickUtils;
import com.belbevik.host.Host;
import com.belbevik.server.StandInServer;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The red packet tests' helpers: a signed-in user, the server's wallet of that user, a tap that
 * waits out the double-tap guard, and the router's navigations caught before they leave (the
 * pages they open belong elsewhere).
 */
final class RedPacketHost {

    private RedPacketHost() {
    }

    /** Signs user id in on the server and hands the app the session. */
    static void signIn(StandInServer server, int id) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        Host.useSession(server.signIn(user));
    }

    /** The user's wallet as the server keeps it, or null when it has none yet. */
    static JsonObject wallet(StandInServer server, int id) {
        // Throws if the server data has no redPacketWallets object. A user id with no entry gives
        // null from Gson's getAsJsonObject.
        return server.data().getAsJsonObject("redPacketWallets").getAsJsonObject(String.valueOf(id));
    }

    /**
     * Taps the view a second after the last tap (the app drops quicker repeats, and an earlier test
     * may have tapped at a later clock), then runs what the tap posted, so the next tap is heard too.
     */
    static void click(View view) {
        while (NoDoubleClickUtils.isDoubleClick()) ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Idling before the tap runs what earlier taps posted, and it moves the clock a further
        // second past the guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.click(view);
    }

    /** Where a caught navigation asked to go, with its extras; it goes no further. */
    public static class CatchNavigation implements PretreatmentService {
        /**
         * Static so the list outlives whatever instance the router builds for itself.
         * catchNavigation clears it.
         */
        static final List<Postcard> ASKED = new ArrayList<>();

        @Override
        public boolean onPretreatment(Context context, Postcard postcard) {
            ASKED.add(postcard);
            // Returning false is what stops the router here; the postcard is only recorded.
            return false;
        }

        @Override
        public void init(Context context) {
        }
    }

    private static final String CATCH_PATH = "/redpackettest/catch";

    /** From now on the router hands every navigation to CatchNavigation.ASKED instead of going. */
    static List<Postcard> catchNavigation() throws ReflectiveOperationException {
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, CatchNavigation.class, CATCH_PATH, "redpackettest",
                null, -1, Integer.MIN_VALUE);
        // Keyed by PretreatmentService's class name, the key the router looks its pretreatment
        // service up by.
        warehouse("providersIndex").put(PretreatmentService.class.getName(), meta);
        warehouse("routes").put(CATCH_PATH, meta);
        CatchNavigation.ASKED.clear();
        return CatchNavigation.ASKED;
    }

    /** The router navigates again. */
    static void releaseNavigation() throws ReflectiveOperationException {
        warehouse("providersIndex").remove(PretreatmentService.class.getName());
        warehouse("routes").remove(CATCH_PATH);
        // The router keeps the provider instance it built under its class. Dropping it too means a
        // later catchNavigation starts from a fresh instance.
        warehouse("providers").remove(CatchNavigation.class);
    }

    @SuppressWarnings("unchecked")
    private static <K> Map<K, Object> warehouse(String name) throws ReflectiveOperationException {
        // Warehouse is the router's internal registry and its fields are not public, so they are
        // reached by reflection. get(null) works because the fields are static.
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField(name);
        field.setAccessible(true);
        return (Map<K, Object>) field.get(null);
    }
}
