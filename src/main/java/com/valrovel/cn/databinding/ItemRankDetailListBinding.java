/*
 * Binds the item_rank_detail_list layout: a LinearLayout root holding a ConstraintLayout, two
 * ImageViews and four TextViews. Both inflate overloads end in bind, which walks the seven IDs in
 * a fixed order and throws as soon as one lookup returns null. When all are found, bind stores
 * them in public final fields through the private constructor. The fields never change after
 * construction, so one binding belongs to exactly one inflated tree.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ItemRankDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRenqi;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes views that bind has already found; no further checks happen here.
   */
  private ItemRankDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivCover, @NonNull ImageView ivTag,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvRenqi,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivCover = ivCover;
    this.ivTag = ivTag;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvRenqi = tvRenqi;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point a given parent only informs the root's layout parameters; attachment waits for
    // the check below.
    View root = inflater.inflate(R.layout.item_rank_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankDetailListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.cl_title;
      // The found view is assigned as a ConstraintLayout, so a view of another class under
      // cl_title fails with ClassCastException here rather than later.
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Example trace: if every view through tv_date exists but tv_renqi does not, id is
      // R.id.tv_renqi when the block is left and the message names it.
      id = R.id.tv_renqi;
      TextView tvRenqi = rootView.findViewById(id);
      if (tvRenqi == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so every constructor argument is non-null.
      return new ItemRankDetailListBinding((LinearLayout) rootView, clTitle, ivCover, ivTag,
          tvContent, tvDate, tvRenqi, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
