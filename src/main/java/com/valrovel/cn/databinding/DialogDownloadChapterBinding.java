/*
 * Wraps the dialog_download_chapter layout in an object whose final fields hold its three
 * TextViews. Both inflate overloads end in bind, which looks the views up under the root and calls
 * the private constructor only when all three exist, so a built instance never has a null field.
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

public final class DialogDownloadChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView dlCancel;

  @NonNull
  public final TextView dlPhotograph;

  @NonNull
  public final TextView dlSelect;

  private DialogDownloadChapterBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView dlCancel, @NonNull TextView dlPhotograph, @NonNull TextView dlSelect) {
    this.rootLayout = rootLayout;
    this.dlCancel = dlCancel;
    this.dlPhotograph = dlPhotograph;
    this.dlSelect = dlSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogDownloadChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout parameters;
    // attachment then happens only through addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_download_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadChapterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Assigning id before each lookup lets any break from this block report the exact view that
    // was not found; for example, if dl_photograph is absent, dl_select is never looked up.
    missingId: {
      id = R.id.dl_cancel;
      TextView dlCancel = (TextView) rootView.findViewById(id);
      if (dlCancel == null) {
        break missingId;
      }

      id = R.id.dl_photograph;
      TextView dlPhotograph = (TextView) rootView.findViewById(id);
      if (dlPhotograph == null) {
        break missingId;
      }

      id = R.id.dl_select;
      TextView dlSelect = (TextView) rootView.findViewById(id);
      if (dlSelect == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new DialogDownloadChapterBinding((LinearLayout) rootView, dlCancel, dlPhotograph,
          dlSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
