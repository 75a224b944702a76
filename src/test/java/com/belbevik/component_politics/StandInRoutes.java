package com.belbevik.component_politics;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Pages of other modules, reached from the politics and news screens: for one test their
 * routes point at a stand-in page, so the navigation can be seen; {@link #restore()} puts the
 * routes back.
 */
public final class StandInRoutes {

    private final Map<String, RouteMeta> saved = new HashMap<>();

    public void stand(String path, Class<? extends Activity> page) {
        // The group is the first path segment: "/news/WebAty" gives "news".
        RouteMeta meta = RouteMeta.build(RouteType.ACTIVITY, page, path, path.split("/")[1], null, -1, Integer.MIN_VALUE);
        saved.put(path, routes().put(path, meta));
    }

    public void restore() {
        for (Map.Entry<String, RouteMeta> e : saved.entrySet()) {
            // A path that had no route before is removed, not set to null.
            if (e.getValue() == null) routes().remove(e.getKey()); else routes().put(e.getKey(), e.getValue());
        }
        saved.clear();
    }

    /** Whether the intent opens the page. */
    public static boolean opens(Intent intent, Class<? extends Activity> page) {
        // A null intent means nothing was started, and it never matches.
        return intent != null && page.getName().equals(intent.getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, RouteMeta> routes() {
        try {
            // The router's route table is a private static field, reached by reflection.
            Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
            routes.setAccessible(true);
            return (Map<String, RouteMeta>) routes.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
