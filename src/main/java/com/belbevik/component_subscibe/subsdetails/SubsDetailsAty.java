/*
 * Account page with a slide carousel above the shared header and tabs. init registers the pager
 * callback and observes SubsModel before the base init runs, which in turn calls load. Each result
 * goes to show, which runs the base header logic and then sets the slides. SlideAdapter binds each
 * slide as a full-size image that opens the slide's target on tap.
 */
package com.belbevik.component_subscibe.subsdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbevik.component_subscibe.R;
import com.belbevik.component_subscibe.SubsDetail;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.view.IndicatorsView;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A subscription account's page, at "/subscibe/SubsDetailAty" with the account id as "param":
 * the header with its slides (a bar per slide below them), and the account's tabs.
 */
@Route(path = "/subscibe/SubsDetailAty")
public class SubsDetailsAty extends SubsDetailBaseAty {

    ViewPager2 subsVp2;
    IndicatorsView subsLineInd;

    @Override
    protected int getContentViewId() {
        return R.layout.subs_aty_detail;
    }

    @Override
    protected void init() {
        subsVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the bar indicator on the page the user swiped to.
                subsLineInd.setCurrent(position);
            }
        });
        // Every posted account, or null on failure, goes through show, so a failed load shows the
        // error page.
        getAtyScopeVM(SubsModel.class).mutableLiveData.observe(this, this::show);
        super.init();
    }

    @Override
    protected void load() {
        // Also serves as the retry from the error page.
        getAtyScopeVM(SubsModel.class).requestDetail(id);
    }

    @Override
    protected void show(SubsDetail detail) {
        super.show(detail);
        // After the base class shows the error page for null, there are no slides to set.
        if (detail == null) return;
        List<SubsDetail.Slide> slides = detail.getBanners();
        // For example, 0 slides hide the pager and the bars, 1 slide shows the pager without bars,
        // and 3 slides show both with 3 bars.
        int count = slides == null ? 0 : slides.size();
        subsVp2.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        subsLineInd.setVisibility(count < 2 ? View.GONE : View.VISIBLE);
        subsLineInd.setCount(count);
        // A null adapter clears slides left over from an earlier load that had some.
        subsVp2.setAdapter(count == 0 ? null : new SlideAdapter(slides));
    }

    /** The slides as images; a tap opens where the slide points. */
    private static class SlideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<SubsDetail.Slide> slides;

        SlideAdapter(List<SubsDetail.Slide> slides) {
            this.slides = slides;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the image.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SubsDetail.Slide slide = slides.get(position);
            Glide.with(holder.itemView).load(slide.getImage()).placeholder(R.drawable.subs_bg_slide)
                    .into((ImageView) holder.itemView);
            // The listener is set on each bind, so a recycled view opens the slide it currently
            // shows.
            holder.itemView.setOnClickListener(v -> AtyIntent.to(slide.getOpentype(), slide.getParam()));
        }

        @Override
        public int getItemCount() {
            // The list passed in is never null, because show builds the adapter only when the
            // count is above 0.
            return slides.size();
        }
    }
}
