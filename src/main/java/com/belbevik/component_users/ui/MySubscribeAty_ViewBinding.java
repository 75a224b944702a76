/*
 * ButterKnife binding for MySubscribeAty: it finds the tab indicator and the ViewPager2 and stores
 * them in the activity's fields; unbind clears both.
 */
package com.belbevik.component_users.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevik.component_users.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds MySubscribeAty's tab titles and pager.
 */
public class MySubscribeAty_ViewBinding implements Unbinder {
  private MySubscribeAty target;

  public MySubscribeAty_ViewBinding(MySubscribeAty target) {
    // The one-argument form looks through the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MySubscribeAty_ViewBinding(MySubscribeAty target, View source) {
    this.target = target;

    // The ids are camelCase here, indicator and viewPager; renaming them in the layout makes this
    // lookup throw.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    MySubscribeAty target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
