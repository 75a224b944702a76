/*
 * Connects LoginAty's view fields to the views in its layout and sends that screen's UI events to
 * the activity's methods. The constructors look up each view by id from a root view and store it
 * in the matching activity field. Text changes on the username and code fields go to txtUsername
 * and txtCode, the password-visibility check box goes to chkPasswdShow, and every click goes to
 * one onClick(View), which has to branch on the view id. Each view that gets a listener is also
 * kept in a private field, so that unbind() can detach the listeners and null the activity's
 * fields. unbind() can run only once.
 */
package com.belbevik.component_login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginAty_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind() sets it to null, and that null is how a second unbind()
   * call is detected.
   */
  private LoginAty target;

  /**
   * Kept only so that unbind() can detach the text watcher from this same view.
   */
  private View viewTxtUsername;

  /**
   * Kept because removeTextChangedListener needs the exact instance that was added; removing a new
   * watcher would leave this one attached.
   */
  private TextWatcher viewTxtUsernameTextWatcher;

  private View viewTxtCode;

  private TextWatcher viewTxtCodeTextWatcher;

  private View viewTxtGetCode;

  private View viewBtLogin;

  private View viewImgUsernameClear;

  private View viewImgCodeClear;

  private View viewTxtForgetPasswd;

  private View viewBtPasswdLogin;

  private View viewBtRegister;

  private View viewBtPhoneLogin;

  private View viewChkPasswdShow;

  private View viewImgBack;

  private View viewImgWx;

  private View viewImgQq;

  private View viewImgWeibo;

  private View viewImgDouyin;

  private View viewImgOnekeyLogin;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs or the required lookups below will fail.
   */
  public LoginAty_ViewBinding(LoginAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequiredView or findRequiredViewAsType call throws if its id is missing, and
   * the quoted description names the field or method in the error. One missing view therefore
   * stops the whole binding.
   */
  public LoginAty_ViewBinding(final LoginAty target, View source) {
    this.target = target;

    View view;
    target.txtLoginTitle = Utils.findRequiredViewAsType(source, R.id.txt_login_title, "field 'txtLoginTitle'", TextView.class);
    target.txtPhoneHint = Utils.findRequiredViewAsType(source, R.id.txt_phone_hint, "field 'txtPhoneHint'", TextView.class);
    // This view backs both a field and a text callback, so it is fetched once and then cast, and
    // the same reference is kept for unbind().
    view = Utils.findRequiredView(source, R.id.txt_username, "field 'txtUsername' and method 'txtUsername'");
    target.txtUsername = Utils.castView(view, R.id.txt_username, "field 'txtUsername'", EditText.class);
    viewTxtUsername = view;
    // Only onTextChanged forwards. It passes the whole current text s, not just the changed range,
    // so txtUsername always sees the full field content.
    viewTxtUsernameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.txtUsername(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewTxtUsernameTextWatcher);
    view = Utils.findRequiredView(source, R.id.txt_code, "field 'txtCode' and method 'txtCode'");
    target.txtCode = Utils.castView(view, R.id.txt_code, "field 'txtCode'", EditText.class);
    viewTxtCode = view;
    viewTxtCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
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
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted by an
    // earlier click has run on the main thread, so a fast double tap calls onClick once.
    view = Utils.findRequiredView(source, R.id.txt_get_code, "field 'txtGetCode' and method 'onClick'");
    target.txtGetCode = Utils.castView(view, R.id.txt_get_code, "field 'txtGetCode'", TextView.class);
    viewTxtGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click listener below calls this same target.onClick, so LoginAty tells the buttons
        // apart only by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    viewBtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_username_clear, "field 'imgUsernameClear' and method 'onClick'");
    target.imgUsernameClear = Utils.castView(view, R.id.img_username_clear, "field 'imgUsernameClear'", ImageView.class);
    viewImgUsernameClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field-only bindings such as this Group get no listener, so unbind() only nulls the field.
    target.groupCode = Utils.findRequiredViewAsType(source, R.id.group_code, "field 'groupCode'", Group.class);
    view = Utils.findRequiredView(source, R.id.img_code_clear, "field 'imgCodeClear' and method 'onClick'");
    target.imgCodeClear = Utils.castView(view, R.id.img_code_clear, "field 'imgCodeClear'", ImageView.class);
    viewImgCodeClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The password field is bound as a field only and gets no text watcher, unlike the username
    // and code fields.
    target.txtPasswd = Utils.findRequiredViewAsType(source, R.id.txt_passwd, "field 'txtPasswd'", EditText.class);
    target.groupPasswd = Utils.findRequiredViewAsType(source, R.id.group_passwd, "field 'groupPasswd'", Group.class);
    target.txtPasswdHint = Utils.findRequiredViewAsType(source, R.id.txt_passwd_hint, "field 'txtPasswdHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_forget_passwd, "field 'txtForgetPasswd' and method 'onClick'");
    target.txtForgetPasswd = Utils.castView(view, R.id.txt_forget_passwd, "field 'txtForgetPasswd'", TextView.class);
    viewTxtForgetPasswd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_passwd_login, "field 'btPasswdLogin' and method 'onClick'");
    target.btPasswdLogin = Utils.castView(view, R.id.bt_passwd_login, "field 'btPasswdLogin'", TextView.class);
    viewBtPasswdLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onClick'");
    target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", TextView.class);
    viewBtRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_phone_login, "field 'btPhoneLogin' and method 'onClick'");
    target.btPhoneLogin = Utils.castView(view, R.id.bt_phone_login, "field 'btPhoneLogin'", TextView.class);
    viewBtPhoneLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.groupThirdLogin = Utils.findRequiredViewAsType(source, R.id.group_third_login, "field 'groupThirdLogin'", Group.class);
    target.guidelineCode = Utils.findRequiredViewAsType(source, R.id.guideline_code, "field 'guidelineCode'", Guideline.class);
    target.guidelinePasswd = Utils.findRequiredViewAsType(source, R.id.guideline_passwd, "field 'guidelinePasswd'", Guideline.class);
    target.checkAgree = Utils.findRequiredViewAsType(source, R.id.check_agree, "field 'checkAgree'", CheckBox.class);
    target.txtProtocol = Utils.findRequiredViewAsType(source, R.id.txt_protocol, "field 'txtProtocol'", TextView.class);
    target.groupProtocol = Utils.findRequiredViewAsType(source, R.id.group_protocol, "field 'groupProtocol'", Group.class);
    // This view has no field on the activity. Only its checked-change listener is bound, and it
    // passes the new checked state rather than the view.
    view = Utils.findRequiredView(source, R.id.chk_passwd_show, "method 'chkPasswdShow'");
    viewChkPasswdShow = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.chkPasswdShow(isChecked);
      }
    });
    // This id and the icons that follow are bound for clicks only. The activity has no field for
    // them, so unbind() only clears their listeners.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wx, "method 'onClick'");
    viewImgWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_qq, "method 'onClick'");
    viewImgQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_weibo, "method 'onClick'");
    viewImgWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_douyin, "method 'onClick'");
    viewImgDouyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_onekey_login, "method 'onClick'");
    viewImgOnekeyLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and this.target is cleared before any other work, so a
    // second unbind() call hits the null check and throws.
    LoginAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity no longer holds these views after unbind.
    target.txtLoginTitle = null;
    target.txtPhoneHint = null;
    target.txtUsername = null;
    target.txtCode = null;
    target.txtGetCode = null;
    target.btLogin = null;
    target.imgUsernameClear = null;
    target.groupCode = null;
    target.imgCodeClear = null;
    target.txtPasswd = null;
    target.groupPasswd = null;
    target.txtPasswdHint = null;
    target.txtForgetPasswd = null;
    target.btPasswdLogin = null;
    target.btRegister = null;
    target.btPhoneLogin = null;
    target.groupThirdLogin = null;
    target.guidelineCode = null;
    target.guidelinePasswd = null;
    target.checkAgree = null;
    target.txtProtocol = null;
    target.groupProtocol = null;

    ((TextView) viewTxtUsername).removeTextChangedListener(viewTxtUsernameTextWatcher);
    // Both text watchers are removed using the instances stored in the constructor, and the stored
    // references are dropped afterwards.
    viewTxtUsernameTextWatcher = null;
    viewTxtUsername = null;
    ((TextView) viewTxtCode).removeTextChangedListener(viewTxtCodeTextWatcher);
    viewTxtCodeTextWatcher = null;
    viewTxtCode = null;
    // Replacing each click or check listener with null breaks the listener's link back to the
    // target activity. Each view reference is cleared after its listener.
    viewTxtGetCode.setOnClickListener(null);
    viewTxtGetCode = null;
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
    viewImgUsernameClear.setOnClickListener(null);
    viewImgUsernameClear = null;
    viewImgCodeClear.setOnClickListener(null);
    viewImgCodeClear = null;
    viewTxtForgetPasswd.setOnClickListener(null);
    viewTxtForgetPasswd = null;
    viewBtPasswdLogin.setOnClickListener(null);
    viewBtPasswdLogin = null;
    viewBtRegister.setOnClickListener(null);
    viewBtRegister = null;
    viewBtPhoneLogin.setOnClickListener(null);
    viewBtPhoneLogin = null;
    ((CompoundButton) viewChkPasswdShow).setOnCheckedChangeListener(null);
    viewChkPasswdShow = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgWx.setOnClickListener(null);
    viewImgWx = null;
    viewImgQq.setOnClickListener(null);
    viewImgQq = null;
    viewImgWeibo.setOnClickListener(null);
    viewImgWeibo = null;
    viewImgDouyin.setOnClickListener(null);
    viewImgDouyin = null;
    viewImgOnekeyLogin.setOnClickListener(null);
    viewImgOnekeyLogin = null;
  }
}
