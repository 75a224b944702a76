/*
 * Splits a list of navigation entries into pages, where each page is a nested RecyclerView showing
 * its slice of entries as icon-and-title cells. The constructor takes the column count and style
 * from the config and, from them, fixes the row count and page count. onBindViewHolder uses rowNum
 * times columnNum as the page size to cut each page's sub-list, and getItemCount reports the page
 * count. The inner TopNavAdapter reads the same style, width and columnNum fields to size cells
 * and decide where a tap leads.
 */
package com.belbevik.core.common.adapter.widgets.nav;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbevik.core.R;
import com.belbevik.core.util.AppCallUtil;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.ListUtil;
import com.belbevik.core.util.NoDoubleClickListener;
import com.belbevik.core.view.RecyclerViewAtViewPager2;

import java.util.List;

public class TopNavPagerAdapter extends RecyclerView.Adapter<TopNavPagerAdapter.PagerHolder> {

    private Context context;
    private List<WidgetTopNavBean> topNavs;
    private int rowNum = 2;
    private int columnNum = 4;
    /**
     * Stays 0 for a null or empty list, and for any style other than the four handled, so no pages
     * are shown then.
     */
    private int pageNum;
    private String style;
    /**
     * Screen width is read once, when the adapter is built; inline cells divide it by columnNum.
     */
    private int width = ScreenUtils.getScreenWidth();

    public TopNavPagerAdapter(Context context, List<WidgetTopNavBean> topNavs, WidgetFunctionsList config) {
        this.context = context;
        this.topNavs = topNavs;
        columnNum = config.getNum();
        style = config.getStyle();
        if (!ListUtil.isNullOrEmpty(this.topNavs)) {
            switch (style) {
                case "ShowAll": // 每行显示指定个数，多行不横向滑动
                    // Caps the grid columns at the entry count, so 3 entries with num 4 give a
                    // 3-column grid with no empty fourth column.
                    if (this.topNavs.size() < columnNum) {
                        columnNum = this.topNavs.size();
                    }
                    pageNum = 1;
                    break;
                case "ShowAllInline":// 所有图标一行，始终一行，横向滑动
                    // With a single page, the last-page branch in onBindViewHolder takes the whole
                    // list, so rowNum does not change what is shown.
                    rowNum = 1;
                    pageNum = 1;
                    break;
                case "WhiteA":
                case "WhiteB":
                    rowNum = 2;
                    // Rounds the page count up: with 11 entries and num 4, a page holds 2 x 4 = 8,
                    // and 11 % 8 = 3, so there are 11 / 8 + 1 = 2 pages.
                    pageNum = topNavs.size() % (rowNum * columnNum) == 0 ? topNavs.size() / (rowNum * columnNum) : topNavs.size() / (rowNum * columnNum) + 1;
                    break;
            }
        }

    }

    @NonNull
    @Override
    public PagerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout root's XML layout params, so the page is
        // told in code to fill its parent.
        View view = LayoutInflater.from(context).inflate(R.layout.core_layout_widget_top_viewpager, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PagerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PagerHolder holder, int position) {
        Log.i("TAG", "onBindViewHolder: " + style);
        RecyclerView.LayoutManager layoutManager;
        // ShowAllInline lays the page out as one horizontal scrolling line; every other style uses
        // a vertical grid of columnNum spans.
        if ("ShowAllInline".equals(style)) {
            layoutManager = new LinearLayoutManager(context);
            ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            layoutManager = new GridLayoutManager(context, columnNum);
            ((GridLayoutManager) layoutManager).setOrientation(GridLayoutManager.VERTICAL);
        }
        holder.recyclerView.setLayoutManager(layoutManager);
        // A fresh inner adapter and layout manager are made on each bind, so a recycled holder
        // never keeps the previous page's items.
        TopNavAdapter adapter = new TopNavAdapter();
        // Every page but the last takes a full rowNum * columnNum slice, and the last takes the
        // rest; with 11 entries and 8 per page, page 1 gets entries 8 to 10.
        if (position < pageNum - 1) {
            adapter.setNewInstance(topNavs.subList(position * rowNum * columnNum, (position + 1) * rowNum * columnNum));
        } else {
            adapter.setNewInstance(topNavs.subList(position * rowNum * columnNum, topNavs.size()));
        }
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        if (topNavs!=null && topNavs.size()>0){
            return pageNum;
        }else {
            return 0;
        }
    }

    class PagerHolder extends RecyclerView.ViewHolder {
        private RecyclerViewAtViewPager2 recyclerView;

        public PagerHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }


    /**
     * Inner (non-static) class, so convert can read the outer adapter's style, width and
     * columnNum.
     */
    class TopNavAdapter extends BaseQuickAdapter<WidgetTopNavBean, BaseViewHolder> {

        public TopNavAdapter() {
            super(R.layout.core_layout_widget_top_item);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, WidgetTopNavBean widgetTopNavBean) {
            TextView txt_name = baseViewHolder.getView(R.id.txt_name);
            // Inline cells are width / columnNum wide, for example 1080 / 4 = 270 px, so columnNum
            // cells fill the screen and the rest scroll in. Titles get one line there and two
            // lines in grid styles.
            if ("ShowAllInline".equals(style)) {
                // 所有图标一行，始终一行，横向滑动
                baseViewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(width / columnNum, ViewGroup.LayoutParams.WRAP_CONTENT));
                txt_name.setMaxLines(1);
            } else {
                txt_name.setMaxLines(2);
            }
            txt_name.setText(widgetTopNavBean.getTitle());
            Glide.with(getContext()).load(widgetTopNavBean.getIcon()).placeholder(R.drawable.avatar).into((ImageView) baseViewHolder.getView(R.id.img_nav));
            baseViewHolder.getView(R.id.parent).setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    // Entries whose opentype is "launchminiprogram" go to AppCallUtil.JumpToWX
                    // with their user name and path. All others are serialized whole to JSON and
                    // passed to AtyIntent.jumpTo.
                    if ("launchminiprogram".equals(widgetTopNavBean.getOpentype())) {    //跳小程序
                        AppCallUtil.JumpToWX(getContext(), widgetTopNavBean.getUserName(), widgetTopNavBean.getPath());
                    } else {
                        AtyIntent.jumpTo(GsonUtils.toJson(widgetTopNavBean));
                    }
                }
            });
        }
    }
}
