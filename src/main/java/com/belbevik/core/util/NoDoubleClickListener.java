package com.belbevik.core.util;

import android.view.View;

/**
 * A click listener that lets through one click of a quick double click.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // The check is static and shared, so a click on any view blocks clicks on others for half
        // a second.
        if (!NoDoubleClickUtils.isDoubleClick()) onNoDoubleClick(v);
    }

    protected abstract void onNoDoubleClick(View v);
}
