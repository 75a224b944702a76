/*
 * An empty-state view built in code: a grey, centred line showing the core_load_empty string.
 */
package com.belbevik.core.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.belbevik.core.R;

/**
 * The empty state of a list: a centred "no data" line.
 */
public class CommonEmptyView extends AppCompatTextView {

    public CommonEmptyView(Context context) {
        super(context);
        // Plain MATCH_PARENT params make it fill whatever area it is placed in, so the text
        // centres in that area.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);
        setText(R.string.core_load_empty);
        setTextColor(0xFF999999);
    }
}
