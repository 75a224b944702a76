/*
 * Finds the fragment's refresh layout and list in the given view and stores them in the fragment's
 * fields. unbind() sets those fields back to null so the fragment stops holding the views, and it
 * may run only once.
 */
package com.belbevik.core.fgm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevik.core.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds ArticleTabFragment's refresh layout and list; both are required.
 */
public class ArticleTabFragment_ViewBinding implements Unbinder {
  private ArticleTabFragment target;

  @UiThread
  public ArticleTabFragment_ViewBinding(ArticleTabFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view has another type. The quoted field name
    // appears in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleTabFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
