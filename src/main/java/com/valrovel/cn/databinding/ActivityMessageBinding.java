/*
 * Binds the activity_message layout, a LinearLayout root holding four ConstraintLayout containers
 * and four TextViews. inflate inflates the view without attaching it, attaches it only when asked,
 * then calls bind. bind resolves all four containers first and then the four text views, building
 * the binding only when every lookup succeeds. Otherwise it throws NullPointerException naming the
 * first absent ID.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clLike;

  @NonNull
  public final ConstraintLayout clOther;

  @NonNull
  public final ConstraintLayout clSystem;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvOtherNum;

  @NonNull
  public final TextView tvSystemNum;

  /**
   * Argument order must match the call in bind. Each container and each text view shares its type
   * with three others, so swapping two of them still compiles but crosses the fields.
   */
  private ActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout clLike,
      @NonNull ConstraintLayout clOther, @NonNull ConstraintLayout clSystem,
      @NonNull TextView tvCommentNum, @NonNull TextView tvLikeNum, @NonNull TextView tvOtherNum,
      @NonNull TextView tvSystemNum) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.clLike = clLike;
    this.clOther = clOther;
    this.clSystem = clSystem;
    this.tvCommentNum = tvCommentNum;
    this.tvLikeNum = tvLikeNum;
    this.tvOtherNum = tvOtherNum;
    this.tvSystemNum = tvSystemNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent; attaching is left to the addView below,
    // so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // The four containers are resolved before any text view. So if cl_like and tv_like_num are
      // both absent, the message names cl_like.
      id = R.id.cl_comment;
      ConstraintLayout clComment = rootView.findViewById(id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.cl_like;
      ConstraintLayout clLike = rootView.findViewById(id);
      if (clLike == null) {
        break missingId;
      }

      id = R.id.cl_other;
      ConstraintLayout clOther = rootView.findViewById(id);
      if (clOther == null) {
        break missingId;
      }

      id = R.id.cl_system;
      ConstraintLayout clSystem = rootView.findViewById(id);
      if (clSystem == null) {
        break missingId;
      }

      // The text views are checked in the same comment, like, other, system order as the
      // containers.
      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_other_num;
      TextView tvOtherNum = rootView.findViewById(id);
      if (tvOtherNum == null) {
        break missingId;
      }

      id = R.id.tv_system_num;
      TextView tvSystemNum = rootView.findViewById(id);
      if (tvSystemNum == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views; the root cast then requires
      // a LinearLayout root.
      return new ActivityMessageBinding((LinearLayout) rootView, clComment, clLike, clOther,
          clSystem, tvCommentNum, tvLikeNum, tvOtherNum, tvSystemNum);
    }
    // id holds the value set just before the failed lookup. For example, if only tv_system_num is
    // absent, seven lookups pass and id is R.id.tv_system_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
