/*
 * Builds the bookshelf list item from its layout and holds references to its cover and select
 * images, its item container and four text views. The inflate overloads inflate the layout and
 * hand the root to bind. bind resolves every child by id in a fixed order and returns a binding
 * only when all eight are present; otherwise it throws, naming the first id not found.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ItemBookShelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvCapture;

  @NonNull
  public final TextView tvLastRead;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private ItemBookShelfBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llItem, @NonNull TextView tvCapture,
      @NonNull TextView tvLastRead, @NonNull TextView tvStatus, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivSelect = ivSelect;
    this.llItem = llItem;
    this.tvCapture = tvCapture;
    this.tvLastRead = tvLastRead;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies layout params for the root even though the root is not
    // attached here. With attachToParent true, a null parent makes addView fail.
    View root = inflater.inflate(R.layout.item_book_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookShelfBinding bind(@NonNull View rootView) {
    // Before any break, id is set to the id just looked up, which carries that id to the error
    // message after the block.
    int id;
    // Example: if iv_cover and iv_select are found but ll_item is not, id equals R.id.ll_item at
    // the break, and the exception names ll_item. The block ends in a return, so control reaches
    // the throw only through a break.
    missingId: {
      id = R.id.iv_cover;
      // findViewById searches the root and all its descendants. A view with this id but of another
      // class makes the cast throw ClassCastException rather than the missing-view error.
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = (LinearLayout) rootView.findViewById(id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_capture;
      TextView tvCapture = (TextView) rootView.findViewById(id);
      if (tvCapture == null) {
        break missingId;
      }

      id = R.id.tv_last_read;
      TextView tvLastRead = (TextView) rootView.findViewById(id);
      if (tvLastRead == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = (TextView) rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // LinearLayout therefore shows up as ClassCastException, not as a missing-id error.
      return new ItemBookShelfBinding((LinearLayout) rootView, ivCover, ivSelect, llItem,
          tvCapture, tvLastRead, tvStatus, tvTitle, tvUpdate);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
