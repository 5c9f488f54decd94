/*
 * Binds a novel list item: a LinearLayout root with a title ConstraintLayout, cover and tag images
 * and content, date and title text views. Both inflate overloads end in bind. bind resolves the
 * six children in declaration order and either builds the binding or throws naming the first
 * missing id.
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

public final class ItemFlNovelListBinding implements ViewBinding {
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
  public final TextView tvTitle;

  private ItemFlNovelListBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView ivCover, @NonNull ImageView ivTag, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivCover = ivCover;
    this.ivTag = ivTag;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlNovelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlNovelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies the root's layout params without attaching it. The explicit
    // addView handles attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fl_novel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlNovelListBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so at a break it identifies the child that returned null.
    int id;
    missingId: {
      id = R.id.cl_title;
      // The title area must be a ConstraintLayout under cl_title; another class throws
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout clTitle = (ConstraintLayout) rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      // ivTag is a second ImageView distinct from ivCover. The two are told apart only by their
      // ids, so swapping the ids in the layout would swap the fields.
      ImageView ivTag = (ImageView) rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found.
      return new ItemFlNovelListBinding((LinearLayout) rootView, clTitle, ivCover, ivTag, tvContent,
          tvDate, tvTitle);
    }
    // Example: with the first four children present and tv_date missing, id equals R.id.tv_date
    // and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
