package com.belbevik.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A labelled text line of a header (authentication, introduction, IP place).
 */
public class CommentTextView extends AppCompatTextView {

    public CommentTextView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor.
     */
    public CommentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
