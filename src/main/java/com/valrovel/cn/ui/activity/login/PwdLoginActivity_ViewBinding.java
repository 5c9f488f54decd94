/*
 * Binds PwdLoginActivity's five view fields to views found by id under a root view and clears them
 * in unbind, which throws if called a second time.
 */
package com.valrovel.cn.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovel.cn.R;

public class PwdLoginActivity_ViewBinding implements Unbinder {
  private PwdLoginActivity target;

  @UiThread
  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PwdLoginActivity_ViewBinding(PwdLoginActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is not the stated
    // type.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.input_account, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'etPwd'", EditText.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tvForget'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPwd = null;
    target.tvForget = null;
    target.tvRegister = null;
    target.tvLogin = null;
  }
}
