/*
 * Wraps the dialog_confirm layout in an object whose final fields hold its four TextViews, so
 * callers reach them without repeated ID lookups. The one-argument inflate calls the
 * three-argument inflate, which calls bind. Only bind builds an instance, and only after every
 * view is found.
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

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private DialogConfirmBinding(@NonNull LinearLayout rootLayout, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull TextView message, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the root gets layout parameters from
    // parent but is not added yet; with attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Each null lookup breaks out of this labeled block with id still set to the failed ID, so the
    // lines after the block name that view; the order here decides which ID is reported when
    // several are missing.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout.
      return new DialogConfirmBinding((LinearLayout) rootView, btnCancel, btnConfirm, message,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
