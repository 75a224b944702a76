/*
 * Finds the loading web view's inner web view and progress bar and stores them in its fields.
 * unbind() sets those fields back to null and may run only once.
 */
package com.belbevik.core.js;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevik.core.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Binds the web view and the progress bar of LoadingX5WebView; both are required.
 */
public class LoadingX5WebView_ViewBinding implements Unbinder {
  private LoadingX5WebView target;

  @UiThread
  public LoadingX5WebView_ViewBinding(LoadingX5WebView target) {
    // The view itself is passed as the source, so both children are looked up among its own views.
    this(target, target);
  }

  @UiThread
  public LoadingX5WebView_ViewBinding(LoadingX5WebView target, View source) {
    this.target = target;

    // The lookup throws if either id is missing or has the wrong type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.pbBar = Utils.findRequiredViewAsType(source, R.id.pb_bar, "field 'pbBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingX5WebView target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.pbBar = null;
  }
}
