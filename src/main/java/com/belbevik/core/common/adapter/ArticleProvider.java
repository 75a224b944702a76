/*
 * Draws a feed item as a plain row under view type 1: its title, its image when it has one, and a
 * tap that passes its opentype and param to AtyIntent.to.
 */
package com.belbevik.core.common.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.belbevik.core.R;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.NoDoubleClickListener;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The plain row for every item no widget provider shows (articles first of all): its title and
 * image; a tap opens it through AtyIntent.
 */
public class ArticleProvider extends BaseItemProvider<CommonNewsBean> {

    /**
     * CommonNewsAdapter.getItemType returns this for every item that matches no widget, so this
     * row is the feed's fallback.
     */
    public static final int VIEW_TYPE = 1;

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.core_layout_widget_article;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommonNewsBean item) {
        holder.setText(R.id.txt_title, item.getTitle());
        ImageView image = holder.getView(R.id.img_article);
        // A null or empty image URL hides the image view, so the row takes no blank space for it.
        // Glide is still called either way.
        image.setVisibility(TextUtils.isEmpty(item.getImage()) ? View.GONE : View.VISIBLE);
        Glide.with(getContext()).load(item.getImage()).into(image);
        // The tap is filtered by NoDoubleClickListener so that repeated taps are ignored. The
        // listener is set again on each bind, so a recycled row opens the item it now shows.
        holder.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                AtyIntent.to(item.getOpentype(), item.getParam());
            }
        });
    }
}
