/*
 * ButterKnife binding for CashOutRecordFragment: the constructor finds the list and refresh views
 * in the fragment's view and stores them in its fields, and unbind clears them. It works once:
 * after unbind the binding refuses a second call.
 */
package com.belbevik.component_users.redpacket;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevik.component_users.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds CashOutRecordFragment's refresh layout and list.
 */
public class CashOutRecordFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; setting it to null marks the binding as spent.
   */
  private CashOutRecordFragment target;

  @UiThread
  public CashOutRecordFragment_ViewBinding(CashOutRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if refresh_layout is missing or has another type; the quoted
    // field name appears in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashOutRecordFragment target = this.target;
    // A second unbind throws here; BaseFragment avoids this by setting its unbinder to null once
    // it has unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
