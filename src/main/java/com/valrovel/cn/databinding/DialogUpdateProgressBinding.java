/*
 * Wraps the dialog_update_progress layout in an object whose final fields hold a LinearLayout, a
 * ProgressBar and two TextViews under a RelativeLayout root. inflate builds the view tree,
 * attaches it to parent only when asked, and passes the root to bind. bind is the only caller of
 * the private constructor and reaches it only when all four views are found.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class DialogUpdateProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView tvPbContent;

  @NonNull
  public final TextView tvProgress;

  private DialogUpdateProgressBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout ll,
      @NonNull ProgressBar pb, @NonNull TextView tvPbContent, @NonNull TextView tvProgress) {
    this.rootLayout = rootLayout;
    this.ll = ll;
    this.pb = pb;
    this.tvPbContent = tvPbContent;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogUpdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters; attachment happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateProgressBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookups run ll, pb, tv_pb_content, tv_progress, and the first null one breaks out with id
    // set to it; with both text views missing, tv_pb_content is reported.
    missingId: {
      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = (ProgressBar) rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tv_pb_content;
      TextView tvPbContent = (TextView) rootView.findViewById(id);
      if (tvPbContent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Unlike the other dialog bindings here, the root is cast to RelativeLayout, so a root of
      // another type throws ClassCastException.
      return new DialogUpdateProgressBinding((RelativeLayout) rootView, ll, pb, tvPbContent,
          tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
