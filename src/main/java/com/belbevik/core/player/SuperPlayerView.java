package com.belbevik.core.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * The project's player view over the system's VideoView (which decodes): plays a model, pauses and
 * goes on with it, can be muted, tells its state to a callback, and hands taps to a click listener.
 */
public class SuperPlayerView extends FrameLayout {

    /** Told when the player is tapped. */
    public interface OnPlayerClickListener {
        void click();
    }

    /** Told each state the player goes into. */
    public interface OnCustomPlayStateCallBack {
        void onCallBack(SuperPlayerDef.PlayerState state);
    }

    protected final VideoView videoView;
    /**
     * Set only once prepared. It is null before that, after stop or error, and when setVolume
     * fails.
     */
    private MediaPlayer mediaPlayer;
    private SuperPlayerModel model;
    private boolean mute;
    /**
     * Read by the prepared callback. Pausing clears it, so a video paused while loading stays
     * paused.
     */
    private boolean startWhenPrepared;
    private SuperPlayerDef.PlayerState state = SuperPlayerDef.PlayerState.END;
    private OnPlayerClickListener clickListener;
    private OnCustomPlayStateCallBack stateCallBack;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Each setVideoPath prepares a new player, so mute is applied again here.
        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            applyMute();
            if (startWhenPrepared) {
                videoView.start();
                setState(SuperPlayerDef.PlayerState.PLAYING);
            } else if (state != SuperPlayerDef.PlayerState.PAUSE) {
                setState(SuperPlayerDef.PlayerState.END);
            }
        });
        videoView.setOnCompletionListener(mp -> setState(SuperPlayerDef.PlayerState.END));
        // Returning true marks the error handled, so VideoView shows no dialog and the completion
        // listener isn't called.
        videoView.setOnErrorListener((mp, what, extra) -> {
            mediaPlayer = null;
            setState(SuperPlayerDef.PlayerState.END);
            return true;
        });
        // Taps go through onTap() so subclasses can change them.
        setOnClickListener(v -> onTap());
    }

    public void setOnPlayerClickListener(OnPlayerClickListener listener) {
        clickListener = listener;
    }

    public void setOnCustomPlayStateCallBack(OnCustomPlayStateCallBack callBack) {
        stateCallBack = callBack;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        applyMute();
    }

    public boolean getMute() {
        return mute;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return state;
    }

    /** Opens the model's video and starts it. */
    public void playWithModel(SuperPlayerModel model) {
        // Kept so startPlay() can reopen it.
        this.model = model;
        open(model.url, true);
    }

    /** Starts the last model again unless it is playing or loading. */
    public void startPlay() {
        if (model != null && state != SuperPlayerDef.PlayerState.PLAYING && state != SuperPlayerDef.PlayerState.LOADING) {
            playWithModel(model);
        }
    }

    /** Stops the video and lets it go. */
    public void stopPlay() {
        startWhenPrepared = false;
        // stopPlayback releases the player, so the reference is dropped too.
        videoView.stopPlayback();
        mediaPlayer = null;
        // Reports END only on a change, so listeners aren't told END twice.
        if (state != SuperPlayerDef.PlayerState.END) setState(SuperPlayerDef.PlayerState.END);
    }

    /** Pauses a playing or loading video; it stays paused until onResume. */
    public void onPause() {
        // PAUSE and END are left as they are.
        if (state != SuperPlayerDef.PlayerState.PLAYING && state != SuperPlayerDef.PlayerState.LOADING) return;
        startWhenPrepared = false;
        videoView.pause();
        setState(SuperPlayerDef.PlayerState.PAUSE);
    }

    /** Goes on with a paused video (a video paused while loading goes on loading). */
    public void onResume() {
        if (state != SuperPlayerDef.PlayerState.PAUSE) return;
        // Set so a video paused while loading starts once prepared.
        startWhenPrepared = true;
        videoView.start();
        // Not prepared yet means still loading.
        setState(mediaPlayer == null ? SuperPlayerDef.PlayerState.LOADING : SuperPlayerDef.PlayerState.PLAYING);
    }

    /** Opens the model's video; it starts by itself when model.isAutoPlay. */
    protected void prepare(SuperPlayerModel model) {
        this.model = model;
        open(model.url, model.isAutoPlay);
    }

    protected void open(String url, boolean start) {
        if (TextUtils.isEmpty(url)) {
            setState(SuperPlayerDef.PlayerState.END);
            return;
        }
        // Cleared before setVideoPath so nothing touches the old player before the new one is
        // prepared.
        mediaPlayer = null;
        startWhenPrepared = start;
        videoView.setVideoPath(url);
        // Without start the state is not changed here; the prepared callback reports END.
        if (start) {
            videoView.start();
            setState(SuperPlayerDef.PlayerState.LOADING);
        }
    }

    /** Pauses a playing video, or goes on with a paused one. */
    protected void togglePause() {
        // LOADING and END are ignored.
        if (state == SuperPlayerDef.PlayerState.PLAYING) {
            onPause();
        } else if (state == SuperPlayerDef.PlayerState.PAUSE) {
            onResume();
        }
    }

    protected void onTap() {
        if (clickListener != null) clickListener.click();
    }

    protected void setState(SuperPlayerDef.PlayerState state) {
        this.state = state;
        if (stateCallBack != null) stateCallBack.onCallBack(state);
    }

    private void applyMute() {
        if (mediaPlayer == null) return;
        float volume = mute ? 0f : 1f;
        try {
            // Throws in some player states; the player is then treated as gone.
            mediaPlayer.setVolume(volume, volume);
        } catch (IllegalStateException e) {
            mediaPlayer = null;
        }
    }
}
