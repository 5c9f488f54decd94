/*
 * Binds the layout_local_share_dialog layout to typed view references: either inflate method
 * builds the tree from that layout and hands its root to bind, which finds seven child views by id
 * and stores them with the root. Every field is final and set once in the private constructor, so
 * a binding keeps referring to the views it was built with.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class LayoutLocalShareDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  private LayoutLocalShareDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCode,
      @NonNull LinearLayout ll, @NonNull TextView tip, @NonNull ImageView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ll = ll;
    this.tip = tip;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocalShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocalShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params suit it; attaching is a
    // separate step below, since passing true here would make inflate return the parent instead of
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_local_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocalShareDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block and its id is reported.
    int id;
    missingId: {
      // Lookups run in a fixed order from iv_code to tv_title, so when several views are absent
      // only the earliest in this order is reported.
      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new LayoutLocalShareDialogBinding((RelativeLayout) rootView, ivCode, ll, tip, tvCancel,
          tvContent, tvShare, tvTitle);
    }
    // getResourceName gives the full name in the form package:id/entry, so an absent tv_share
    // produces a message ending in :id/tv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
