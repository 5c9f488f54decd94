/*
 * Binds the add-photo dialog layout: a LinearLayout root and three TextViews, one each for cancel,
 * photograph and select. inflate creates the tree and delegates to bind. bind looks up the three
 * labels in order and returns the binding only when all are found; otherwise it throws, naming the
 * first missing id.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class DialogAddPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dlCancel;

  @NonNull
  public final TextView dlPhotograph;

  @NonNull
  public final TextView dlSelect;

  private DialogAddPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView dlCancel,
      @NonNull TextView dlPhotograph, @NonNull TextView dlSelect) {
    this.rootView = rootView;
    this.dlCancel = dlCancel;
    this.dlPhotograph = dlPhotograph;
    this.dlSelect = dlSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters; attaching is a
    // separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if dl_cancel is found but dl_photograph is not, id is R.id.dl_photograph at the
    // break, and dl_select is never looked up.
    missingId: {
      id = R.id.dl_cancel;
      TextView dlCancel = rootView.findViewById(id);
      if (dlCancel == null) {
        break missingId;
      }

      id = R.id.dl_photograph;
      TextView dlPhotograph = rootView.findViewById(id);
      if (dlPhotograph == null) {
        break missingId;
      }

      id = R.id.dl_select;
      TextView dlSelect = rootView.findViewById(id);
      if (dlSelect == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new DialogAddPhotoBinding((LinearLayout) rootView, dlCancel, dlPhotograph, dlSelect);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
