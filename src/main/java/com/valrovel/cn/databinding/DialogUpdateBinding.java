/*
 * Wraps the dialog_update layout in an object whose final fields hold two ImageViews, two
 * TextViews and a Button under a ConstraintLayout root. The one-argument inflate defers to the
 * three-argument one, which inflates, attaches if asked and calls bind. bind alone reaches the
 * private constructor, and only after all five views are found.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final Button tvUpdate;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView icon,
      @NonNull ImageView ivCancel, @NonNull TextView title, @NonNull TextView tvContent,
      @NonNull Button tvUpdate) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.ivCancel = ivCancel;
    this.title = title;
    this.tvContent = tvContent;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout parameters; attachToParent is applied
    // through addView instead, so a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id on the view that was not found; for example, if tv_update is absent,
    // the four earlier lookups succeed and tv_update is named in the exception.
    missingId: {
      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_update;
      // The cast requires the tv_update view to be a Button; a plain TextView with that ID would
      // throw ClassCastException.
      Button tvUpdate = (Button) rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast.
      return new DialogUpdateBinding((ConstraintLayout) rootView, icon, ivCancel, title, tvContent,
          tvUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
