/*
 * Binds the eleven child views of the item_my_comment layout, including a CircleImageView, to
 * public final fields. inflate creates the view tree and passes its root to bind. bind checks each
 * ID in turn and only then calls the private constructor, so callers never see a partly filled
 * binding. The root LinearLayout stays private and is reached through getRoot.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMyCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  private ItemMyCommentBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull LinearLayout ll, @NonNull TextView tvBook, @NonNull TextView tvChapter,
      @NonNull TextView tvContent, @NonNull TextView tvDelete, @NonNull TextView tvLike,
      @NonNull TextView tvName, @NonNull TextView tvReply, @NonNull TextView tvTag,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ll = ll;
    this.tvBook = tvBook;
    this.tvChapter = tvChapter;
    this.tvContent = tvContent;
    this.tvDelete = tvDelete;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent, so the root's layout_ attributes have no parent to resolve against,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by hand below, so the returned root is
    // always the inflated layout itself and never the parent.
    View root = inflater.inflate(R.layout.item_my_comment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCommentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // The lookups run in a fixed order, so when several views are absent the error names only the
    // first. For example, with tv_book and tv_time both missing, id holds R.id.tv_book when the
    // block is left.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = rootView.findViewById(id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = rootView.findViewById(id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; rootView is cast to LinearLayout,
      // which fails with ClassCastException for a different root type.
      return new ItemMyCommentBinding((LinearLayout) rootView, ivAvatar, ll, tvBook, tvChapter,
          tvContent, tvDelete, tvLike, tvName, tvReply, tvTag, tvTime);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in something
    // like id/tv_book rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
