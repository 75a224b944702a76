package com.belbevik.component_users.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevik.component_users.R;
import com.belbevik.core.view.TitleBar;

/**
 * Binds NewUserTaskAty's title bar and list. The activity's annotations carry old numeric ids;
 * the views are looked up here by their names in the layout.
 */
public class NewUserTaskAty_ViewBinding implements Unbinder {
  private NewUserTaskAty target;

  public NewUserTaskAty_ViewBinding(NewUserTaskAty target) {
    // Searches the window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewUserTaskAty_ViewBinding(NewUserTaskAty target, View source) {
    this.target = target;

    // Found by the layout names titleBar and recyclerView; a missing view or another class makes
    // binding throw.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewUserTaskAty target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
