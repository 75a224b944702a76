// Stand-in for LoadSir's registry (the library is not served by Maven): the known state callbacks and the one shown first.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir defaultSir;

    private final List<Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        callbacks = Collections.unmodifiableList(new ArrayList<>(builder.callbacks));
        defaultCallback = builder.defaultCallback;
    }

    public static LoadSir getDefault() {
        if (defaultSir == null) {
            synchronized (LoadSir.class) {
                if (defaultSir == null) defaultSir = new LoadSir(new Builder());
            }
        }
        return defaultSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /**
     * LoadSir also has a register overload that takes a Convertor; this stub has none.
     */
    public LoadService register(Object target) {
        return register(target, null);
    }

    /** Wraps the target (an Activity's content or a View) so that state views can be shown over it. */
    public LoadService register(Object target, Callback.OnReloadListener listener) {
        View content;
        if (target instanceof Activity) {
            ViewGroup root = ((Activity) target).findViewById(android.R.id.content);
            if (root == null || root.getChildCount() == 0) {
                throw new IllegalStateException("register the activity after setContentView");
            }
            content = root.getChildAt(0);
        } else if (target instanceof View) {
            content = (View) target;
        } else {
            throw new IllegalArgumentException("target must be an Activity or a View: " + target);
        }
        return new LoadService(content, callbacks, defaultCallback, listener);
    }

    /**
     * Unlike LoadSir's Builder, this one has no build(), so a configuration is used only once
     * commit() makes it the default.
     */
    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> callback) {
            defaultCallback = callback;
            return this;
        }

        /** Makes this configuration the default one. */
        public void commit() {
            synchronized (LoadSir.class) {
                defaultSir = new LoadSir(this);
            }
        }
    }
}
