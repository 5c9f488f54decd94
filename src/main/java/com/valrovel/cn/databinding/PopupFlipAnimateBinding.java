/*
 * Binds the popup_flip_animate layout: a LinearLayout root with three ImageViews and two
 * RelativeLayouts, each found by id in bind and kept in a final field. Both inflate methods build
 * the tree and return bind's result. bind either returns a binding holding all five children or
 * throws naming the first one missing.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class PopupFlipAnimateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backFlipAnimate;

  @NonNull
  public final ImageView imageFangzhen;

  @NonNull
  public final ImageView imagePinghua;

  @NonNull
  public final RelativeLayout rlFangzhen;

  @NonNull
  public final RelativeLayout rlPinghua;

  private PopupFlipAnimateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backFlipAnimate, @NonNull ImageView imageFangzhen,
      @NonNull ImageView imagePinghua, @NonNull RelativeLayout rlFangzhen,
      @NonNull RelativeLayout rlPinghua) {
    this.rootView = rootView;
    this.backFlipAnimate = backFlipAnimate;
    this.imageFangzhen = imageFangzhen;
    this.imagePinghua = imagePinghua;
    this.rlFangzhen = rlFangzhen;
    this.rlPinghua = rlPinghua;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFlipAnimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFlipAnimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; the parent given to inflate only supplies
    // layout params, so the returned view is the layout root.
    View root = inflater.inflate(R.layout.popup_flip_animate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFlipAnimateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block and its id is reported.
    int id;
    missingId: {
      // Order is back_flip_animate, image_fangzhen, image_pinghua, rl_fangzhen, rl_pinghua; with
      // image_pinghua and rl_pinghua both absent, the error names image_pinghua.
      id = R.id.back_flip_animate;
      ImageView backFlipAnimate = rootView.findViewById(id);
      if (backFlipAnimate == null) {
        break missingId;
      }

      id = R.id.image_fangzhen;
      ImageView imageFangzhen = rootView.findViewById(id);
      if (imageFangzhen == null) {
        break missingId;
      }

      id = R.id.image_pinghua;
      ImageView imagePinghua = rootView.findViewById(id);
      if (imagePinghua == null) {
        break missingId;
      }

      id = R.id.rl_fangzhen;
      RelativeLayout rlFangzhen = rootView.findViewById(id);
      if (rlFangzhen == null) {
        break missingId;
      }

      id = R.id.rl_pinghua;
      RelativeLayout rlPinghua = rootView.findViewById(id);
      if (rlPinghua == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout fails with
      // ClassCastException only after all five children were found.
      return new PopupFlipAnimateBinding((LinearLayout) rootView, backFlipAnimate, imageFangzhen,
          imagePinghua, rlFangzhen, rlPinghua);
    }
    // id keeps the last id assigned before the break, which is why it is declared outside the
    // labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
