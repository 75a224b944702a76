package com.belbevik.component_tv.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevik.core.R;

/**
 * Binds the channel list; the field is required, so a layout without R.id.tv_channel_list fails at
 * binding.
 */
public class TVAndRadioFragment_ViewBinding implements Unbinder {
  private TVAndRadioFragment target;

  @UiThread
  public TVAndRadioFragment_ViewBinding(TVAndRadioFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tv_channel_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TVAndRadioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
