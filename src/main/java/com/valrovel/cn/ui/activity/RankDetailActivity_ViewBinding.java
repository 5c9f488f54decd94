/*
 * Connects RankDetailActivity's annotated view fields to views looked up by id, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as the
 * search root. The two-argument constructor takes any root view. Each lookup goes through
 * ButterKnife's findRequiredViewAsType, which fails if a view is missing or of the wrong type. The
 * field name in the message identifies which one.
 */
package com.valrovel.cn.ui.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RankDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which marks the binding as spent.
   */
  private RankDetailActivity target;

  @UiThread
  public RankDetailActivity_ViewBinding(RankDetailActivity target) {
    // Searches the whole window, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankDetailActivity_ViewBinding(RankDetailActivity target, View source) {
    this.target = target;

    // All twelve fields are filled here in one pass before the activity uses any of them.
    target.ivCoverTop2 = Utils.findRequiredViewAsType(source, R.id.iv_cover_top2, "field 'ivCoverTop2'", ImageView.class);
    target.tvNameTop2 = Utils.findRequiredViewAsType(source, R.id.tv_name_top2, "field 'tvNameTop2'", TextView.class);
    target.flTop2 = Utils.findRequiredViewAsType(source, R.id.fl_top2, "field 'flTop2'", FrameLayout.class);
    target.ivCoverTop1 = Utils.findRequiredViewAsType(source, R.id.iv_cover_top1, "field 'ivCoverTop1'", ImageView.class);
    target.tvNameTop1 = Utils.findRequiredViewAsType(source, R.id.tv_name_top1, "field 'tvNameTop1'", TextView.class);
    target.flTop1 = Utils.findRequiredViewAsType(source, R.id.fl_top1, "field 'flTop1'", FrameLayout.class);
    target.ivCoverTop3 = Utils.findRequiredViewAsType(source, R.id.iv_cover_top3, "field 'ivCoverTop3'", ImageView.class);
    target.tvNameTop3 = Utils.findRequiredViewAsType(source, R.id.tv_name_top3, "field 'tvNameTop3'", TextView.class);
    target.flTop3 = Utils.findRequiredViewAsType(source, R.id.fl_top3, "field 'flTop3'", FrameLayout.class);
    target.llTop3 = Utils.findRequiredViewAsType(source, R.id.ll_top3, "field 'llTop3'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankDetailActivity target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    // After this point every bound field is null, so any later access from the activity fails.
    target.ivCoverTop2 = null;
    target.tvNameTop2 = null;
    target.flTop2 = null;
    target.ivCoverTop1 = null;
    target.tvNameTop1 = null;
    target.flTop1 = null;
    target.ivCoverTop3 = null;
    target.tvNameTop3 = null;
    target.flTop3 = null;
    target.llTop3 = null;
    target.rv = null;
    target.srf = null;
  }
}
