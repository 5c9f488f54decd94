/*
 * Binds the layout_fl_top3 layout, a LinearLayout root arranged as three numbered slots, each with
 * a FrameLayout, a cover ImageView and a name TextView. bind resolves the nine child views in a
 * fixed order and stops at the first missing ID. It reuses the root itself as llTop3 instead of
 * looking it up. Both inflate overloads inflate the layout and then call bind, so every route to
 * an instance passes the same checks.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class LayoutFlTop3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTop1;

  @NonNull
  public final FrameLayout flTop2;

  @NonNull
  public final FrameLayout flTop3;

  @NonNull
  public final ImageView ivCoverTop1;

  @NonNull
  public final ImageView ivCoverTop2;

  @NonNull
  public final ImageView ivCoverTop3;

  /**
   * Refers to the same object as rootView, so getRoot() and llTop3 can be used interchangeably.
   */
  @NonNull
  public final LinearLayout llTop3;

  @NonNull
  public final TextView tvNameTop1;

  @NonNull
  public final TextView tvNameTop2;

  @NonNull
  public final TextView tvNameTop3;

  /**
   * Parameters follow the alphabetical field order, not the slot order, so the three FrameLayouts
   * come before the three covers and the three names.
   */
  private LayoutFlTop3Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout flTop1,
      @NonNull FrameLayout flTop2, @NonNull FrameLayout flTop3, @NonNull ImageView ivCoverTop1,
      @NonNull ImageView ivCoverTop2, @NonNull ImageView ivCoverTop3,
      @NonNull LinearLayout llTop3, @NonNull TextView tvNameTop1, @NonNull TextView tvNameTop2,
      @NonNull TextView tvNameTop3) {
    this.rootView = rootView;
    this.flTop1 = flTop1;
    this.flTop2 = flTop2;
    this.flTop3 = flTop3;
    this.ivCoverTop1 = ivCoverTop1;
    this.ivCoverTop2 = ivCoverTop2;
    this.ivCoverTop3 = ivCoverTop3;
    this.llTop3 = llTop3;
    this.tvNameTop1 = tvNameTop1;
    this.tvNameTop2 = tvNameTop2;
    this.tvNameTop3 = tvNameTop3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlTop3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fl_top3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlTop3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run frames first, then covers, then names. A layout missing both fl_top3 and
    // tv_name_top1 reports fl_top3, because it is checked first.
    missingId: {
      id = R.id.fl_top1;
      FrameLayout flTop1 = rootView.findViewById(id);
      if (flTop1 == null) {
        break missingId;
      }

      id = R.id.fl_top2;
      FrameLayout flTop2 = rootView.findViewById(id);
      if (flTop2 == null) {
        break missingId;
      }

      id = R.id.fl_top3;
      FrameLayout flTop3 = rootView.findViewById(id);
      if (flTop3 == null) {
        break missingId;
      }

      id = R.id.iv_cover_top1;
      ImageView ivCoverTop1 = rootView.findViewById(id);
      if (ivCoverTop1 == null) {
        break missingId;
      }

      id = R.id.iv_cover_top2;
      ImageView ivCoverTop2 = rootView.findViewById(id);
      if (ivCoverTop2 == null) {
        break missingId;
      }

      id = R.id.iv_cover_top3;
      ImageView ivCoverTop3 = rootView.findViewById(id);
      if (ivCoverTop3 == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so no null check or break is needed here. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llTop3 = (LinearLayout) rootView;

      id = R.id.tv_name_top1;
      TextView tvNameTop1 = rootView.findViewById(id);
      if (tvNameTop1 == null) {
        break missingId;
      }

      id = R.id.tv_name_top2;
      TextView tvNameTop2 = rootView.findViewById(id);
      if (tvNameTop2 == null) {
        break missingId;
      }

      id = R.id.tv_name_top3;
      TextView tvNameTop3 = rootView.findViewById(id);
      if (tvNameTop3 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llTop3, both after the same cast.
      return new LayoutFlTop3Binding((LinearLayout) rootView, flTop1, flTop2, flTop3, ivCoverTop1,
          ivCoverTop2, ivCoverTop3, llTop3, tvNameTop1, tvNameTop2, tvNameTop3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
