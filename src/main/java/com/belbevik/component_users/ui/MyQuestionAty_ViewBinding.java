/*
 * ButterKnife binding for MyQuestionAty: it finds the title bar and stores it in the activity's
 * field, and unbind clears it.
 */
package com.belbevik.component_users.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevik.component_users.R;
import com.belbevik.core.view.TitleBar;

/**
 * Binds MyQuestionAty's title bar.
 */
public class MyQuestionAty_ViewBinding implements Unbinder {
  private MyQuestionAty target;

  public MyQuestionAty_ViewBinding(MyQuestionAty target) {
    // Looks through the whole window, so it only works after setContentView, as BaseAty does
    // before it calls ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public MyQuestionAty_ViewBinding(MyQuestionAty target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    MyQuestionAty target = this.target;
    // Unbinding twice throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
