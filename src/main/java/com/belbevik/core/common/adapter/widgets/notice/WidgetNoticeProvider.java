/*
 * Renders a notice strip that shows a list of WidgetNoticeBean titles next to an icon, in one of
 * two modes chosen by the row's direction. When direction is "row", the items go into an
 * AutoPollRecyclerView with a looping layout manager and a MarqueeAdapter, and polling is started
 * with this provider as the listener. For any other direction, one inflated text view per item is
 * added to a ViewFlipper, which cycles through them with the notice in and out animations. In both
 * modes, tapping an item passes its opentype and param to AtyIntent.to.
 */
package com.belbevik.core.common.adapter.widgets.notice;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbevik.core.R;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.NoDoubleClickListener;
import com.belbevik.core.view.marqueenrecycle.AutoPollRecyclerView;
import com.belbevik.core.view.marqueenrecycle.LooperLayoutManager;
import com.belbevik.core.view.marqueenrecycle.MarqueeAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class WidgetNoticeProvider extends BaseItemProvider<WidgetNoticeList> implements AutoPollRecyclerView.AutoPollListener {
    @Override
    public int getItemViewType() {
        // Key the multi-type adapter uses to pick this provider, so it must differ from the values
        // returned by the other registered providers.
        return 14;
    }

    @Override
    public int getLayoutId() {
        return R.layout.core_layout_widget_notice;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, WidgetNoticeList widgetNoticeList) {
        // If the icon fails to load, ic_news is shown. CenterInside scales the image down to fit
        // without cropping.
        Glide.with(getContext()).load(widgetNoticeList.getIcon()).error(R.drawable.ic_news).transform(new CenterInside()).into((ImageView) baseViewHolder.getView(R.id.img_notice));
        String direction = widgetNoticeList.getDirection();
        List<WidgetNoticeBean> items = widgetNoticeList.getItems(WidgetNoticeBean.class);
        AutoPollRecyclerView recycleView = baseViewHolder.getView(R.id.widget_notice_recycle);
        ViewFlipper view_flipper = baseViewHolder.getView(R.id.view_flipper);
        // Only the exact string "row" selects the scrolling marquee. Null, empty or any other
        // value falls through to the flipper.
        if ("row".equals(direction)){
            recycleView.setVisibility(View.VISIBLE);
            view_flipper.setVisibility(View.GONE);
            // A new looping layout manager and adapter are created on every bind, so a recycled
            // holder does not keep the previous row's items.
            LooperLayoutManager looperLayoutManager = new LooperLayoutManager();
            looperLayoutManager.setLooperEnable(true);
            recycleView.setLayoutManager(looperLayoutManager);
            MarqueeAdapter mMarqueeAdapter = new MarqueeAdapter();
            mMarqueeAdapter.setNewInstance(items);
            //设置adapter
            recycleView.setAdapter(mMarqueeAdapter);
            // The position indexes the same items list that was handed to the adapter, so position
            // 2 opens the third notice's target.
            mMarqueeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    AtyIntent.to(items.get(position).getOpentype(), items.get(position).getParam());
                }
            });
            //开启轮播
            recycleView.start(this);
        }else{
            // Flipper mode hides the recycler and the left and right arrow images, and uses only
            // the ViewFlipper.
            recycleView.setVisibility(View.GONE);
            view_flipper.setVisibility(View.VISIBLE);
            baseViewHolder.setGone(R.id.img_left, true);
            baseViewHolder.setGone(R.id.img_right, true);
            view_flipper.setInAnimation(getContext(), R.anim.notice_in);
            view_flipper.setOutAnimation(getContext(), R.anim.notice_out);
            // getTime() holds the interval in milliseconds; without a whole number the flipper
            // keeps its default.
            if (!TextUtils.isEmpty(widgetNoticeList.getTime()) && TextUtils.isDigitsOnly(widgetNoticeList.getTime())) {
                view_flipper.setFlipInterval(Integer.parseInt(widgetNoticeList.getTime()));
            }

            // The holder's flipper may still hold children from an earlier bind. Without clearing
            // it, each rebind would append another copy of every notice.
            view_flipper.removeAllViews();
            for (WidgetNoticeBean item: items) {
                // The view is inflated with no parent because addView attaches it to the flipper
                // below.
                @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.core_marquee_item_vertical, null);
                TextView textView = view.findViewById(R.id.txt_content);
                textView.setText(item.getTitle());
                view_flipper.addView(view);
                // Only the value 1 turns on end truncation. Any other value leaves the text view's
                // default ellipsizing.
                if(widgetNoticeList.getShow_ellipsis() == 1){
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                }
                textView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        AtyIntent.to(item.getOpentype(), item.getParam());
                    }
                });
            }
            // Flipping starts whatever the item count is. With a single child the same view stays
            // on screen.
            view_flipper.startFlipping();
        }
    }

    /**
     * Callback required by AutoPollRecyclerView.AutoPollListener. Its body is empty, so poll
     * events have no effect in this provider.
     */
    @Override
    public void autoPollListener() {

    }
}
