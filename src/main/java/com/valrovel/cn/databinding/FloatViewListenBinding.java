/*
 * Wraps the floating listen panel layout in an immutable object that exposes its root LinearLayout
 * and three image views as typed final fields. Both inflate overloads end in bind. bind looks each
 * view up by id under the given root and either builds the binding or throws an exception naming
 * the first id it could not find.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** A view binding for the {@code float_view_listen.xml} layout resource. */
public final class FloatViewListenBinding implements ViewBinding {
  /**
   * This is the same object as the view handed to bind, cast to LinearLayout there, not a child
   * found by id.
   */
  @NonNull private final LinearLayout root;

  @NonNull public final CircleImageView ivCover;

  @NonNull public final ImageView ivDestroy;

  @NonNull public final ImageView ivPlay;

  private FloatViewListenBinding(@NonNull LinearLayout root, @NonNull CircleImageView ivCover,
      @NonNull ImageView ivDestroy, @NonNull ImageView ivPlay) {
    this.root = root;
    this.ivCover = ivCover;
    this.ivDestroy = ivDestroy;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FloatViewListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatViewListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent; a non-null parent still lets it build layout params for that root, and attaching
    // happens just below with addView only when asked.
    View root = inflater.inflate(R.layout.float_view_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatViewListenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cover;
      CircleImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_destroy;
      ImageView ivDestroy = rootView.findViewById(id);
      if (ivDestroy == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new FloatViewListenBinding((LinearLayout) rootView, ivCover, ivDestroy, ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
