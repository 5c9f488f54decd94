/*
 * Looks up the message screen's four count labels and four clickable rows in a view tree, assigns
 * them to the activity's fields, and clears them again in unbind. The one-argument constructor
 * searches the window's decor view, so it must run after the activity's content view has been set.
 * Each lookup throws when the id is absent or the view has another type. unbind can run only once.
 */
package com.valrovel.cn.ui.activity.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovel.cn.R;

/**
 * @packageName com.valrovel.cn.ui.activity.settings
 * @describe 消息列表
 */

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as cleared.
   */
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.clComment = Utils.findRequiredViewAsType(source, R.id.cl_comment, "field 'clComment'", ConstraintLayout.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.clLike = Utils.findRequiredViewAsType(source, R.id.cl_like, "field 'clLike'", ConstraintLayout.class);
    target.tvOtherNum = Utils.findRequiredViewAsType(source, R.id.tv_other_num, "field 'tvOtherNum'", TextView.class);
    target.clOther = Utils.findRequiredViewAsType(source, R.id.cl_other, "field 'clOther'", ConstraintLayout.class);
    target.tvSystemNum = Utils.findRequiredViewAsType(source, R.id.tv_system_num, "field 'tvSystemNum'", TextView.class);
    target.clSystem = Utils.findRequiredViewAsType(source, R.id.cl_system, "field 'clSystem'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // Guards against a second unbind, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentNum = null;
    target.clComment = null;
    target.tvLikeNum = null;
    target.clLike = null;
    target.tvOtherNum = null;
    target.clOther = null;
    target.tvSystemNum = null;
    target.clSystem = null;
  }
}
