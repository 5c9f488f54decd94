/*
 * Binds the grid variant of the bookshelf item: a LinearLayout root with cover and select images
 * and four text views, but without the item container of the list variant. inflate builds the view
 * tree and passes it to bind. bind checks the six children in declaration order and constructs the
 * binding only when none is missing.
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

public final class ItemBookShelfGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCapture;

  @NonNull
  public final TextView tvLastRead;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private ItemBookShelfGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivSelect, @NonNull TextView tvCapture, @NonNull TextView tvLastRead,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivSelect = ivSelect;
    this.tvCapture = tvCapture;
    this.tvLastRead = tvLastRead;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookShelfGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookShelfGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The root joins parent only through the
    // explicit addView when attachToParent is true, and a null parent there fails.
    View root = inflater.inflate(R.layout.item_book_shelf_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookShelfGridBinding bind(@NonNull View rootView) {
    // id tracks the id most recently looked up. Example: if tv_capture is absent, the break occurs
    // with id equal to R.id.tv_capture, and the message reports that name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // A view with a matching id but a different class throws ClassCastException at this cast.
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) rootView.findViewById(id);
      if (ivSelect == null) {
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

      // The root is cast after all six lookups, so a missing child is reported before a wrong root
      // type.
      return new ItemBookShelfGridBinding((LinearLayout) rootView, ivCover, ivSelect, tvCapture,
          tvLastRead, tvTitle, tvUpdate);
    }
    // The numeric id is resolved to its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
