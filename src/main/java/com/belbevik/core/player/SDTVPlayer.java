package com.belbevik.core.player;

import android.content.Context;
import android.util.AttributeSet;

import com.belbevik.core.player.ui.sdplayer.SDBasePlayer;

/**
 * The TV/live player. On the home page (mWindowPlayer.isHomeLive) a tap goes to the click
 * listener, elsewhere it pauses and goes on. While a live stream plays, a heartbeat checks it
 * every few seconds and opens the live address again when the stream has stopped.
 */
public class SDTVPlayer extends SDBasePlayer {

    /**
     * Milliseconds between checks, so 10 s.
     */
    private static final long HEARTBEAT = 10_000;

    /** The windowed (not full-screen) player's settings. */
    public static class WindowPlayer {
        public boolean isHomeLive;
    }

    public final WindowPlayer mWindowPlayer = new WindowPlayer();
    private String tvLiveUrl;

    private final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            // PLAYING while the view isn't playing means the stream stopped. It reopens tvLiveUrl
            // and starts it; a null url sets END.
            if (getPlayerState() == SuperPlayerDef.PlayerState.PLAYING && !videoView.isPlaying()) {
                open(tvLiveUrl, true);
            }
            // Reschedules itself, so it runs until stopHeartRequest() or detach.
            postDelayed(this, HEARTBEAT);
        }
    };

    public SDTVPlayer(Context context) {
        super(context);
    }

    public SDTVPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTvLiveUrl(String url) {
        tvLiveUrl = url;
    }

    /** Readies the model's video; it starts only if the model says so. */
    public void initPlayModel(SuperPlayerModel model) {
        prepare(model);
    }

    public void startHeartRequest() {
        // Removes any pending beat first, so repeated calls never stack loops.
        removeCallbacks(heartbeat);
        postDelayed(heartbeat, HEARTBEAT);
    }

    public void stopHeartRequest() {
        removeCallbacks(heartbeat);
    }

    @Override
    protected void onTap() {
        if (mWindowPlayer.isHomeLive) super.onTap();
        else togglePause();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Otherwise the posted beat would keep running after the view is gone.
        stopHeartRequest();
        super.onDetachedFromWindow();
    }
}
