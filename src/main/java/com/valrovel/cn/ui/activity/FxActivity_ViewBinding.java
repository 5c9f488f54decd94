/*
 * Connects FxActivity's list, refresh layout and no-data view to the fields of the same names by
 * id, and clears them on unbind. By default the views are found in the activity's window decor
 * view. A missing or wrongly typed view makes findRequiredViewAsType throw.
 */
package com.valrovel.cn.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovel.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FxActivity_ViewBinding implements Unbinder {
  private FxActivity target;

  @UiThread
  public FxActivity_ViewBinding(FxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FxActivity_ViewBinding(FxActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FxActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srf = null;
    target.llNoData = null;
  }
}
