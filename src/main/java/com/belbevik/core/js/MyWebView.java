package com.belbevik.core.js;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The web view of a web page tab: the loading web view, whose file-choose requests go to the
 * listener set with setOnFileChooseListener (the hosting page hands them to the system picker).
 */
public class MyWebView extends LoadingX5WebView {

    public MyWebView(Context context) {
        super(context);
    }

    /**
     * Inflation from a layout uses this constructor.
     */
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
