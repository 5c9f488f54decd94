/*
 * Connects MineFragment's view fields to its layout. The constructor finds each view by id in the
 * given root and stores it on the fragment; unbind later drops the fragment reference and sets the
 * same fields back to null. The calls must come in that order, and unbind can run only once.
 */
package com.valrovel.cn.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovel.cn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null after that marks the binding as cleared.
   */
  private MineFragment target;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType call throws IllegalStateException
   * naming the field if its id is absent from source or the view has another type, so the layout
   * must hold all 26 ids with matching view classes.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.llInfoUnload = Utils.findRequiredViewAsType(source, R.id.ll_info_unload, "field 'llInfoUnload'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTimeToday = Utils.findRequiredViewAsType(source, R.id.tv_time_today, "field 'tvTimeToday'", TextView.class);
    target.tvYqm = Utils.findRequiredViewAsType(source, R.id.tv_yqm, "field 'tvYqm'", TextView.class);
    target.llInfoLoad = Utils.findRequiredViewAsType(source, R.id.ll_info_load, "field 'llInfoLoad'", LinearLayout.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvJinbi = Utils.findRequiredViewAsType(source, R.id.tv_jinbi, "field 'tvJinbi'", TextView.class);
    target.clJinbi = Utils.findRequiredViewAsType(source, R.id.cl_jinbi, "field 'clJinbi'", ConstraintLayout.class);
    target.swPush = Utils.findRequiredViewAsType(source, R.id.sw_push, "field 'swPush'", Switch.class);
    target.swSign = Utils.findRequiredViewAsType(source, R.id.sw_sign, "field 'swSign'", Switch.class);
    target.clRecord = Utils.findRequiredViewAsType(source, R.id.cl_record, "field 'clRecord'", ConstraintLayout.class);
    target.clComment = Utils.findRequiredViewAsType(source, R.id.cl_comment, "field 'clComment'", ConstraintLayout.class);
    target.clFavor = Utils.findRequiredViewAsType(source, R.id.cl_favor, "field 'clFavor'", ConstraintLayout.class);
    target.clFind = Utils.findRequiredViewAsType(source, R.id.cl_find, "field 'clFind'", ConstraintLayout.class);
    target.clUpdate = Utils.findRequiredViewAsType(source, R.id.cl_update, "field 'clUpdate'", ConstraintLayout.class);
    target.clSetting = Utils.findRequiredViewAsType(source, R.id.cl_setting, "field 'clSetting'", ConstraintLayout.class);
    target.tvQsnState = Utils.findRequiredViewAsType(source, R.id.tv_qsn_state, "field 'tvQsnState'", TextView.class);
    target.clQsn = Utils.findRequiredViewAsType(source, R.id.cl_qsn, "field 'clQsn'", ConstraintLayout.class);
    target.llTixian = Utils.findRequiredViewAsType(source, R.id.ll_tixian, "field 'llTixian'", LinearLayout.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.clDownload = Utils.findRequiredViewAsType(source, R.id.cl_download, "field 'clDownload'", ConstraintLayout.class);
    target.tv_current_version = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tv_current_version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a failure part way still leaves
    // the binding marked as cleared.
    this.target = null;

    // After this, any MineFragment code that reads these fields, such as onResume or a late
    // profile or ad reply, gets null until a new binding is made.
    target.tvTop = null;
    target.scrollView = null;
    target.ivAvatar = null;
    target.llInfoUnload = null;
    target.tvName = null;
    target.tvTimeToday = null;
    target.tvYqm = null;
    target.llInfoLoad = null;
    target.ivMessage = null;
    target.tvTotal = null;
    target.tvJinbi = null;
    target.clJinbi = null;
    target.swPush = null;
    target.swSign = null;
    target.clRecord = null;
    target.clComment = null;
    target.clFavor = null;
    target.clFind = null;
    target.clUpdate = null;
    target.clSetting = null;
    target.tvQsnState = null;
    target.clQsn = null;
    target.llTixian = null;
    target.ivAd = null;
    target.clDownload = null;
    target.tv_current_version = null;
  }
}
