/*
 * Binds the views of R.layout.fragment_reading_layout, a FrameLayout root holding a FlipView, five
 * FrameLayout containers, a LinearLayout, a RelativeLayout and three TextViews. inflate builds the
 * layout and passes its root to bind, which looks up eleven children by ID in a fixed order, stops
 * at the first one missing and throws a NullPointerException naming it. The root is exposed twice,
 * through getRoot and as fragmentReadBg.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;
import com.valrovel.cn.read.view.FlipView;

public final class FragmentReadingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The declared type decides what bind casts to: the view with ID cl_pv must be a FrameLayout or
   * subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout clPv;

  @NonNull
  public final FrameLayout flAdBottom;

  @NonNull
  public final FrameLayout flAdLine;

  @NonNull
  public final FrameLayout flLineContainer;

  @NonNull
  public final FrameLayout flPvContainer;

  /**
   * The lookup's result is cast to the app's FlipView class, so a view of a different class under
   * flip_view throws a ClassCastException.
   */
  @NonNull
  public final FlipView flipView;

  /**
   * Refers to the root itself, the same object getRoot returns, so changes made through either
   * reference apply to one view.
   */
  @NonNull
  public final FrameLayout fragmentReadBg;

  @NonNull
  public final LinearLayout llAddBookshelf;

  @NonNull
  public final RelativeLayout rlReadTips;

  @NonNull
  public final TextView tvComments;

  @NonNull
  public final TextView tvLineLoading;

  @NonNull
  public final TextView tvPvLoading;

  private FragmentReadingLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout clPv,
      @NonNull FrameLayout flAdBottom, @NonNull FrameLayout flAdLine,
      @NonNull FrameLayout flLineContainer, @NonNull FrameLayout flPvContainer,
      @NonNull FlipView flipView, @NonNull FrameLayout fragmentReadBg,
      @NonNull LinearLayout llAddBookshelf, @NonNull RelativeLayout rlReadTips,
      @NonNull TextView tvComments, @NonNull TextView tvLineLoading,
      @NonNull TextView tvPvLoading) {
    this.rootView = rootView;
    this.clPv = clPv;
    this.flAdBottom = flAdBottom;
    this.flAdLine = flAdLine;
    this.flLineContainer = flLineContainer;
    this.flPvContainer = flPvContainer;
    this.flipView = flipView;
    this.fragmentReadBg = fragmentReadBg;
    this.llAddBookshelf = llAddBookshelf;
    this.rlReadTips = rlReadTips;
    this.tvComments = tvComments;
    this.tvLineLoading = tvLineLoading;
    this.tvPvLoading = tvPvLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the root is attached afterwards by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_pv;
      FrameLayout clPv = rootView.findViewById(id);
      if (clPv == null) {
        break missingId;
      }

      id = R.id.fl_ad_bottom;
      FrameLayout flAdBottom = rootView.findViewById(id);
      if (flAdBottom == null) {
        break missingId;
      }

      id = R.id.fl_ad_line;
      FrameLayout flAdLine = rootView.findViewById(id);
      if (flAdLine == null) {
        break missingId;
      }

      id = R.id.fl_line_container;
      FrameLayout flLineContainer = rootView.findViewById(id);
      if (flLineContainer == null) {
        break missingId;
      }

      id = R.id.fl_pv_container;
      FrameLayout flPvContainer = rootView.findViewById(id);
      if (flPvContainer == null) {
        break missingId;
      }

      id = R.id.flip_view;
      FlipView flipView = rootView.findViewById(id);
      if (flipView == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID, so it has no null check and can never cause
      // the missing-ID error; the cast fails only if the root is not a FrameLayout.
      FrameLayout fragmentReadBg = (FrameLayout) rootView;

      id = R.id.ll_add_bookshelf;
      LinearLayout llAddBookshelf = rootView.findViewById(id);
      if (llAddBookshelf == null) {
        break missingId;
      }

      id = R.id.rl_read_tips;
      RelativeLayout rlReadTips = rootView.findViewById(id);
      if (rlReadTips == null) {
        break missingId;
      }

      id = R.id.tv_comments;
      TextView tvComments = rootView.findViewById(id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tv_line_loading;
      TextView tvLineLoading = rootView.findViewById(id);
      if (tvLineLoading == null) {
        break missingId;
      }

      id = R.id.tv_pv_loading;
      TextView tvPvLoading = rootView.findViewById(id);
      if (tvPvLoading == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside fragmentReadBg, so both constructor arguments
      // are the same object.
      return new FragmentReadingLayoutBinding((FrameLayout) rootView, clPv, flAdBottom, flAdLine,
          flLineContainer, flPvContainer, flipView, fragmentReadBg, llAddBookshelf, rlReadTips,
          tvComments, tvLineLoading, tvPvLoading);
    }
    // id holds the last ID tried, tv_pv_loading if every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
