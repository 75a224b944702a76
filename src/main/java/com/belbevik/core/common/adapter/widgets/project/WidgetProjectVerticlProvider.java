/*
 * Binds a project widget whose child items are WidgetADMoreBean entries, each shown with a
 * portrait image and a caption. The initWidgetRecycleView override runs the base setup and then
 * attaches a ProjectAdapter with the bean's items. convert then passes the widget_common_recycle
 * view to initWidgetRecycleViewScroll. Tapping an item serializes it to JSON for AtyIntent.jumpTo.
 */
package com.belbevik.core.common.adapter.widgets.project;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbevik.core.R;
import com.belbevik.core.common.adapter.BaseWidgetChildAdapter;
import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.widgets.CommonListBean;
import com.belbevik.core.common.adapter.widgets.ad.WidgetADMoreBean;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.NoDoubleClickListener;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class WidgetProjectVerticlProvider extends BaseWidgetProvider<CommonListBean> {
    @Override
    public int getItemViewType() {
        // Key the multi-type adapter uses to select this provider.
        return 51;
    }

    @Override
    protected void initWidget(BaseViewHolder helper, CommonListBean bean) {
    }

    ProjectAdapter adapter;

    /**
     * The scroll setup runs after the base bind, on the recycler view found by the
     * widget_common_recycle id.
     */
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, CommonListBean commonListBean) {
        super.convert(baseViewHolder, commonListBean);
        RecyclerView recyclerView = baseViewHolder.getView(R.id.widget_common_recycle);
        initWidgetRecycleViewScroll(recyclerView);
    }

    @Override
    protected void initWidgetRecycleView(RecyclerView recyclerView, TextView tv_name, TextView tv_more, CommonListBean bean) {
        super.initWidgetRecycleView(recyclerView, tv_name, tv_more, bean);
        List<WidgetADMoreBean> dataBeanS = bean.getItems(WidgetADMoreBean.class);
        // A new adapter is created on each call, so a recycled row does not keep the previous
        // items.
        adapter = new ProjectAdapter(R.layout.core_layout_project_verticl);
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(dataBeanS);
    }

    private class ProjectAdapter extends BaseWidgetChildAdapter<WidgetADMoreBean, BaseViewHolder> {
        ProjectAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, WidgetADMoreBean item) {
            // img_loading_400x535 is shown while the image loads.
            Glide.with(getContext()).load(item.getImage()).placeholder(R.drawable.img_loading_400x535).into((ImageView) helper.getView(R.id.verticl_iv));
            String data;
            // Uses the short title when it is non-empty, otherwise the full title.
            if (TextUtils.isEmpty(item.getShort_title())) {
                data = item.getTitle();
            } else {
                data = item.getShort_title();
            }
            helper.setText(R.id.verticl_text, data);

            // The whole item is serialized with Gson and passed to AtyIntent.jumpTo.
            helper.getView(R.id.parent).setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View view) {
                    AtyIntent.jumpTo(GsonUtils.toJson(item));
                }
            });
            // Only the item at binding position 0 is passed to setLeftSpace.
            if (helper.getBindingAdapterPosition() == 0) setLeftSpace(helper.getView(R.id.parent));
        }
    }
}
