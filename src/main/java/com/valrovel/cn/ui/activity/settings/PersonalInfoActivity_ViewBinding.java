/*
 * Finds the nickname label, the round avatar image and the nickname row in a view tree, stores
 * them in the profile activity's fields, and sets them back to null in unbind. The activity uses
 * these fields in initBodyView, so binding has to finish first. A missing id or wrong view type
 * makes the lookup throw. Calling unbind twice throws because the target is already cleared.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @packageName com.valrovel.cn.ui.activity.settings
 * @describe 设置的个人资料页面
 */

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.clNickName = Utils.findRequiredViewAsType(source, R.id.cl_nickname, "field 'clNickName'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickname = null;
    target.ivAvatar = null;
    target.clNickName = null;
  }
}
