/*
 * Renders a notice widget as a ViewFlipper of larger, title-styled text lines beside an icon,
 * cycling through the notices with the notice in and out animations. Each bind clears the flipper,
 * adds one text view per WidgetNoticeBean, and routes taps to AtyIntent.to with that item's
 * opentype and param. Flipping is started only when there is more than one notice.
 */
package com.belbevik.core.common.adapter.widgets.notice;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbevik.core.R;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.NoDoubleClickListener;
import com.belbevik.core.util.SDTypeFaces;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class WidgetTwoLinesNoticeProvider extends BaseItemProvider<WidgetNoticeList> {
    @Override
    public int getItemViewType() {
        // Key the multi-type adapter uses to pick this provider. It must differ from the other
        // providers' types, for example 14 for the single-line notice.
        return 40;
    }

    @Override
    public int getLayoutId() {
        return R.layout.core_layout_widget_two_lines_notice;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, WidgetNoticeList widgetNoticeList) {
        // Unlike the single-line notice, no CenterInside transform is applied, and ic_news is
        // shown on load failure.
        Glide.with(getContext()).load(widgetNoticeList.getIcon()).error(R.drawable.ic_news).into((ImageView) baseViewHolder.getView(R.id.img_notice));
        List<WidgetNoticeBean> items = widgetNoticeList.getItems(WidgetNoticeBean.class);
        ViewFlipper view_flipper = baseViewHolder.getView(R.id.view_flipper);
        view_flipper.setInAnimation(getContext(), R.anim.notice_in);
        view_flipper.setOutAnimation(getContext(), R.anim.notice_out);
        // The interval is in milliseconds; without a whole number the flipper keeps its default.
        if (!TextUtils.isEmpty(widgetNoticeList.getTime()) && TextUtils.isDigitsOnly(widgetNoticeList.getTime())) {
            view_flipper.setFlipInterval(Integer.parseInt(widgetNoticeList.getTime()));
        }
        view_flipper.removeAllViews();
        // A null list leaves the flipper empty after the removeAllViews above, and flipping is not
        // started.
        if (items != null){
            for (WidgetNoticeBean item: items) {
                @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.core_marquee_item_vertical, null);
                TextView textView = view.findViewById(R.id.txt_content);
                textView.setText(item.getTitle());
                // Title styling: 19sp text in black_333, a 1.1 line spacing multiplier with no
                // extra spacing, and the title typeface.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                textView.setTextColor(getContext().getResources().getColor(R.color.black_333));
                textView.setLineSpacing(0, 1.1f);
                SDTypeFaces.setTitleTypeface(textView);
                if(widgetNoticeList.getShow_ellipsis() == 1){
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                }
                view_flipper.addView(view);
                textView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        AtyIntent.to(item.getOpentype(), item.getParam());
                    }
                });
            }
            // With one notice the flipper just shows it. With zero or null nothing is shown and
            // nothing animates.
            if (items.size() > 1) {
                view_flipper.startFlipping();
            }
        }
    }
}
