/*
 * Fills NewerFragment's six view fields from a root view by id; each lookup is required and
 * type-checked. unbind clears the same fields, and because it nulls target first, a second call
 * throws IllegalStateException.
 */
package com.valrovel.cn.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.valrovel.cn.R;
import com.valrovel.cn.widget.HorizontalRecyclerView;
import com.valrovel.cn.widget.MyViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewerFragment_ViewBinding implements Unbinder {
  private NewerFragment target;

  @UiThread
  public NewerFragment_ViewBinding(NewerFragment target, View source) {
    this.target = target;

    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", MyViewPager.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rvBanner'", HorizontalRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewerFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any later call.
    this.target = null;

    target.ivTop = null;
    target.tab = null;
    target.vp = null;
    target.srf = null;
    target.fl = null;
    target.rvBanner = null;
  }
}
