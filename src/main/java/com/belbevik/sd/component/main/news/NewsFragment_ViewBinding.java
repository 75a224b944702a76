/*
 * Connects a NewsFragment to its laid-out views: the constructor looks up five views by id, casts
 * each to its field type and assigns it, and attaches a debounced click listener that calls
 * channelEdit on the channel edit image. unbind undoes this by nulling the same fields and
 * removing the listener, and may run only once per binding.
 */
package com.belbevik.sd.component.main.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevik.core.view.ViewPager2;
import com.belbevik.sd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  private View view7f0c00ac;

  @UiThread
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    target.newsTop = Utils.findRequiredViewAsType(source, R.id.news_top, "field 'newsTop'", RelativeLayout.class);
    target.layout_top = Utils.findRequiredViewAsType(source, R.id.news_rl, "field 'layout_top'", LinearLayout.class);
    target.newsViewpager = Utils.findRequiredViewAsType(source, R.id.news_viewpager, "field 'newsViewpager'", ViewPager2.class);
    target.newsIndicator = Utils.findRequiredViewAsType(source, R.id.news_indicator, "field 'newsIndicator'", MagicIndicator.class);
    // The view is found first and cast afterwards so the same reference can both fill
    // newsChannelEdit and keep the click listener, stored in view7f0c00ac for removal in unbind.
    view = Utils.findRequiredView(source, R.id.news_channel_edit, "field 'newsChannelEdit' and method 'channelEdit'");
    target.newsChannelEdit = Utils.castView(view, R.id.news_channel_edit, "field 'newsChannelEdit'", ImageView.class);
    view7f0c00ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.channelEdit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsTop = null;
    target.layout_top = null;
    target.newsViewpager = null;
    target.newsIndicator = null;
    target.newsChannelEdit = null;

    view7f0c00ac.setOnClickListener(null);
    view7f0c00ac = null;
  }
}
