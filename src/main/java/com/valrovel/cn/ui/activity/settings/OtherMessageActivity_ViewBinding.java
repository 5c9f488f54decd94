/*
 * Binds the single list view of the other-messages screen from the window's decor view into the
 * activity field, and sets it back to null on unbind. A missing or wrongly typed view makes the
 * lookup throw. A second unbind throws because the target is already null.
 */
package com.valrovel.cn.ui.activity.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovel.cn.R;

/**
 * @packageName com.valrovel.cn.ui.activity.settings
 * @describe 其他消息
 */

public class OtherMessageActivity_ViewBinding implements Unbinder {
  private OtherMessageActivity target;

  @UiThread
  public OtherMessageActivity_ViewBinding(OtherMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherMessageActivity_ViewBinding(OtherMessageActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
