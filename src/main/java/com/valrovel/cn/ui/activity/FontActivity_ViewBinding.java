/*
 * Connects FontActivity's four view fields to the views with matching ids and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view.
 * findRequiredViewAsType throws when a view is missing or of another type, and names the field in
 * its message.
 */
package com.valrovel.cn.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovel.cn.R;

public class FontActivity_ViewBinding implements Unbinder {
  private FontActivity target;

  @UiThread
  public FontActivity_ViewBinding(FontActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FontActivity_ViewBinding(FontActivity target, View source) {
    this.target = target;

    target.llPreview = Utils.findRequiredViewAsType(source, R.id.ll_preview, "field 'llPreview'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvEx = Utils.findRequiredViewAsType(source, R.id.tv_ex, "field 'tvEx'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FontActivity target = this.target;
    // Bindings can be cleared only once; target is set to null below, so a second call throws here
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPreview = null;
    target.rv = null;
    target.tvEx = null;
    target.tvName = null;
  }
}
