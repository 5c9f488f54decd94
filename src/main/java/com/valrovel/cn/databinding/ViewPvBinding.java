/*
 * Binds the view_pv layout, exposing its ConstraintLayout root along with an ImageView and a
 * LinearLayout found by ID. Inflation delegates to bind, which fails with a NullPointerException
 * naming the first absent ID.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ViewPvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPv;

  @NonNull
  public final ImageView ivPv;

  @NonNull
  public final LinearLayout llPv;

  private ViewPvBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPv,
      @NonNull ImageView ivPv, @NonNull LinearLayout llPv) {
    this.rootView = rootView;
    this.clPv = clPv;
    this.ivPv = ivPv;
    this.llPv = llPv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so the layout root is what
    // gets bound; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.view_pv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clPv is the root itself and is cast before any lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException and never reaches the missing-ID message. id is
      // still unassigned here, which compiles because every break comes after an assignment.
      ConstraintLayout clPv = (ConstraintLayout) rootView;

      id = R.id.iv_pv;
      ImageView ivPv = rootView.findViewById(id);
      if (ivPv == null) {
        break missingId;
      }

      id = R.id.ll_pv;
      LinearLayout llPv = rootView.findViewById(id);
      if (llPv == null) {
        break missingId;
      }

      return new ViewPvBinding((ConstraintLayout) rootView, clPv, ivPv, llPv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
