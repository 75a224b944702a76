package com.belbevik.core.view;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belbevik.core.R;
import com.belbevik.core.service.RadioService;
import com.lzf.easyfloat.EasyFloat;

/**
 * The floating radio window over the activity: the playing channel's name and a stop control.
 * Closing it stops the radio (RadioService); a page that plays its own media closes it.
 */
public class FloatWindowView {

    /**
     * The tag names the single floating window that show and close act on.
     */
    public static final String TAG = "radio";

    private final Activity activity;

    private FloatWindowView(Activity activity) {
        this.activity = activity;
    }

    public static FloatWindowView newInstance(Activity activity) {
        return new FloatWindowView(activity);
    }

    /** Shows the window with the channel's name, in place of one shown before. */
    public void show(String title) {
        // No parent is given, so the layout root's own layout params are dropped.
        View view = LayoutInflater.from(activity).inflate(R.layout.core_float_radio, null);
        ((TextView) view.findViewById(R.id.float_radio_title)).setText(title);
        // The stop button goes through close, so it also stops RadioService.
        view.findViewById(R.id.float_radio_stop).setOnClickListener(v -> close());
        EasyFloat.show(activity, TAG, view);
    }

    public void close() {
        // The service is stopped even when the window is not shown; the isShow check only avoids
        // dismissing an absent window.
        activity.stopService(new Intent(activity, RadioService.class));
        if (EasyFloat.isShow(TAG)) EasyFloat.dismiss(TAG);
    }
}
