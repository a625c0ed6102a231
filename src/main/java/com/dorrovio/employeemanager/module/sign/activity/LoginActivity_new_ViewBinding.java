/*
 * Wires and unwires the login activity's view fields. The constructor looks up each id under the
 * source view and assigns it to the matching field, and unbind sets all of them back to null. The
 * required lookups throw, naming the quoted field, if an id is missing or the view has a different
 * type. The field list must match the @BindView declarations in LoginActivity_new. unbind may run
 * only once, because the second call finds target already cleared and throws.
 */
package com.dorrovio.employeemanager.module.sign.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class LoginActivity_new_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and its null value is what marks the bindings as
   * cleared.
   */
  private LoginActivity_new target;

  @UiThread
  public LoginActivity_new_ViewBinding(LoginActivity_new target, View source) {
    this.target = target;

    target.tvLoginPassword = Utils.findRequiredViewAsType(source, R.id.tv_login_password, "field 'tvLoginPassword'", TextView.class);
    target.tvLoginSMS = Utils.findRequiredViewAsType(source, R.id.tv_login_SMS, "field 'tvLoginSMS'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivPasswordClear = Utils.findRequiredViewAsType(source, R.id.iv_password_clear, "field 'ivPasswordClear'", ImageView.class);
    target.ivPasswordShow = Utils.findRequiredViewAsType(source, R.id.iv_password_show, "field 'ivPasswordShow'", ImageView.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.etSMS = Utils.findRequiredViewAsType(source, R.id.et_SMS, "field 'etSMS'", EditText.class);
    target.btnSendMsg = Utils.findRequiredViewAsType(source, R.id.btn_send_msg, "field 'btnSendMsg'", Button.class);
    target.llSMS = Utils.findRequiredViewAsType(source, R.id.ll_SMS, "field 'llSMS'", LinearLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.btnForgetPassword = Utils.findRequiredViewAsType(source, R.id.btn_forget_password, "field 'btnForgetPassword'", Button.class);
    target.ivPhoneClear = Utils.findRequiredViewAsType(source, R.id.iv_phone_clear, "field 'ivPhoneClear'", ImageView.class);
    // The two underline views are declared as plain View, so they are looked up without a type
    // cast.
    target.vLoginPassword = Utils.findRequiredView(source, R.id.v_login_password, "field 'vLoginPassword'");
    target.vLoginSMS = Utils.findRequiredView(source, R.id.v_login_SMS, "field 'vLoginSMS'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity_new target = this.target;
    // Guards against a second unbind, when target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any repeated call fails at the guard
    // above.
    this.target = null;

    target.tvLoginPassword = null;
    target.tvLoginSMS = null;
    target.etPhone = null;
    target.etPassword = null;
    target.ivPasswordClear = null;
    target.ivPasswordShow = null;
    target.llPassword = null;
    target.etSMS = null;
    target.btnSendMsg = null;
    target.llSMS = null;
    target.btnLogin = null;
    target.btnForgetPassword = null;
    target.ivPhoneClear = null;
    target.vLoginPassword = null;
    target.vLoginSMS = null;
  }
}
