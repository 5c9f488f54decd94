/*
 * Binds the preference layout, rooted at a LinearLayout. Its required views are two FrameLayouts,
 * two state ImageViews, a RecyclerView and a confirm TextView. inflate produces the view tree and
 * hands it to bind. bind resolves each id in order and builds the binding only when all six exist,
 * otherwise throwing an exception that names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ActivityPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * flFemale and flMale are separate FrameLayouts with their own ids. The constructor takes them
   * in that order, female first, and swapping the two arguments would compile but cross the
   * fields.
   */
  @NonNull
  public final FrameLayout flFemale;

  @NonNull
  public final FrameLayout flMale;

  /**
   * ivBoyState and ivGirlState are likewise two same-typed ImageViews set by position, so their
   * argument order in bind's return matters.
   */
  @NonNull
  public final ImageView ivBoyState;

  @NonNull
  public final ImageView ivGirlState;

  @NonNull
  public final RecyclerView rvFlex;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so bind is the only creator, and every field arrives non-null.
   */
  private ActivityPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFemale, @NonNull FrameLayout flMale, @NonNull ImageView ivBoyState,
      @NonNull ImageView ivGirlState, @NonNull RecyclerView rvFlex, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.flFemale = flFemale;
    this.flMale = flMale;
    this.ivBoyState = ivBoyState;
    this.ivGirlState = ivGirlState;
    this.rvFlex = rvFlex;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.activity_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run fl_female, fl_male, iv_boy_state, iv_girl_state, rv_flex, tv_confirm. For
    // example, if only tv_confirm is missing, five lookups succeed and the message names
    // tv_confirm.
    missingId: {
      id = R.id.fl_female;
      FrameLayout flFemale = rootView.findViewById(id);
      if (flFemale == null) {
        break missingId;
      }

      id = R.id.fl_male;
      FrameLayout flMale = rootView.findViewById(id);
      if (flMale == null) {
        break missingId;
      }

      id = R.id.iv_boy_state;
      ImageView ivBoyState = rootView.findViewById(id);
      if (ivBoyState == null) {
        break missingId;
      }

      id = R.id.iv_girl_state;
      ImageView ivGirlState = rootView.findViewById(id);
      if (ivGirlState == null) {
        break missingId;
      }

      id = R.id.rv_flex;
      RecyclerView rvFlex = rootView.findViewById(id);
      if (rvFlex == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPreferenceBinding((LinearLayout) rootView, flFemale, flMale, ivBoyState,
          ivGirlState, rvFlex, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
