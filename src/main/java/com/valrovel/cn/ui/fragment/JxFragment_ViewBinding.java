/*
 * Connects JxFragment's view fields to the views found by id in an inflated layout, and clears
 * those fields again later. The constructor looks up each id in the source view and assigns the
 * view with its expected type. unbind sets the same fields back to null and may run only once per
 * binding object.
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

public class JxFragment_ViewBinding implements Unbinder {
  private JxFragment target;

  /**
   * Each lookup throws if the id is absent from source, using the quoted field description in the
   * error message. Every field is therefore set before the fragment uses it.
   */
  @UiThread
  public JxFragment_ViewBinding(JxFragment target, View source) {
    this.target = target;

    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.flFl = Utils.findRequiredViewAsType(source, R.id.fl_fl, "field 'flFl'", FrameLayout.class);
    target.flPhb = Utils.findRequiredViewAsType(source, R.id.fl_phb, "field 'flPhb'", FrameLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    // The banner is bound as HorizontalRecyclerView, matching the field's declared type in
    // JxFragment.
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", HorizontalRecyclerView.class);
    target.llNav = Utils.findRequiredViewAsType(source, R.id.ll_nav, "field 'llNav'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvIntro1 = Utils.findRequiredViewAsType(source, R.id.tv_intro1, "field 'tvIntro1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvIntro2 = Utils.findRequiredViewAsType(source, R.id.tv_intro2, "field 'tvIntro2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JxFragment target = this.target;
    // A second call fails, because the first call cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, and then each field the constructor set is nulled, so
    // the binding no longer holds the views.
    this.target = null;

    target.srf = null;
    target.rv = null;
    target.ivTop = null;
    target.flFl = null;
    target.flPhb = null;
    target.fl = null;
    target.rvBanner = null;
    target.llNav = null;
    target.iv1 = null;
    target.iv2 = null;
    target.tvTitle1 = null;
    target.tvIntro1 = null;
    target.tvTitle2 = null;
    target.tvIntro2 = null;
  }
}
