/*
 * Binds FindingBookActivity's two input fields, commit button and switch to their layout ids, and
 * clears them on unbind. The one-argument form searches the window's decor view. Each lookup fails
 * when an id is missing or the view has another type. Unbinding twice throws.
 */
package com.valrovel.cn.ui.activity.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovel.cn.R;

public class FindingBookActivity_ViewBinding implements Unbinder {
  private FindingBookActivity target;

  @UiThread
  public FindingBookActivity_ViewBinding(FindingBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindingBookActivity_ViewBinding(FindingBookActivity target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    // The view must be a Switch, because the activity attaches a checked-change listener to it.
    target.swPush = Utils.findRequiredViewAsType(source, R.id.sw_push, "field 'swPush'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindingBookActivity target = this.target;
    // The first unbind nulls the target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etKey = null;
    target.tvCommit = null;
    target.swPush = null;
  }
}
