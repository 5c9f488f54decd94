/*
 * ButterKnife view binding for RegisterActivity: the constructor finds each annotated view by its
 * id under a source view and assigns it to the matching field of the activity, and unbind sets
 * those fields back to null. The one-argument constructor searches the window's decor view, so the
 * activity's layout must already be set when binding happens. Each binding can be unbound only
 * once, because the first unbind clears the target reference.
 */
package com.valrovel.cn.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovel.cn.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view as the search root so that any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type, and
    // the quoted field name identifies the field in that error.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.input_account, "field 'etAccount'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'etPwd'", EditText.class);
    target.etPwdRepeat = Utils.findRequiredViewAsType(source, R.id.et_pwd_repeat, "field 'etPwdRepeat'", EditText.class);
    target.etYqm = Utils.findRequiredViewAsType(source, R.id.et_yqm, "field 'etYqm'", EditText.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tvDeal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that a second unbind call hits the check above
    // and throws.
    this.target = null;

    target.etAccount = null;
    target.etPwd = null;
    target.etPwdRepeat = null;
    target.etYqm = null;
    target.etMail = null;
    target.tvRegister = null;
    target.cb = null;
    target.tvDeal = null;
  }
}
