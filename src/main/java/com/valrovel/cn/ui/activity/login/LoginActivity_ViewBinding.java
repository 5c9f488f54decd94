/*
 * Binds LoginActivity's view fields to views found by id and clears them again. The constructor
 * fills every @BindView field of the activity from a root view. unbind sets each field back to
 * null and drops the target, so a second unbind call throws.
 */
package com.valrovel.cn.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovel.cn.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type; the quoted text is only used in that message.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.flPhoneLoad = Utils.findRequiredViewAsType(source, R.id.fl_phone_load, "field 'flPhoneLoad'", FrameLayout.class);
    target.flMessageLoad = Utils.findRequiredViewAsType(source, R.id.fl_message_load, "field 'flMessageLoad'", FrameLayout.class);
    target.input_account = Utils.findRequiredViewAsType(source, R.id.input_account, "field 'input_account'", EditText.class);
    target.input_pwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'input_pwd'", EditText.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tvForget'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.flWxLoad = Utils.findRequiredViewAsType(source, R.id.fl_wx_load, "field 'flWxLoad'", FrameLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.container_top_area = Utils.findRequiredViewAsType(source, R.id.container_top_area, "field 'container_top_area'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // These two are looked up as plain View with no cast, matching their View-typed fields.
    target.container_menu = Utils.findRequiredView(source, R.id.container_menu, "field 'container_menu'");
    target.container_code = Utils.findRequiredView(source, R.id.container_code, "field 'container_code'");
    target.btn_send_code = Utils.findRequiredViewAsType(source, R.id.btn_send_code, "field 'btn_send_code'", TextView.class);
    target.input_code = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'input_code'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing the target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds any of the bound views.
    target.ivCancel = null;
    target.flPhoneLoad = null;
    target.flMessageLoad = null;
    target.input_account = null;
    target.input_pwd = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.tvLogin = null;
    target.flWxLoad = null;
    target.iv = null;
    target.llOther = null;
    target.container_top_area = null;
    target.tvTips = null;
    target.container_menu = null;
    target.container_code = null;
    target.btn_send_code = null;
    target.input_code = null;
  }
}
