/*
 * Binds a project group widget: an optional colored background, a category header with an optional
 * "more" link, an optional banner image, and a vertical list of news entries. The group's
 * projectInfo is serialized to JSON with Gson, wrapped under an "infos" key, and turned into
 * CommonNewsBean items by AnalyUtils.analysisList. Those items feed a fresh CommonNewsAdapter on
 * each bind. The banner and the more link lead to AtyIntent: the banner through its opentype and
 * param, the more link through the whole bean as JSON. The private PoliticsAdapter binds NewsBean
 * rows with an image, a title and optional tips.
 */
package com.belbevik.core.common.adapter.widgets.project;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbevik.core.R;
import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.CommonNewsAdapter;
import com.belbevik.core.common.adapter.CommonNewsBean;
import com.belbevik.core.common.adapter.widgets.news.NewsBean;
import com.belbevik.core.util.AnalyUtils;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.GlideRoundTransform;
import com.belbevik.core.util.NoDoubleClickListener;
import com.belbevik.core.util.SDTypeFaces;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WidgetProjectGroupProvider extends BaseWidgetProvider<ProjectGroupBean> {
    @Override
    public int getItemViewType() {
        // Key the multi-type adapter uses to select this provider for group rows.
        return 21;
    }

    /**
     * Empty, because convert below does all of the binding itself.
     */
    @Override
    protected void initWidget(BaseViewHolder helper, ProjectGroupBean bean) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.core_layout_widget_project_group;
    }

    /**
     * Replaced on each bind, so it refers only to the adapter of the most recently bound row.
     */
    CommonNewsAdapter adapter;

    @Override
    public void convert(@NonNull BaseViewHolder holder, ProjectGroupBean bean) {

        // bg_color must be a string that Color.parseColor accepts, such as "#RRGGBB", or the call
        // throws IllegalArgumentException. If it is empty, the item view keeps its current
        // background.
        if (!TextUtils.isEmpty(bean.getBg_color())) {
            holder.itemView.setBackgroundColor(Color.parseColor(bean.getBg_color()));
        }

        ArrayList<CommonNewsBean> dataBeanS = new ArrayList<>();

        // The list is wrapped as {"infos":[...]} for AnalyUtils.analysisList. If the JSONArray
        // cannot be built, the exception is printed and the parser receives "{}" with no infos
        // key.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("infos", new JSONArray(GsonUtils.toJson(bean.getProjectInfo())));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        // Parsed entries are added to dataBeanS, which becomes the list adapter's data.
        AnalyUtils.analysisList(jsonObject.toString(), dataBeanS);

        holder.setText(R.id.tv_name, bean.getCatename());
        String more_position = bean.getMore_position();
        // Only the exact value "none" hides the more link. Null, empty or any other value shows it
        // with the bean's more text.
        if (!TextUtils.isEmpty(more_position) && "none".equals(more_position)) {
            holder.setGone(R.id.tv_more, true);
        } else {
            holder.setGone(R.id.tv_more, false);
            holder.setText(R.id.tv_more, bean.getMore());
        }
        TextView tv_name = holder.getView(R.id.tv_name);
        SDTypeFaces.setTitleTypeface(tv_name);
        // A parse failure here throws in the same way as for bg_color. Empty keeps the layout's
        // color.
        if (!TextUtils.isEmpty(bean.getCatename_color())) {
            tv_name.setTextColor(Color.parseColor(bean.getCatename_color()));
        }

        RecyclerView recyclerView = holder.getView(R.id.recycle);
        // A new vertical LinearLayoutManager and CommonNewsAdapter are set on each bind, so a
        // recycled holder shows only this group's entries.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommonNewsAdapter();
        adapter.setNewInstance(dataBeanS);
        recyclerView.setAdapter(adapter);

        // The banner and its divider appear only when a banner object exists and show_banner is
        // "1". In the other two cases, both views are set to GONE so that a recycled holder does
        // not keep an earlier row's banner.
        ProjectGroupBean.Banner banner = bean.getBanner();
        if (banner != null) {
            if ("1".equals(bean.getShow_banner())) { //如果有bannner
                holder.getView(R.id.iv_banner).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_line).setVisibility(View.VISIBLE);
                // GlideRoundTransform(3) rounds the banner's corners. Tapping it opens the
                // banner's own opentype and param target.
                Glide.with(getContext()).load(banner.getImg()).transform(new GlideRoundTransform(3)).into((ImageView) holder.getView(R.id.iv_banner));
                holder.getView(R.id.iv_banner).setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View view) {
                        AtyIntent.to(banner.getOpentype(), banner.getParam());
                    }
                });
            } else {
                holder.getView(R.id.iv_banner).setVisibility(View.GONE);
                holder.getView(R.id.iv_line).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.iv_banner).setVisibility(View.GONE);
            holder.getView(R.id.iv_line).setVisibility(View.GONE);
        }

        // The whole group bean is serialized with Gson and handed to AtyIntent.jumpTo, so every
        // field of the group, not just an id, reaches the target.
        holder.getView(R.id.tv_more).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                AtyIntent.jumpTo(GsonUtils.toJson(bean));
            }
        });

        // The header row ll is visible only when show_catename is "1". Null or any other value
        // hides it.
        if ("1".equals(bean.getShow_catename())) {
            holder.setGone(R.id.ll, false);
        } else {
            holder.setGone(R.id.ll, true);
        }
    }

    /**
     * Binds NewsBean rows from the given layout id: a center-cropped, round-cornered image, a
     * title and a tap target.
     */
    private class PoliticsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {
        PoliticsAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, NewsBean item) {
            Glide.with(getContext()).load(item.getImage()).transform(new CenterCrop(), new GlideRoundTransform(3)).into((ImageView) helper.getView(R.id.big_image));
            // Uses the short title when it is non-empty, otherwise the full title.
            helper.setText(R.id.txt_title, TextUtils.isEmpty(item.getShort_title()) ? item.getTitle() : item.getShort_title());

            helper.getView(R.id.parent).setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    AtyIntent.to(item.getOpentype(), item.getParam());
                }
            });

            // setNewsFoot is called only when tips exist and hold at least one item, and it
            // receives the row's layout position.
            if (item.getTips() != null && item.getTips().getItems() != null && item.getTips().getItems().size() > 0) {
                setNewsFoot(helper.getView(R.id.layout_ll), item, helper.getLayoutPosition(), item.getTips().getItems());
            }
        }
    }
}
