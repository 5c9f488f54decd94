/*
 * Wraps the shelf list item layout, whose root must be a CardView holding one ImageView, and gives
 * callers typed references to both. Callers reach it through either inflate overload, which
 * funnels into bind, or call bind directly on a view inflated elsewhere. bind looks the child up
 * once, so later code reads the field instead of repeating findViewById.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

/**
 * 书架列表栏目
 */
public final class ItemRecyclerViewShelfBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemRecyclerViewImageView;

  private ItemRecyclerViewShelfBinding(@NonNull CardView rootView,
      @NonNull ImageView itemRecyclerViewImageView) {
    this.rootView = rootView;
    this.itemRecyclerViewImageView = itemRecyclerViewImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerViewShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerViewShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching happens
    // separately below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_recycler_view_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerViewShelfBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the shared error path while id still holds
    // the ID that was not found.
    missingId: {
      id = R.id.item_recycler_view_image_view;
      ImageView itemRecyclerViewImageView = rootView.findViewById(id);
      if (itemRecyclerViewImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new ItemRecyclerViewShelfBinding((CardView) rootView, itemRecyclerViewImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
