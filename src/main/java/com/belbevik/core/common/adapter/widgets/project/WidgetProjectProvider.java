/*
 * Binds a horizontal project widget whose children are WidgetADMoreBean items shown as an image
 * with a caption. The initWidgetRecycleView override receives the widget's recycler view, title
 * views and bean, sets the recycler's background, and attaches a ProjectAdapter built with the
 * bean's size. The adapter sizes each image and caption from that size and from the stored font
 * setting, and sends taps to AtyIntent.jumpTo with the item serialized as JSON.
 */
package com.belbevik.core.common.adapter.widgets.project;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belbevik.core.R;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.common.adapter.BaseWidgetChildAdapter;
import com.belbevik.core.common.adapter.BaseWidgetProvider;
import com.belbevik.core.common.adapter.widgets.CommonListBean;
import com.belbevik.core.common.adapter.widgets.ad.WidgetADMoreBean;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.NoDoubleClickListener;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class WidgetProjectProvider extends BaseWidgetProvider<CommonListBean> {
    @Override
    public int getItemViewType() {
        // Key the multi-type adapter uses to select this provider.
        return 20;
    }

    /**
     * Empty, because the child list is set up in initWidgetRecycleView.
     */
    @Override
    protected void initWidget(BaseViewHolder helper, CommonListBean bean) {
    }

    /**
     * Replaced on each initWidgetRecycleView call, so it holds the adapter of the last bound row.
     */
    ProjectAdapter adapter;

    /**
     * Delegates entirely to BaseWidgetProvider.convert.
     */
    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, CommonListBean commonListBean) {
        super.convert(baseViewHolder, commonListBean);
    }

    @Override
    protected void initWidgetRecycleView(RecyclerView recyclerView, TextView tv_name, TextView tv_more, CommonListBean bean) {
        // The base setup runs first. The background and adapter are then set on the same recycler
        // view.
        super.initWidgetRecycleView(recyclerView, tv_name, tv_more, bean);
        List<WidgetADMoreBean> dataBeanS = bean.getItems(WidgetADMoreBean.class);

        // A non-null bg_color must parse with Color.parseColor or the call throws. Null falls back
        // to colorRecycleBack.
        if (bean.getBg_color() != null) {
            recyclerView.setBackgroundColor(Color.parseColor(bean.getBg_color()));
        } else {
            recyclerView.setBackgroundColor(context.getResources().getColor(R.color.colorRecycleBack));
        }

        // Setting the adapter before its data means the adapter is attached even when getItems
        // returns an empty list.
        adapter = new ProjectAdapter(R.layout.core_layout_widget_project_adapter, bean.getSize());
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(dataBeanS);
    }

    /**
     * mSize selects the compact layout when it is "1" and the wide one otherwise. It must not be
     * null, since equals is called on it.
     */
    private class ProjectAdapter extends BaseWidgetChildAdapter<WidgetADMoreBean, BaseViewHolder> {
        private final String mSize;

        ProjectAdapter(int layoutId, String size) {
            super(layoutId);
            this.mSize = size;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, WidgetADMoreBean item) {
            // The font setting is read from MMKV, defaulting to 16. For example, 16 gives a 17dp
            // line height when BaseApp.isSd is true and 20dp otherwise, converted to pixels.
            int model = MMKV.defaultMMKV().decodeInt("fontModel", 16);
            int dimension = AutoSizeUtils.dp2px(getContext(), BaseApp.isSd ? model + 1 : model + 4);
            // Size "1" gives a 138x67dp image. Any other size gives 250x95dp.
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(AutoSizeUtils.dp2px(getContext(), mSize.equals("1") ? 138 : 250),
                    AutoSizeUtils.dp2px(getContext(), mSize.equals("1") ? 67 : 95));
            helper.getView(R.id.adapter_iv).setLayoutParams(param);
            Glide.with(getContext()).load(item.getImage()).placeholder(R.drawable.img_loading_186x135).into((ImageView) helper.getView(R.id.adapter_iv));
            String shortData;
            if (TextUtils.isEmpty(item.getShort_title())) {
                shortData = item.getTitle();
            } else {
                shortData = item.getShort_title();
            }
            TextView textView = helper.getView(R.id.adapter_tv);
            // In compact mode, captions longer than 8 characters reserve two line heights and
            // allow two lines. For example, 20dp becomes a 40dp minimum. Every other case reserves
            // one line height and shows a single line.
            textView.setMinHeight(mSize.equals("1") && shortData.length() > 8 ? (dimension * 2) : dimension);
            textView.setMaxLines(mSize.equals("1") ? 2 : 1);
            helper.setText(R.id.adapter_tv, shortData);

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
