/*
 * A plain dialog showing the core_dialog_progress layout. Its constructor is private, so every
 * instance comes from createDialog, with the content already set.
 */
package com.belbevik.core.view;

import android.app.Dialog;
import android.content.Context;

import com.belbevik.core.R;

/**
 * A spinner shown while an account request runs.
 */
public class EpProgressDialog extends Dialog {

    private EpProgressDialog(Context context) {
        super(context);
        setContentView(R.layout.core_dialog_progress);
    }

    public static EpProgressDialog createDialog(Context context) {
        return new EpProgressDialog(context);
    }
}
