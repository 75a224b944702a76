package com.belbevik.sd.view;

import android.content.Context;

/**
 * The app's question dialog, the same as the core one.
 */
public class CommonDialog extends com.belbevik.core.view.CommonDialog {

    /**
     * Adds nothing. It lets app code use the core dialog from this package.
     */
    public CommonDialog(Context context) {
        super(context);
    }
}
