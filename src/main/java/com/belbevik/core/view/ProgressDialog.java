package com.belbevik.core.view;

import android.app.Dialog;
import android.content.Context;

import com.belbevik.core.R;

/**
 * A spinner shown while the app works.
 */
public class ProgressDialog extends Dialog {

    private ProgressDialog(Context context) {
        super(context);
        setContentView(R.layout.core_dialog_progress);
        // Back and outside touches cannot close it; the caller must call close.
        setCancelable(false);
    }

    public static ProgressDialog createDialog(Context context) {
        return new ProgressDialog(context);
    }

    /** Dismisses the dialog if it is shown. */
    public void close() {
        // Calling it when the dialog is not shown does nothing.
        if (isShowing()) dismiss();
    }
}
