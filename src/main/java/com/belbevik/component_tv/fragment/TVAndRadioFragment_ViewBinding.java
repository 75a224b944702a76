/*
 * Finds the fragment's channel list and player in the inflated view and stores them in its fields,
 * then clears both fields on unbind.
 */
package com.belbevik.component_tv.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevik.core.R;
import com.belbevik.core.player.SDTVPlayer;

/**
 * Binds the channel list and the player; the fields are required, so a layout without
 * R.id.tv_channel_list or R.id.tv_player fails at binding.
 */
public class TVAndRadioFragment_ViewBinding implements Unbinder {
  private TVAndRadioFragment target;

  @UiThread
  public TVAndRadioFragment_ViewBinding(TVAndRadioFragment target, View source) {
    this.target = target;

    // Each lookup also checks the view's class, so a view of another type under the id fails here
    // rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tv_channel_list, "field 'recyclerView'", RecyclerView.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.tv_player, "field 'player'", SDTVPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TVAndRadioFragment target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.player = null;
  }
}
