/*
 * Binds InputAccountAty's title bar, account field and name field from the layout. It routes
 * debounced clicks on the finish button to btFinish. unbind clears the fields and the listener and
 * throws if run a second time.
 */
package com.belbevik.component_users.redpacket;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevik.component_users.R;
import com.belbevik.core.view.TitleBar;

public class InputAccountAty_ViewBinding implements Unbinder {
  private InputAccountAty target;

  private View btFinishView;

  /**
   * With no root given, lookup runs under the activity window's decor view.
   */
  public InputAccountAty_ViewBinding(InputAccountAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputAccountAty_ViewBinding(final InputAccountAty target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.txtZfbAccount = Utils.findRequiredViewAsType(source, R.id.txt_zfb_account, "field 'txtZfbAccount'", EditText.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", EditText.class);
    // Only the finish button gets a listener. Its view is kept so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.bt_finish, "method 'btFinish'");
    btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btFinish();
      }
    });
  }

  @Override
  public void unbind() {
    InputAccountAty target = this.target;
    // target is nulled before the fields are cleared, so any repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txtZfbAccount = null;
    target.txtName = null;

    btFinishView.setOnClickListener(null);
    btFinishView = null;
  }
}
