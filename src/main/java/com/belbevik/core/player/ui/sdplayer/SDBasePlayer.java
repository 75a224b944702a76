/*
 * Adds a full-screen test to the shared player base. The test searches the activity's view tree,
 * from the decor view down, for a visible player as large as the window.
 */
package com.belbevik.core.player.ui.sdplayer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.belbevik.core.player.SuperPlayerView;

/**
 * The base of the app's players.
 */
public class SDBasePlayer extends SuperPlayerView {

    public SDBasePlayer(Context context) {
        super(context);
    }

    public SDBasePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether a shown player of the activity fills its whole window. */
    public static boolean isFullScreen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Before layout the decor view is 0 wide, so this gives false.
        return decor.getWidth() > 0 && fills(decor, decor.getWidth(), decor.getHeight());
    }

    private static boolean fills(View view, int width, int height) {
        if (view.getVisibility() != View.VISIBLE) return false;
        // For example, a 1080x1920 player in a 1080x2340 window doesn't fill it. A player's own
        // children aren't searched.
        if (view instanceof SuperPlayerView) return view.getWidth() >= width && view.getHeight() >= height;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The first filling player ends the search.
            for (int i = 0; i < group.getChildCount(); i++) {
                if (fills(group.getChildAt(i), width, height)) return true;
            }
        }
        return false;
    }
}
