/*
 * Binds the seven views that SettingActivity marks with @BindView, looking each id up under a root
 * view; unbind sets them back to null. The one-argument constructor searches the window's decor
 * view, so the content layout must be set first. Each lookup throws when its id is missing or the
 * view has a different type.
 */
package com.valrovel.cn.ui.activity.settings;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovel.cn.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.clAbout = Utils.findRequiredViewAsType(source, R.id.cl_about, "field 'clAbout'", ConstraintLayout.class);
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        target.clCache = Utils.findRequiredViewAsType(source, R.id.cl_cache, "field 'clCache'", ConstraintLayout.class);
        target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", Switch.class);
        target.clRecommend = Utils.findRequiredViewAsType(source, R.id.cl_recommend, "field 'clRecommend'", ConstraintLayout.class);
        target.clCancellation = Utils.findRequiredViewAsType(source, R.id.cl_cancellation, "field 'clCancellation'", ConstraintLayout.class);
        target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is set to null before the fields are cleared, so a second unbind hits the check
        // above and throws.
        this.target = null;

        target.clAbout = null;
        target.tvCacheSize = null;
        target.clCache = null;
        target.sw = null;
        target.clRecommend = null;
        target.clCancellation = null;
        target.tvLogout = null;
    }
}
