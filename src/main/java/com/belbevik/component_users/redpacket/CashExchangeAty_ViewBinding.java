/*
 * Wires CashExchangeAty to its layout. It looks up the title bar, tip text, amount field and
 * submit button into the activity's fields. It also attaches debounced click listeners that call
 * btTransferOut, imgRight and txtTotal. unbind reverses all of this and can run only once.
 */
package com.belbevik.component_users.redpacket;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevik.component_users.R;
import com.belbevik.core.view.TitleBar;

public class CashExchangeAty_ViewBinding implements Unbinder {
  private CashExchangeAty target;

  private View btTransferOutView;

  private View imgRightView;

  private View txtTotalView;

  /**
   * Without an explicit root, views are searched under the activity window's decor view.
   */
  public CashExchangeAty_ViewBinding(CashExchangeAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashExchangeAty_ViewBinding(final CashExchangeAty target, View source) {
    this.target = target;

    View view;
    // The quoted description strings name the field or method in the error raised when a required
    // view is missing or of the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.txtMinCashTip = Utils.findRequiredViewAsType(source, R.id.txt_min_cash_tip, "field 'txtMinCashTip'", TextView.class);
    target.txtTotalMoney = Utils.findRequiredViewAsType(source, R.id.txt_total_money, "field 'txtTotalMoney'", EditText.class);
    // The submit button is both a field and a click target, so the found view is cast into the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.bt_transfer_out, "field 'btTransferOut' and method 'btTransferOut'");
    target.btTransferOut = Utils.castView(view, R.id.bt_transfer_out, "field 'btTransferOut'", Button.class);
    // Each clickable view is held here so unbind can detach its listener after the activity fields
    // are cleared.
    btTransferOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btTransferOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "method 'imgRight'");
    imgRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_total, "method 'txtTotal'");
    txtTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtTotal();
      }
    });
  }

  @Override
  public void unbind() {
    CashExchangeAty target = this.target;
    // The first unbind nulls target, so a second call throws instead of running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txtMinCashTip = null;
    target.txtTotalMoney = null;
    target.btTransferOut = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity.
    btTransferOutView.setOnClickListener(null);
    btTransferOutView = null;
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    txtTotalView.setOnClickListener(null);
    txtTotalView = null;
  }
}
