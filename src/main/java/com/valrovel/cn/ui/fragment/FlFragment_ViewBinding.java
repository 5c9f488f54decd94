/*
 * Binds FlFragment's @BindView fields. The constructor looks up each view by id in the inflated
 * layout and stores it in the matching field, and unbind sets the same fields back to null. The
 * constructor must run before the fragment touches any bound view, and unbind can succeed only
 * once per binding.
 */
package com.valrovel.cn.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovel.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FlFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the binding as cleared.
   */
  private FlFragment target;

  @UiThread
  public FlFragment_ViewBinding(FlFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted field name appears in that error's message.
    target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
    target.clMale = Utils.findRequiredViewAsType(source, R.id.cl_male, "field 'clMale'", ConstraintLayout.class);
    target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tvFemale'", TextView.class);
    target.clFemale = Utils.findRequiredViewAsType(source, R.id.cl_female, "field 'clFemale'", ConstraintLayout.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", RecyclerView.class);
    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rvStatus'", RecyclerView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivCoverTop2 = Utils.findRequiredViewAsType(source, R.id.iv_cover_top2, "field 'ivCoverTop2'", ImageView.class);
    target.tvNameTop2 = Utils.findRequiredViewAsType(source, R.id.tv_name_top2, "field 'tvNameTop2'", TextView.class);
    target.ivCoverTop1 = Utils.findRequiredViewAsType(source, R.id.iv_cover_top1, "field 'ivCoverTop1'", ImageView.class);
    target.tvNameTop1 = Utils.findRequiredViewAsType(source, R.id.tv_name_top1, "field 'tvNameTop1'", TextView.class);
    target.ivCoverTop3 = Utils.findRequiredViewAsType(source, R.id.iv_cover_top3, "field 'ivCoverTop3'", ImageView.class);
    target.tvNameTop3 = Utils.findRequiredViewAsType(source, R.id.tv_name_top3, "field 'tvNameTop3'", TextView.class);
    target.llTop3 = Utils.findRequiredViewAsType(source, R.id.ll_top3, "field 'llTop3'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.flTop2 = Utils.findRequiredViewAsType(source, R.id.fl_top2, "field 'flTop2'", FrameLayout.class);
    target.flTop1 = Utils.findRequiredViewAsType(source, R.id.fl_top1, "field 'flTop1'", FrameLayout.class);
    target.flTop3 = Utils.findRequiredViewAsType(source, R.id.fl_top3, "field 'flTop3'", FrameLayout.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlFragment target = this.target;
    // A second unbind call fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views, so any later use of them
    // in FlFragment sees null.
    target.tvMale = null;
    target.clMale = null;
    target.tvFemale = null;
    target.clFemale = null;
    target.rvTab = null;
    target.rvStatus = null;
    target.tvStatus = null;
    target.ivCoverTop2 = null;
    target.tvNameTop2 = null;
    target.ivCoverTop1 = null;
    target.tvNameTop1 = null;
    target.ivCoverTop3 = null;
    target.tvNameTop3 = null;
    target.llTop3 = null;
    target.rv = null;
    target.flTop2 = null;
    target.flTop1 = null;
    target.flTop3 = null;
    target.srf = null;
    target.tvBottom = null;
  }
}
