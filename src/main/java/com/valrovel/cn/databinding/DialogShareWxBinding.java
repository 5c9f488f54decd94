/*
 * Wraps the dialog_share_wx layout in an object whose final fields hold its three TextViews, with
 * the same field names as the download-chapter dialog binding but tied to a different layout.
 * inflate leads to bind, and bind is the only path to the private constructor, reached only when
 * all three views are present.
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

public final class DialogShareWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView dlCancel;

  @NonNull
  public final TextView dlPhotograph;

  @NonNull
  public final TextView dlSelect;

  private DialogShareWxBinding(@NonNull LinearLayout rootLayout, @NonNull TextView dlCancel,
      @NonNull TextView dlPhotograph, @NonNull TextView dlSelect) {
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
  public static DialogShareWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root pick up parent-based layout parameters, while the false flag
    // keeps the inflater from attaching; addView does that only on request and throws on a null
    // parent.
    View root = inflater.inflate(R.layout.dialog_share_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareWxBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // id is updated before each lookup so a break reports the right view; if dl_cancel and
    // dl_select are both missing, only dl_cancel is named.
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

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new DialogShareWxBinding((LinearLayout) rootView, dlCancel, dlPhotograph, dlSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
