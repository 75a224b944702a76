/*
 * Binds MyLiveAty's views and its back-button click once the layout exists. The constructor looks
 * up each view by id, stores it in the activity's field and registers a click listener that calls
 * imgBack. unbind reverses both steps and may be called only once.
 */
package com.belbevik.component_users.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevik.component_users.R;
import com.belbevik.core.view.TitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyLiveAty_ViewBinding implements Unbinder {
  private MyLiveAty target;

  private View imgBackView;

  public MyLiveAty_ViewBinding(MyLiveAty target) {
    // With no root given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyLiveAty_ViewBinding(final MyLiveAty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change shows up at bind time rather than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'imgBack'");
    // Kept so unbind can remove the listener later.
    imgBackView = view;
    // The debouncing listener drops clicks that arrive in rapid succession before forwarding to
    // imgBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBack();
      }
    });
  }

  @Override
  public void unbind() {
    MyLiveAty target = this.target;
    // target is cleared on the first call, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.indicator = null;
    target.viewPager = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
