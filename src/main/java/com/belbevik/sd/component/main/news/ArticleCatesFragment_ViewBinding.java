/*
 * Writes four views found under the given root into ArticleCatesFragment's fields when the binding
 * is built, each looked up by id and type. unbind() nulls the same four fields.
 */
package com.belbevik.sd.component.main.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevik.core.view.TitleBar;
import com.belbevik.sd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds ArticleCatesFragment's content, title bar, pager and indicator; all are required.
 */
public class ArticleCatesFragment_ViewBinding implements Unbinder {
  private ArticleCatesFragment target;

  @UiThread
  public ArticleCatesFragment_ViewBinding(ArticleCatesFragment target, View source) {
    this.target = target;

    // Lookups run in this order, so if one throws, the fields before it are already set on the
    // target.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", ConstraintLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleCatesFragment target = this.target;
    // Once target is null, any later unbind stops here with IllegalStateException instead of
    // touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutContainer = null;
    target.titleBar = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
