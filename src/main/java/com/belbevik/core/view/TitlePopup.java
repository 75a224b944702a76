/*
 * A focusable popup shown below an anchor view, holding one row per addAction call in call order.
 * Each row shows a title and an optional image loaded with Glide. A tap on a row dismisses the
 * popup and passes the row's opentype and param to AtyIntent.to.
 */
package com.belbevik.core.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belbevik.core.R;
import com.belbevik.core.bean.PopupBean;
import com.belbevik.core.util.AtyIntent;
import com.bumptech.glide.Glide;

/**
 * A drop-down list of entries under a view; tapping an entry closes the list and opens its page.
 */
public class TitlePopup extends PopupWindow {

    private final Context context;
    private final LinearLayout list;

    public TitlePopup(Context context, int width, int height) {
        super(LayoutInflater.from(context).inflate(R.layout.core_layout_title_popup, null), width, height, true);
        this.context = context;
        list = getContentView().findViewById(R.id.title_popup_list);
        // With a transparent background and outside touches enabled, a tap outside the popup
        // dismisses it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    public void addAction(PopupBean action) {
        // Inflating against list without attaching gives the row layout params suited to the list
        // before addView.
        View row = LayoutInflater.from(context).inflate(R.layout.core_item_title_popup, list, false);
        ((TextView) row.findViewById(R.id.title_popup_text)).setText(action.getTitle());
        ImageView icon = row.findViewById(R.id.title_popup_icon);
        // isEmpty covers both null and an empty string, so a row with no icon hides the image
        // view.
        if (TextUtils.isEmpty(action.getIcon())) {
            icon.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(action.getIcon()).into(icon);
        }
        row.setOnClickListener(v -> {
            dismiss();
            AtyIntent.to(action.getOpentype(), action.getParam());
        });
        list.addView(row);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
