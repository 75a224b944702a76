/*
 * Binds SystemSettingAty's views and click handlers by id once its layout exists. The constructor
 * fills the activity's five view fields and attaches a debouncing click listener for each of its
 * eight click methods. It keeps each clicked view so unbind can detach that listener. unbind
 * clears the fields and listeners and may run only once.
 */
package com.belbevik.component_users.ui;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevik.component_users.R;
import com.belbevik.core.view.TitleBar;

public class SystemSettingAty_ViewBinding implements Unbinder {
  private SystemSettingAty target;

  /**
   * Each saved view is one that received a click listener; unbind needs the reference to remove
   * it.
   */
  private View txtCacheView;

  private View txtFontSizeView;

  private View txtVersionView;

  private View txtPrivateView;

  private View txtUserProtocolView;

  private View txtAboutUsView;

  private View txtLogoutView;

  private View txtForeverLogoutView;

  public SystemSettingAty_ViewBinding(SystemSettingAty target) {
    // Without a given root, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SystemSettingAty_ViewBinding(final SystemSettingAty target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    View view;
    // For ids that are both a field and a click target, one findRequiredView call serves both:
    // castView checks the type for the field, and the same view gets the listener. The description
    // names both uses, so an error for a missing view reports each.
    view = Utils.findRequiredView(source, R.id.txt_cache, "field 'txtCache' and method 'txtCache'");
    target.txtCache = Utils.castView(view, R.id.txt_cache, "field 'txtCache'", TextView.class);
    txtCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_font_size, "field 'txtFontSize' and method 'txtFontSize'");
    target.txtFontSize = Utils.castView(view, R.id.txt_font_size, "field 'txtFontSize'", TextView.class);
    txtFontSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtFontSize();
      }
    });
    // The push switch is bound as a field only; its change listener is set in init, not here.
    target.pushSwitch = Utils.findRequiredViewAsType(source, R.id.push_switch, "field 'pushSwitch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.txt_version, "field 'txtVersion' and method 'txtVersion'");
    target.txtVersion = Utils.castView(view, R.id.txt_version, "field 'txtVersion'", TextView.class);
    txtVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtVersion();
      }
    });
    // These ids are click targets only, so the view is kept here but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.txt_private, "method 'txtPrivate'");
    txtPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtPrivate();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user_protocol, "method 'txtUserProtocol'");
    txtUserProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtUserProtocol();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_about_us, "method 'txtAboutUs'");
    txtAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_logout, "method 'txtLogout'");
    txtLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forever_logout, "method 'txtForeverLogout'");
    txtForeverLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtForeverLogout();
      }
    });
  }

  @Override
  public void unbind() {
    SystemSettingAty target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in the constructor are cleared; the activity's other fields are left as
    // they are.
    target.titleBar = null;
    target.txtCache = null;
    target.txtFontSize = null;
    target.pushSwitch = null;
    target.txtVersion = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    txtCacheView.setOnClickListener(null);
    txtCacheView = null;
    txtFontSizeView.setOnClickListener(null);
    txtFontSizeView = null;
    txtVersionView.setOnClickListener(null);
    txtVersionView = null;
    txtPrivateView.setOnClickListener(null);
    txtPrivateView = null;
    txtUserProtocolView.setOnClickListener(null);
    txtUserProtocolView = null;
    txtAboutUsView.setOnClickListener(null);
    txtAboutUsView = null;
    txtLogoutView.setOnClickListener(null);
    txtLogoutView = null;
    txtForeverLogoutView.setOnClickListener(null);
    txtForeverLogoutView = null;
  }
}
