/*
 * Binds the pop_read_more layout, a FrameLayout root with an ImageView, three LinearLayouts and a
 * TextView, into final references. inflate builds the tree and bind resolves the children by id,
 * with the root itself also serving as fl. bind returns only when every child is found; otherwise
 * it throws naming the first absent id.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class PopReadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvName;

  private PopReadMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageView ivCover, @NonNull LinearLayout llError, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llShare, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivCover = ivCover;
    this.llError = llError;
    this.llFeedback = llFeedback;
    this.llShare = llShare;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, as addView is called on it; the parent passed
    // here only supplies the root's layout params.
    View root = inflater.inflate(R.layout.pop_read_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReadMoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block and its id is reported.
    int id;
    missingId: {
      // fl is the root cast, not a lookup, so fl and getRoot return one object; a root that is not
      // a FrameLayout throws ClassCastException before any child is checked.
      FrameLayout fl = (FrameLayout) rootView;

      // Checked in order iv_cover, ll_error, ll_feedback, ll_share, tv_name; if ll_feedback and
      // tv_name are both absent, the message names ll_feedback.
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new PopReadMoreBinding((FrameLayout) rootView, fl, ivCover, llError, llFeedback,
          llShare, tvName);
    }
    // id still holds the value assigned just before the break, which is why it is declared outside
    // the labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
