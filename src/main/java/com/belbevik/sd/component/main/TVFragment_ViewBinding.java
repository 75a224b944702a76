/*
 * Fills TVFragment's indicator from tv_indicator and its viewPager from view_pager under the given
 * root. A missing or mistyped view makes the constructor throw. unbind() clears both fields and
 * the held fragment.
 */
package com.belbevik.sd.component.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevik.sd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the tab indicator and the pager; both are required.
 */
public class TVFragment_ViewBinding implements Unbinder {
  private TVFragment target;

  @UiThread
  public TVFragment_ViewBinding(TVFragment target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'indicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TVFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
