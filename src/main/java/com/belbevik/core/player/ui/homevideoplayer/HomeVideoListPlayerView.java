package com.belbevik.core.player.ui.homevideoplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.belbevik.core.player.ui.sdplayer.SDBasePlayer;

/**
 * The player of the feed's single-live widget; a tap goes to its click listener.
 */
public class HomeVideoListPlayerView extends SDBasePlayer {

    /**
     * Adds nothing to SDBasePlayer, so taps use SuperPlayerView.onTap(), which calls the click
     * listener.
     */
    public HomeVideoListPlayerView(Context context) {
        super(context);
    }

    public HomeVideoListPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
