/*
 * Binds the item_other_message layout, whose root is a ConstraintLayout holding three TextViews.
 * inflate creates the tree and bind resolves the three IDs in order. bind builds the binding only
 * when all three are present and otherwise throws with the name of the first missing ID.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ItemOtherMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemOtherMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_other_message, parent, false);
    if (attachToParent) {
      // Only needed when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means this binding fits only a tree whose root has that type;
      // any other root throws ClassCastException.
      return new ItemOtherMessageBinding((ConstraintLayout) rootView, tvContent, tvTime, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The null check happens once, at bind time, so later use of the public fields needs no null
    // checks of its own.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
