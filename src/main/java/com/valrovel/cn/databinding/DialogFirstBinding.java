/*
 * Wraps the dialog_first layout in an object whose final fields hold its four TextViews. The
 * single-argument inflate calls the three-argument one with no parent, which inflates, optionally
 * attaches and calls bind. bind alone builds instances and throws rather than return one with a
 * missing view.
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

public final class DialogFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvTitle;

  private DialogFirstBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvAgree,
      @NonNull TextView tvContent, @NonNull TextView tvDisagree, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so the inflater only uses parent for layout
    // parameters; a true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order tv_agree, tv_content, tv_disagree, tv_title; if only tv_title is
    // absent, the three earlier lookups succeed and tv_title is reported.
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = (TextView) rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      TextView tvDisagree = (TextView) rootView.findViewById(id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogFirstBinding((LinearLayout) rootView, tvAgree, tvContent, tvDisagree,
          tvTitle);
    }
    // getResourceName gives the full package:type/entry form of the ID, which goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
