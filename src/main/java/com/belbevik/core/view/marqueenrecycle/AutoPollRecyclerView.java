package com.belbevik.core.view.marqueenrecycle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that scrolls itself sideways a little every frame, for a marquee; it stops when it leaves
 * the window.
 */
public class AutoPollRecyclerView extends RecyclerView {

    /**
     * About one step per 60 Hz frame; 2 px each gives about 125 px per second.
     */
    private static final long FRAME = 16;
    private static final int STEP = 2;

    /** Told after every step of the scroll. */
    public interface AutoPollListener {
        void autoPollListener();
    }

    private AutoPollListener listener;
    private boolean running;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // The flag stops a run that was already posted.
            if (!running) return;
            // Sideways only; with a vertical layout manager nothing moves.
            scrollBy(STEP, 0);
            // Runs after every step, about 60 times a second, so the listener must be cheap.
            if (listener != null) listener.autoPollListener();
            postDelayed(this, FRAME);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(AutoPollListener listener) {
        this.listener = listener;
        // Removing a pending run first keeps repeated start calls from doubling the speed.
        removeCallbacks(poll);
        running = true;
        postDelayed(poll, FRAME);
    }

    @Override
    protected void onDetachedFromWindow() {
        // After detach nothing restarts the scroll until start is called again.
        running = false;
        removeCallbacks(poll);
        super.onDetachedFromWindow();
    }
}
