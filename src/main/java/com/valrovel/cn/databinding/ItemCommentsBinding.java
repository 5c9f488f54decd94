/*
 * Binds a comment row: a RelativeLayout root holding a circular avatar, a like icon, a nested
 * RecyclerView, three text views and two LinearLayout containers. inflate inflates the layout and
 * delegates to bind. bind fetches all eight children by id, stops at the first one missing and
 * throws with its resource name. A binding is constructed only when every lookup returns a view.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivZan;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout tvZan;

  private ItemCommentsBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivHead,
      @NonNull ImageView ivZan, @NonNull RecyclerView recyclerview, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull LinearLayout tvReply, @NonNull TextView tvTime,
      @NonNull LinearLayout tvZan) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivZan = ivZan;
    this.recyclerview = recyclerview;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, provides the root's layout params without attaching it. Attaching
    // happens only through addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentsBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so at any break it holds the id of the child that came
    // back null.
    int id;
    missingId: {
      id = R.id.iv_head;
      // The avatar is cast to the CircleImageView library type; a plain ImageView under this id
      // would throw ClassCastException here.
      CircleImageView ivHead = (CircleImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_zan;
      ImageView ivZan = (ImageView) rootView.findViewById(id);
      if (ivZan == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // The nested RecyclerView is only located here; this class sets no adapter or layout manager
      // on it.
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      // tvReply and tvZan are fetched as LinearLayout despite their prefix, so the layout must
      // declare LinearLayouts under these ids or the casts fail.
      LinearLayout tvReply = (LinearLayout) rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      LinearLayout tvZan = (LinearLayout) rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      // The root cast comes last, after all eight children are confirmed present.
      return new ItemCommentsBinding((RelativeLayout) rootView, ivHead, ivZan, recyclerview,
          tvContent, tvName, tvReply, tvTime, tvZan);
    }
    // Example: if every child through tv_reply is found but tv_time is missing, id equals
    // R.id.tv_time and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
