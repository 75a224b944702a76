/*
 * Starts and stops the video players inside a RecyclerView's rows as rows attach and detach, and
 * stops them when the page pauses. smoothScrollForRecycle registers one child attach listener and
 * one lifecycle observer on the given list and owner. Both find a row's player with findPlayer, a
 * depth-first search of the row's view tree.
 */
package com.belbevik.core.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.belbevik.core.R;
import com.belbevik.core.player.SuperPlayerView;

/**
 * Ties a feed's players to its scrolling and its page.
 */
public class PlayerUT {

    /**
     * A player that comes into the list starts when its tag_auto is true; one that scrolls out,
     * and every player when the page pauses, stops.
     */
    public static void smoothScrollForRecycle(RecyclerView recyclerView, LifecycleOwner owner) {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Rows attach as they scroll in or are laid out, so autoplay happens here. A tag
                // that is missing or is anything but Boolean.TRUE leaves the player idle.
                SuperPlayerView player = findPlayer(view);
                if (player != null && Boolean.TRUE.equals(player.getTag(R.id.tag_auto))) player.startPlay();
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                SuperPlayerView player = findPlayer(view);
                if (player != null) player.stopPlay();
            }
        });
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            // Only ON_PAUSE is handled. Players start again only when a row attaches, not on
            // resume.
            if (event != Lifecycle.Event.ON_PAUSE) return;
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                SuperPlayerView player = findPlayer(recyclerView.getChildAt(i));
                if (player != null) player.stopPlay();
            }
        });
    }

    /**
     * Returns the view itself when it is a player. Otherwise it returns the first player found
     * depth-first in child order, or null when the subtree holds none.
     */
    private static SuperPlayerView findPlayer(View view) {
        if (view instanceof SuperPlayerView) return (SuperPlayerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SuperPlayerView player = findPlayer(group.getChildAt(i));
                if (player != null) return player;
            }
        }
        return null;
    }
}
