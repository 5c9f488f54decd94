/*
 * Binds the activity_listen_book layout, a LinearLayout root holding image controls, a SeekBar and
 * two text views. inflate inflates the view without attaching it, attaches it only on request,
 * then calls bind. bind resolves eight IDs in a fixed order and builds the binding only if each
 * one is found. The fields are final and set once in the constructor, so a binding keeps the same
 * view references for its whole life.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ActivityListenBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivMinMode;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final SeekBar listenSeekbar;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * no argument is null.
   */
  private ActivityListenBookBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivMinMode, @NonNull ImageView ivNext, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPre, @NonNull SeekBar listenSeekbar, @NonNull TextView tvFinish,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMinMode = ivMinMode;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPre = ivPre;
    this.listenSeekbar = listenSeekbar;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListenBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListenBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_listen_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListenBookBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Order matters for the error message: if both iv_cover and iv_play are absent, the
      // exception names iv_cover because it is checked first.
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_min_mode;
      ImageView ivMinMode = rootView.findViewById(id);
      if (ivMinMode == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = rootView.findViewById(id);
      if (ivPre == null) {
        break missingId;
      }

      // The SeekBar type comes from the assignment, so a view with this id of another type throws
      // ClassCastException instead of the missing-ID error.
      id = R.id.listen_seekbar;
      SeekBar listenSeekbar = rootView.findViewById(id);
      if (listenSeekbar == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ActivityListenBookBinding((LinearLayout) rootView, ivCover, ivMinMode, ivNext,
          ivPlay, ivPre, listenSeekbar, tvFinish, tvTitle);
    }
    // id holds the last value assigned before the break, which is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
