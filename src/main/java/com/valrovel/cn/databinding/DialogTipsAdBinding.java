/*
 * Wraps the dialog_tips_ad layout in an object whose final fields hold one ImageView and two
 * TextViews under a ConstraintLayout root. inflate creates the view tree and forwards its root to
 * bind, which builds the object only once all three views are found.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class DialogTipsAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvContent;

  private DialogTipsAdBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivCancel,
      @NonNull TextView tvBtn, @NonNull TextView tvContent) {
    this.rootLayout = rootLayout;
    this.ivCancel = ivCancel;
    this.tvBtn = tvBtn;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogTipsAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so parent serves only for layout parameters; the
    // addView below attaches on request and fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_tips_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsAdBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // The first null lookup breaks out with id set to that view's ID; the order iv_cancel, tv_btn,
    // tv_content fixes which is reported when several are missing.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = (ImageView) rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = (TextView) rootView.findViewById(id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Any root other than a ConstraintLayout fails this cast with ClassCastException.
      return new DialogTipsAdBinding((ConstraintLayout) rootView, ivCancel, tvBtn, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
