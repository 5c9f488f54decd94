/*
 * Binds the six views that PreferenceActivity marks with @BindView by looking each id up under a
 * root view and assigning it to the matching field; unbind clears those fields again. The
 * one-argument constructor searches the window's decor view, so it can only find the views once
 * the content layout has been set.
 */
package com.valrovel.cn.ui.activity.settings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovel.cn.R;

public class PreferenceActivity_ViewBinding implements Unbinder {
    private PreferenceActivity target;

    @UiThread
    public PreferenceActivity_ViewBinding(PreferenceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreferenceActivity_ViewBinding(PreferenceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class; the quoted field name goes into that error message.
        target.flMale = Utils.findRequiredViewAsType(source, R.id.fl_male, "field 'flMale'", FrameLayout.class);
        target.flFemale = Utils.findRequiredViewAsType(source, R.id.fl_female, "field 'flFemale'", FrameLayout.class);
        target.rvFlex = Utils.findRequiredViewAsType(source, R.id.rv_flex, "field 'rvFlex'", RecyclerView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.ivBoyState = Utils.findRequiredViewAsType(source, R.id.iv_boy_state, "field 'ivBoyState'", ImageView.class);
        target.ivGirlState = Utils.findRequiredViewAsType(source, R.id.iv_girl_state, "field 'ivGirlState'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreferenceActivity target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flMale = null;
        target.flFemale = null;
        target.rvFlex = null;
        target.tvConfirm = null;
        target.ivBoyState = null;
        target.ivGirlState = null;
    }
}
