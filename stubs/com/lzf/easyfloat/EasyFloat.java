// Stand-in for EasyFloat's floating windows (the library is not served by Maven): tagged views laid over an activity's decor view.
package com.lzf.easyfloat;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class EasyFloat {
    private static final Map<String, Shown> SHOWN = new HashMap<>();

    private static final class Shown {
        final WeakReference<Activity> activity;
        final WeakReference<View> view;

        Shown(Activity activity, View view) {
            this.activity = new WeakReference<>(activity);
            this.view = new WeakReference<>(view);
        }
    }

    private EasyFloat() {
    }

    /** Adds the view over the activity's decor view under the tag, replacing an earlier one with that tag. */
    public static synchronized void show(Activity activity, String tag, View view) {
        dismiss(tag);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        SHOWN.put(tag, new Shown(activity, view));
    }

    /** Whether a window with the tag is on an activity that is still alive. */
    public static synchronized boolean isShow(String tag) {
        Shown shown = SHOWN.get(tag);
        if (shown == null) return false;
        Activity activity = shown.activity.get();
        View view = shown.view.get();
        return activity != null && !activity.isDestroyed() && view != null && view.getParent() != null;
    }

    public static synchronized void dismiss(String tag) {
        Shown shown = SHOWN.remove(tag);
        View view = shown == null ? null : shown.view.get();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
