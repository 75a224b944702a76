/*
 * Assigns PoliticsFragment's image_left, magicIndicator and viewPager2 from views found under the
 * given root, each one checked for presence and type. unbind() later nulls all three and forgets
 * the fragment.
 */
package com.belbevik.sd.component.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevik.sd.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds PoliticsFragment's back icon, tab indicator and pager; all are required.
 */
public class PoliticsFragment_ViewBinding implements Unbinder {
  private PoliticsFragment target;

  @UiThread
  public PoliticsFragment_ViewBinding(PoliticsFragment target, View source) {
    this.target = target;

    target.image_left = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'image_left'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_politics, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewpager_politics, "field 'viewPager2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliticsFragment target = this.target;
    // unbind is one-shot: target is cleared right after this check, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment no longer holds the views it was bound to.
    target.image_left = null;
    target.magicIndicator = null;
    target.viewPager2 = null;
  }
}
