/*
 * Binds the activity_error layout, whose root is a RelativeLayout with fields for an AppBarLayout,
 * a Toolbar, two EditTexts, three unnumbered TextViews, and five numbered sets that each hold a
 * LinearLayout, a TextView and an ImageView. The constructor only stores references. The static
 * inflate methods create the view tree and pass it to bind, which is the only place instances are
 * made. bind resolves all 22 child ids in sequence and either returns a complete binding or throws
 * a NullPointerException that names the first id it could not find.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valrovel.cn.R;

/**
 * Every public field is final and set once in the private constructor, so a returned binding never
 * changes which views it points to.
 */
public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EditText edittextContact;

  @NonNull
  public final EditText edittextRemark;

  /**
   * The index in ivSelect1 to ivSelect5 matches the one in llTitle1 to llTitle5 and tvTitle1 to
   * tvTitle5. bind looks up all the image views before any LinearLayout, and all the LinearLayouts
   * before the numbered TextViews.
   */
  @NonNull
  public final ImageView ivSelect1;

  @NonNull
  public final ImageView ivSelect2;

  @NonNull
  public final ImageView ivSelect3;

  @NonNull
  public final ImageView ivSelect4;

  @NonNull
  public final ImageView ivSelect5;

  @NonNull
  public final LinearLayout llTitle1;

  @NonNull
  public final LinearLayout llTitle2;

  @NonNull
  public final LinearLayout llTitle3;

  @NonNull
  public final LinearLayout llTitle4;

  @NonNull
  public final LinearLayout llTitle5;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCapture;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  /**
   * The parameter order must match the argument order in bind's final return. Many parameters
   * share a type, so swapping two of them would still compile but attach the wrong view to a
   * field.
   */
  private ActivityErrorBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull EditText edittextContact, @NonNull EditText edittextRemark,
      @NonNull ImageView ivSelect1, @NonNull ImageView ivSelect2, @NonNull ImageView ivSelect3,
      @NonNull ImageView ivSelect4, @NonNull ImageView ivSelect5, @NonNull LinearLayout llTitle1,
      @NonNull LinearLayout llTitle2, @NonNull LinearLayout llTitle3, @NonNull LinearLayout llTitle4,
      @NonNull LinearLayout llTitle5, @NonNull Toolbar toolbar, @NonNull TextView tvCapture,
      @NonNull TextView tvChoose, @NonNull TextView tvReport, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4,
      @NonNull TextView tvTitle5) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.edittextContact = edittextContact;
    this.edittextRemark = edittextRemark;
    this.ivSelect1 = ivSelect1;
    this.ivSelect2 = ivSelect2;
    this.ivSelect3 = ivSelect3;
    this.ivSelect4 = ivSelect4;
    this.ivSelect5 = ivSelect5;
    this.llTitle1 = llTitle1;
    this.llTitle2 = llTitle2;
    this.llTitle3 = llTitle3;
    this.llTitle4 = llTitle4;
    this.llTitle5 = llTitle5;
    this.toolbar = toolbar;
    this.tvCapture = tvCapture;
    this.tvChoose = tvChoose;
    this.tvReport = tvReport;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
  }

  /**
   * Returns the same RelativeLayout that bind received, not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing no parent and not attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only when attachToParent is true, so
    // bind always receives the layout's own root. A null parent with attachToParent true makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so a break carries the id of that exact view
      // to the error path. findViewById also matches the root itself, so a root that carried one
      // of these ids would satisfy that lookup.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.edittext_contact;
      EditText edittextContact = rootView.findViewById(id);
      if (edittextContact == null) {
        break missingId;
      }

      id = R.id.edittext_remark;
      EditText edittextRemark = rootView.findViewById(id);
      if (edittextRemark == null) {
        break missingId;
      }

      id = R.id.iv_select1;
      ImageView ivSelect1 = rootView.findViewById(id);
      if (ivSelect1 == null) {
        break missingId;
      }

      id = R.id.iv_select2;
      ImageView ivSelect2 = rootView.findViewById(id);
      if (ivSelect2 == null) {
        break missingId;
      }

      id = R.id.iv_select3;
      ImageView ivSelect3 = rootView.findViewById(id);
      if (ivSelect3 == null) {
        break missingId;
      }

      id = R.id.iv_select4;
      ImageView ivSelect4 = rootView.findViewById(id);
      if (ivSelect4 == null) {
        break missingId;
      }

      id = R.id.iv_select5;
      ImageView ivSelect5 = rootView.findViewById(id);
      if (ivSelect5 == null) {
        break missingId;
      }

      id = R.id.ll_title1;
      LinearLayout llTitle1 = rootView.findViewById(id);
      if (llTitle1 == null) {
        break missingId;
      }

      id = R.id.ll_title2;
      LinearLayout llTitle2 = rootView.findViewById(id);
      if (llTitle2 == null) {
        break missingId;
      }

      id = R.id.ll_title3;
      LinearLayout llTitle3 = rootView.findViewById(id);
      if (llTitle3 == null) {
        break missingId;
      }

      id = R.id.ll_title4;
      LinearLayout llTitle4 = rootView.findViewById(id);
      if (llTitle4 == null) {
        break missingId;
      }

      id = R.id.ll_title5;
      LinearLayout llTitle5 = rootView.findViewById(id);
      if (llTitle5 == null) {
        break missingId;
      }

      // toolbar is checked after the five LinearLayouts. If ll_title3 and toolbar were both
      // absent, only ll_title3 would be reported.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_capture;
      TextView tvCapture = rootView.findViewById(id);
      if (tvCapture == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      TextView tvTitle5 = rootView.findViewById(id);
      if (tvTitle5 == null) {
        break missingId;
      }

      // Reaching this line means all 22 lookups succeeded. The RelativeLayout cast is the last
      // thing that can fail, and it fails with ClassCastException rather than the
      // NullPointerException below.
      return new ActivityErrorBinding((RelativeLayout) rootView, appbar, edittextContact,
          edittextRemark, ivSelect1, ivSelect2, ivSelect3, ivSelect4, ivSelect5, llTitle1, llTitle2,
          llTitle3, llTitle4, llTitle5, toolbar, tvCapture, tvChoose, tvReport, tvTitle1, tvTitle2,
          tvTitle3, tvTitle4, tvTitle5);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
