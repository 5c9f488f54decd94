/*
 * Copies CodeActivity's phone and code inputs, its send and commit buttons and its notice label
 * from a view tree into the activity's fields. unbind nulls them again. The one-argument
 * constructor uses the window's decor view as the search root, so the content view must be set
 * before binding.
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

public class CodeActivity_ViewBinding implements Unbinder {
    private CodeActivity target;

    @UiThread
    public CodeActivity_ViewBinding(CodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CodeActivity_ViewBinding(CodeActivity target, View source) {
        this.target = target;

        // Every lookup throws if its id is missing or the view has another type.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeActivity target = this.target;
        // A second unbind hits this check and throws, because the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.tvSend = null;
        target.tvCommit = null;
        target.tvNotice = null;
    }
}
