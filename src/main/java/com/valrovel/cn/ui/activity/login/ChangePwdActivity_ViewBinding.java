/*
 * Copies the six views of the password-reset screen (account, email, both password fields, confirm
 * button and email-state label) from a view tree into ChangePwdActivity's fields. unbind nulls
 * them so the activity no longer holds them. The one-argument form searches the window's decor
 * view, and unbind may run only once.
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

public class ChangePwdActivity_ViewBinding implements Unbinder {
    private ChangePwdActivity target;

    @UiThread
    public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not the stated type, so a layout
        // change that drops one of these ids fails at bind time.
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.input_account, "field 'etAccount'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.input_pwd, "field 'etPwd'", EditText.class);
        target.etPwdRepeat = Utils.findRequiredViewAsType(source, R.id.et_pwd_repeat, "field 'etPwdRepeat'", EditText.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.tvEmailState = Utils.findRequiredViewAsType(source, R.id.tv_email_state, "field 'tvEmailState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePwdActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccount = null;
        target.etEmail = null;
        target.etPwd = null;
        target.etPwdRepeat = null;
        target.tvConfirm = null;
        target.tvEmailState = null;
    }
}
