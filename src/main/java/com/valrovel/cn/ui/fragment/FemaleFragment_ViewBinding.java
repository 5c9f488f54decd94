/*
 * Fills the fragment's view fields from an inflated layout and clears them again. The constructor
 * looks up each id in source and casts it to the field's type through Butter Knife's
 * findRequiredViewAsType, which fails when a required view is missing or has the wrong type.
 * unbind sets every field to null and drops the target, so the binding can be used only once.
 */
package com.valrovel.cn.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovel.cn.R;
import com.valrovel.cn.widget.HorizontalRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FemaleFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings have already been cleared.
     */
    private FemaleFragment target;

    @UiThread
    public FemaleFragment_ViewBinding(FemaleFragment target, View source) {
        this.target = target;

        // Each lookup passes a field description, which Butter Knife uses in its error message if
        // the view is missing or has the wrong type.
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
        target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", HorizontalRecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        target.tvIntro1 = Utils.findRequiredViewAsType(source, R.id.tv_intro1, "field 'tvIntro1'", TextView.class);
        target.flFl = Utils.findRequiredViewAsType(source, R.id.fl_fl, "field 'flFl'", FrameLayout.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
        target.tvIntro2 = Utils.findRequiredViewAsType(source, R.id.tv_intro2, "field 'tvIntro2'", TextView.class);
        target.flPhb = Utils.findRequiredViewAsType(source, R.id.fl_phb, "field 'flPhb'", FrameLayout.class);
        target.llNav = Utils.findRequiredViewAsType(source, R.id.ll_nav, "field 'llNav'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FemaleFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so the guard above trips on any later call.
        this.target = null;

        // After this, the fragment no longer holds references to the views of the layout it was
        // bound to.
        target.ivTop = null;
        target.rv = null;
        target.srf = null;
        target.rvBanner = null;
        target.fl = null;
        target.iv1 = null;
        target.tvTitle1 = null;
        target.tvIntro1 = null;
        target.flFl = null;
        target.iv2 = null;
        target.tvTitle2 = null;
        target.tvIntro2 = null;
        target.flPhb = null;
        target.llNav = null;
    }
}
