package com.belbevik.core.view;

import android.app.Activity;

import com.lzf.easyfloat.EasyFloat;

/**
 * The floating radio window: a page that plays its own media closes it.
 */
public class FloatWindowView {

    public static final String TAG = "radio";

    public static FloatWindowView newInstance(Activity activity) {
        return new FloatWindowView();
    }

    public void close() {
        if (EasyFloat.isShow(TAG)) EasyFloat.dismiss(TAG);
    }
}
