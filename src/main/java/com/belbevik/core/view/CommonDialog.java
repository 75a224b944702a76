/*
 * A two-button confirmation dialog, configured through chained setters and built in onCreate. The
 * setters only store values, and onCreate, which runs on the first show, copies them into the
 * layout. So they must be called before show(), and later calls don't change the views. Cancel
 * dismisses the dialog and notifies the listener; confirm only notifies it, so closing is left to
 * the caller.
 */
package com.belbevik.core.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.belbevik.core.R;

/**
 * A question with a cancel and a confirm button; the listener hears which was chosen. Cancel
 * closes the dialog.
 */
public class CommonDialog extends Dialog {

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegativeClick();

        void onDialogDismiss();
    }

    private String title;
    private String negtive;
    private String positive;
    private OnClickBottomListener listener;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_dialog_common);
        TextView txtTitle = findViewById(R.id.dialog_title);
        TextView btNegtive = findViewById(R.id.dialog_negtive);
        TextView btPositive = findViewById(R.id.dialog_positive);
        txtTitle.setText(title);
        // Null button texts keep the layout's defaults, while the title is set even when it is
        // null.
        if (negtive != null) btNegtive.setText(negtive);
        if (positive != null) btPositive.setText(positive);
        btNegtive.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onNegativeClick();
        });
        btPositive.setOnClickListener(v -> {
            if (listener != null) listener.onPositiveClick();
        });
        // Runs for any dismissal, including the one cancel causes, so a cancel reaches the
        // listener twice: once as a negative click and once as a dismiss.
        setOnDismissListener(d -> {
            if (listener != null) listener.onDialogDismiss();
        });
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public CommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener listener) {
        this.listener = listener;
        return this;
    }
}
