/*
 * Binds the layout_read_top_menu layout, a ConstraintLayout root holding five image views, into
 * one object of final references. Both inflate methods build the tree and pass its root to bind,
 * which uses the root itself as clTopMenu and finds the five ImageViews by id under it. bind
 * returns a binding only when every lookup succeeds.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class LayoutReadTopMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopMenu;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivListen;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView vBack;

  private LayoutReadTopMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopMenu, @NonNull ImageView ivDownload, @NonNull ImageView ivFree,
      @NonNull ImageView ivListen, @NonNull ImageView ivMore, @NonNull ImageView vBack) {
    this.rootView = rootView;
    this.clTopMenu = clTopMenu;
    this.ivDownload = ivDownload;
    this.ivFree = ivFree;
    this.ivListen = ivListen;
    this.ivMore = ivMore;
    this.vBack = vBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadTopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadTopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; adding to it is a separate step so the
    // returned view stays the layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_read_top_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadTopMenuBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block and its id is reported.
    int id;
    missingId: {
      // clTopMenu needs no lookup: it is the root cast, so it and getRoot return the same object,
      // and a root that is not a ConstraintLayout throws ClassCastException before any id is
      // checked.
      ConstraintLayout clTopMenu = (ConstraintLayout) rootView;

      // Order is iv_download, iv_free, iv_listen, iv_more, v_back; with both iv_free and v_back
      // absent, only iv_free is reported.
      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = rootView.findViewById(id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_listen;
      ImageView ivListen = rootView.findViewById(id);
      if (ivListen == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.v_back;
      ImageView vBack = rootView.findViewById(id);
      if (vBack == null) {
        break missingId;
      }

      return new LayoutReadTopMenuBinding((ConstraintLayout) rootView, clTopMenu, ivDownload, ivFree,
          ivListen, ivMore, vBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
