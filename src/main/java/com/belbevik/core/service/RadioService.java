package com.belbevik.core.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.belbevik.core.view.FloatWindowView;
import com.lzf.easyfloat.EasyFloat;

import java.io.IOException;

/**
 * The radio's background service: plays the live stream it is started with (extra URL) on a
 * MediaPlayer, in place of the one before; started with ACTION_PAUSE it pauses it. A stream that
 * fails stops the service, and a stopped radio takes its float window away. The main page stops it
 * when the app exits.
 */
public class RadioService extends Service {

    public static final String URL = "url";
    public static final String ACTION_PAUSE = "com.belbevik.core.service.RadioService.PAUSE";

    private MediaPlayer player;
    private boolean paused;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Uses intent directly. START_NOT_STICKY means the system never redelivers a null intent.
        if (ACTION_PAUSE.equals(intent.getAction())) {
            // Remembered so a stream still preparing doesn't start once ready.
            paused = true;
            if (player != null && player.isPlaying()) player.pause();
        } else {
            play(intent.getStringExtra(URL));
        }
        return START_NOT_STICKY;
    }

    private void play(String url) {
        // The previous stream is released first, so only one plays. A new play also cancels an
        // earlier pause.
        release();
        paused = false;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            if (!paused) mp.start();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            // Returning true means completion isn't also reported. Stopping the service removes
            // the float window in onDestroy.
            stopSelf();
            return true;
        });
        try {
            player.setDataSource(url);
            // Returns at once; playback starts in the prepared listener.
            player.prepareAsync();
        } catch (IOException e) {
            stopSelf();
        }
    }

    private void release() {
        if (player != null) player.release();
        player = null;
    }

    @Override
    public void onDestroy() {
        release();
        // Every end of the service, by error or by stop, removes the float window.
        EasyFloat.dismiss(FloatWindowView.TAG);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
