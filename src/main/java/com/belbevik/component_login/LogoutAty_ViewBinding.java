/*
 * Binds LogoutAty's fields to the views in its layout and sends UI events to it. Text changes on
 * txt_code go to txtCode(CharSequence), and clicks on txt_get_code and bt_ensure go to
 * onClick(View) through debouncing listeners. The views with listeners are kept so that unbind()
 * can detach them and null the activity's fields; a second unbind() call throws.
 */
package com.belbevik.component_login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbevik.core.view.TitleBar;

public class LogoutAty_ViewBinding implements Unbinder {
  private LogoutAty target;

  private View viewTxtCode;

  /**
   * Stored so that unbind() removes the exact watcher instance that was added.
   */
  private TextWatcher viewTxtCodeTextWatcher;

  private View viewTxtGetCode;

  private View viewBtEnsure;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public LogoutAty_ViewBinding(LogoutAty target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoutAty_ViewBinding(final LogoutAty target, View source) {
    this.target = target;

    View view;
    // titleBar and imgCodeClear are bound as fields only, so unbind() just nulls them. A missing
    // id throws from findRequiredViewAsType.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.imgCodeClear = Utils.findRequiredViewAsType(source, R.id.img_code_clear, "field 'imgCodeClear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_code, "field 'txtCode' and method 'txtCode'");
    target.txtCode = Utils.castView(view, R.id.txt_code, "field 'txtCode'", EditText.class);
    viewTxtCode = view;
    viewTxtCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Passes the full current text, which LogoutAty uses to toggle the clear icon and the
        // button color.
        target.txtCode(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewTxtCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onClick'");
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    viewTxtGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ensure, "field 'btEnsure' and method 'onClick'");
    target.btEnsure = Utils.castView(view, R.id.bt_ensure, "field 'btEnsure'", Button.class);
    viewBtEnsure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LogoutAty target = this.target;
    // Clearing target first makes any later unbind() call throw instead of detaching listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgCodeClear = null;
    target.txtCode = null;
    target.txtGetCode = null;
    target.btEnsure = null;

    ((TextView) viewTxtCode).removeTextChangedListener(viewTxtCodeTextWatcher);
    viewTxtCodeTextWatcher = null;
    viewTxtCode = null;
    viewTxtGetCode.setOnClickListener(null);
    viewTxtGetCode = null;
    viewBtEnsure.setOnClickListener(null);
    viewBtEnsure = null;
  }
}
