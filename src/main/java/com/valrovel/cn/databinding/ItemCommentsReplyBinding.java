/*
 * Binds a single reply row: a RelativeLayout root with a circular avatar, a title container and
 * name, content and time text views. The two inflate overloads produce the view tree and pass it
 * to bind. bind resolves the five children in order, returns a binding when all exist, and
 * otherwise throws naming the first missing id.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommentsReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemCommentsReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout llTitle, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llTitle = llTitle;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentsReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentsReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here gives the root correct layout params while leaving it unattached. The
    // manual addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_comments_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentsReplyBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the break path knows which child was absent.
    int id;
    missingId: {
      id = R.id.iv_head;
      // The avatar must be a CircleImageView; another view class under iv_head makes this cast
      // throw ClassCastException.
      CircleImageView ivHead = (CircleImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_title;
      // llTitle is looked up as a LinearLayout container, not a text view.
      LinearLayout llTitle = (LinearLayout) rootView.findViewById(id);
      if (llTitle == null) {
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

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root happens only after every child has been found.
      return new ItemCommentsReplyBinding((RelativeLayout) rootView, ivHead, llTitle, tvContent,
          tvName, tvTime);
    }
    // Example: if iv_head, ll_title and tv_content are found but tv_name is not, id equals
    // R.id.tv_name and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
