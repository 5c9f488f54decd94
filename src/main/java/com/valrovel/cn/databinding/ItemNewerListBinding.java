/*
 * Binds the item_newer_list layout. bind finds the FrameLayout, the ImageView and three TextViews
 * under the given root and wraps them, together with the root, in one immutable object. The
 * inflate overloads first produce that root from the layout resource. The root itself is kept
 * private and exposed as a LinearLayout through getRoot.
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

public final class ItemNewerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flIndex;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private ItemNewerListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flIndex,
      @NonNull ImageView ivCover, @NonNull TextView tvIndex, @NonNull TextView tvName,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.flIndex = flIndex;
    this.ivCover = ivCover;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root rather than parent,
    // which bind needs as its starting point.
    View root = inflater.inflate(R.layout.item_newer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewerListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.fl_index;
      // findViewById searches rootView and all its descendants, so these IDs may sit at any depth
      // in the layout.
      FrameLayout flIndex = rootView.findViewById(id);
      if (flIndex == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The constructor receives views already checked for null; the cast requires a LinearLayout
      // root.
      return new ItemNewerListBinding((LinearLayout) rootView, flIndex, ivCover, tvIndex, tvName,
          tvType);
    }
    // id still holds the ID whose lookup failed, for example R.id.tv_index if fl_index and
    // iv_cover were found but tv_index was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
