package com.belbevik.core.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belbevik.core.R;

/**
 * The pages' title bar: a back button that closes the page, the title in the middle, and an
 * optional icon on the right (id img_right, for the page to handle).
 */
public class TitleBar extends RelativeLayout {

    private final ImageView imgBack;
    private final TextView txtTitle;
    private final ImageView imgRight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated straight into this layout, so the bar's children are its own.
        LayoutInflater.from(context).inflate(R.layout.core_layout_title_bar, this, true);
        imgBack = findViewById(R.id.img_back);
        txtTitle = findViewById(R.id.txt_title);
        imgRight = findViewById(R.id.img_right);
        imgBack.setOnClickListener(v -> {
            // Only an Activity context is finished; in any other context the back button does
            // nothing.
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
    }

    public void setMiddleTitle(String title) {
        txtTitle.setText(title);
    }

    public void setLeftGone() {
        imgBack.setVisibility(View.GONE);
    }

    public void setRightIcon(int drawableRes) {
        imgRight.setImageResource(drawableRes);
        // No click listener is set here; the page looks up img_right for its own.
        imgRight.setVisibility(View.VISIBLE);
    }
}
