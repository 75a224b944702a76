/*
 * ButterKnife binding for OtherUserInfoAty: it finds the refresh layout and the list and stores
 * them in the activity's fields; unbind clears both.
 */
package com.belbevik.component_users.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevik.component_users.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds OtherUserInfoAty's refresh layout and list.
 */
public class OtherUserInfoAty_ViewBinding implements Unbinder {
  private OtherUserInfoAty target;

  public OtherUserInfoAty_ViewBinding(OtherUserInfoAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherUserInfoAty_ViewBinding(OtherUserInfoAty target, View source) {
    this.target = target;

    // This layout uses the ids refreshLayout and recyclerView, not the refresh_layout and
    // recycler_view that CashOutRecordFragment's layout uses.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OtherUserInfoAty target = this.target;
    // Unbinding twice throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
