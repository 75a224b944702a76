package com.belbevik.component_live;

import android.content.Context;

/**
 * The tab indicator of the live and politics screens: the same bar as the home page's.
 */
public class CommonPagerIndicator extends com.belbevik.core.view.CommonPagerIndicator {

    /**
     * Adds nothing; all behaviour is inherited from the core class.
     */
    public CommonPagerIndicator(Context context) {
        super(context);
    }
}
