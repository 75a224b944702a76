/*
 * Binds MyAccountAty's title bar and account text. It routes debounced clicks on the change and
 * delete buttons to btChangeAccount and btDelAccount. Both button views are held so unbind can
 * detach their listeners after clearing the activity's fields; a second unbind throws.
 */
package com.belbevik.component_users.redpacket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevik.component_users.R;
import com.belbevik.core.view.TitleBar;

public class MyAccountAty_ViewBinding implements Unbinder {
  private MyAccountAty target;

  private View btChangeAccountView;

  private View btDelAccountView;

  /**
   * Without an explicit root, views are searched under the activity window's decor view.
   */
  public MyAccountAty_ViewBinding(MyAccountAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountAty_ViewBinding(final MyAccountAty target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.txtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'txtAccount'", TextView.class);
    // The two buttons serve only as click targets and are not stored in activity fields.
    view = Utils.findRequiredView(source, R.id.bt_change_account, "method 'btChangeAccount'");
    btChangeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btChangeAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_del_account, "method 'btDelAccount'");
    btDelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btDelAccount();
      }
    });
  }

  @Override
  public void unbind() {
    MyAccountAty target = this.target;
    // The first unbind nulls target, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txtAccount = null;

    // Removing the listeners drops their references to the activity.
    btChangeAccountView.setOnClickListener(null);
    btChangeAccountView = null;
    btDelAccountView.setOnClickListener(null);
    btDelAccountView = null;
  }
}
