/*
 * Connects a UrlFragment to its layout by finding the required webView view and assigning it to
 * myWebView; unbind nulls that field and throws if called again after the binding is cleared.
 */
package com.belbevik.sd.component.main.news;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belbevik.core.js.MyWebView;
import com.belbevik.sd.R;

public class UrlFragment_ViewBinding implements Unbinder {
  private UrlFragment target;

  @UiThread
  public UrlFragment_ViewBinding(UrlFragment target, View source) {
    this.target = target;

    target.myWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'myWebView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myWebView = null;
  }
}
