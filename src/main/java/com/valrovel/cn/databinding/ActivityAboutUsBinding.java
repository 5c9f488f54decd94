/*
 * Holds typed references to the views of the activity_about_us layout, so callers reach them
 * without repeated lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each required child by id and throws naming the first one that is absent. The private
 * constructor is reached only through bind, and getRoot returns the ConstraintLayout root.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFw;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvYs;

  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvCompany, @NonNull TextView tvEmail, @NonNull TextView tvFw,
      @NonNull TextView tvQq, @NonNull TextView tvTel, @NonNull TextView tvTitle,
      @NonNull TextView tvVersion, @NonNull TextView tvWx, @NonNull TextView tvYs) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvCompany = tvCompany;
    this.tvEmail = tvEmail;
    this.tvFw = tvFw;
    this.tvQq = tvQq;
    this.tvTel = tvTel;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.tvWx = tvWx;
    this.tvYs = tvYs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, and attaching is done by addView afterwards. The parent still
    // supplies layout params during inflation. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this labelled block
    // therefore leaves id set to the first view that was not found.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_fw;
      TextView tvFw = rootView.findViewById(id);
      if (tvFw == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = rootView.findViewById(id);
      if (tvYs == null) {
        break missingId;
      }

      // All ten lookups succeeded. The root is cast to ConstraintLayout, so a root of any other
      // type throws ClassCastException here.
      return new ActivityAboutUsBinding((ConstraintLayout) rootView, ivLogo, tvCompany, tvEmail,
          tvFw, tvQq, tvTel, tvTitle, tvVersion, tvWx, tvYs);
    }
    // Turns the numeric id into its resource name, such as package:id/tv_email, for a readable
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
