/*
 * Fills NewerInsideFragment's rv and tvMore from a root view by id, with required, type-checked
 * lookups. unbind nulls both fields, and because target is cleared first, a second call throws
 * IllegalStateException.
 */
package com.valrovel.cn.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovel.cn.R;

public class NewerInsideFragment_ViewBinding implements Unbinder {
  private NewerInsideFragment target;

  @UiThread
  public NewerInsideFragment_ViewBinding(NewerInsideFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewerInsideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvMore = null;
  }
}
