/*
 * Binds CommentHistroyActivity's list, refresh layout and empty-data view to their layout ids, and
 * clears them on unbind. The one-argument form searches from the window's decor view. Each lookup
 * fails if the id is missing or the view has another type. A binding can be released only once.
 */
package com.valrovel.cn.ui.activity.settings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovel.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentHistroyActivity_ViewBinding implements Unbinder {
  private CommentHistroyActivity target;

  @UiThread
  public CommentHistroyActivity_ViewBinding(CommentHistroyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentHistroyActivity_ViewBinding(CommentHistroyActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // The view must be a SmartRefreshLayout, since the activity calls its refresh and load-more
    // methods.
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentHistroyActivity target = this.target;
    // The stored target is nulled below, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srf = null;
    target.llNoData = null;
  }
}
