// Stand-in for LoadSir's LoadService (the library is not served by Maven): switches a wrapped content between itself and state views.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unlike LoadSir's LoadService, this stub has no setCallBack(Class, Transport) or
 * showWithConvertor, and getLoadLayout returns a plain FrameLayout rather than LoadLayout.
 */
public class LoadService {
    private final Context context;
    private final View content;
    private final FrameLayout layout;
    private final Callback.OnReloadListener listener;
    private final Set<Class<? extends Callback>> registered = new HashSet<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private Class<? extends Callback> current;

    LoadService(View content, List<Callback> callbacks, Class<? extends Callback> first, Callback.OnReloadListener listener) {
        this.content = content;
        this.context = content.getContext();
        this.listener = listener;
        for (Callback c : callbacks) registered.add(c.getClass());
        registered.add(SuccessCallback.class);

        // the frame takes the content's place (and layout params) in its parent, and holds the content
        layout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) content.getParent();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        int index = 0;
        if (parent != null) {
            index = parent.indexOfChild(content);
            parent.removeViewAt(index);
        }
        layout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (parent != null) {
            if (params != null) parent.addView(layout, index, params); else parent.addView(layout, index);
        }

        if (first != null) showCallback(first); else showSuccess();
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    public void showCallback(Class<? extends Callback> callback) {
        if (!registered.contains(callback)) {
            throw new IllegalArgumentException(callback.getName() + " was not added to LoadSir");
        }
        current = callback;
        if (Looper.myLooper() == Looper.getMainLooper()) show(callback);
        else new Handler(Looper.getMainLooper()).post(() -> show(callback));
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }

    /** The frame that wraps the content and the state views. */
    public FrameLayout getLoadLayout() {
        return layout;
    }

    /**
     * Switching states here calls no onAttach or onDetach hook on the callbacks, which LoadSir's
     * Callback offers and LoadSir calls when a state view is shown or left.
     */
    private void show(Class<? extends Callback> callback) {
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            if (layout.getChildAt(i) != content) layout.removeViewAt(i);
        }
        if (callback == SuccessCallback.class) {
            content.setVisibility(View.VISIBLE);
            return;
        }
        content.setVisibility(View.INVISIBLE);
        View view = views.get(callback);
        if (view == null) {
            view = createView(callback);
            views.put(callback, view);
        }
        layout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // A fresh instance of the registered class per service; its hooks are protected, so they are reached by reflection.
    private View createView(Class<? extends Callback> type) {
        try {
            // Each state view comes from a new instance made with the class's no-arg constructor,
            // whereas LoadSir copies the registered Callback object itself, so fields set on the
            // registered object are not carried over here.
            Constructor<? extends Callback> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            Callback callback = ctor.newInstance();
            Method create = Callback.class.getDeclaredMethod("onCreateView");
            Method reload = Callback.class.getDeclaredMethod("onReloadEvent", Context.class, View.class);
            create.setAccessible(true);
            reload.setAccessible(true);
            View view = LayoutInflater.from(context).inflate((Integer) create.invoke(callback), layout, false);
            view.setOnClickListener(v -> {
                try {
                    if (!(Boolean) reload.invoke(callback, context, v) && listener != null) listener.onReload(v);
                } catch (ReflectiveOperationException e) {
                    throw unwrap(e);
                }
            });
            return view;
        } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(type.getName() + " needs a no-arg constructor", e);
        } catch (ReflectiveOperationException e) {
            throw unwrap(e);
        }
    }

    private static RuntimeException unwrap(ReflectiveOperationException e) {
        Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
        if (cause instanceof RuntimeException) return (RuntimeException) cause;
        if (cause instanceof Error) throw (Error) cause;
        return new IllegalStateException(cause);
    }
}
