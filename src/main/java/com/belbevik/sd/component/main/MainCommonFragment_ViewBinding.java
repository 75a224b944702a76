/*
 * Sets MainCommonFragment.titleBar from the title_bar view under the given root when the binding
 * is built. findRequiredViewAsType throws if that view is missing or of another type. unbind()
 * nulls the field and drops the target, so it can run only once, and a second call throws
 * IllegalStateException.
 */
package com.belbevik.sd.component.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevik.core.view.TitleBar;
import com.belbevik.sd.R;

/**
 * Binds MainCommonFragment's title bar; it is required.
 */
public class MainCommonFragment_ViewBinding implements Unbinder {
  private MainCommonFragment target;

  @UiThread
  public MainCommonFragment_ViewBinding(MainCommonFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCommonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
