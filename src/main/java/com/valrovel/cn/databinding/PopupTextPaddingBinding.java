/*
 * Wraps the popup_text_padding view tree and exposes its back image, three image views and three
 * RelativeLayout rows as typed fields on a LinearLayout root. inflate builds the tree from the
 * layout and optionally attaches it to a parent, then hands it to bind; bind can also be called
 * directly on a tree already in hand. bind looks up every child by id and either returns a fully
 * populated instance or throws, so no field is ever null after construction.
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

public final class PopupTextPaddingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it so callers can place or show
   * the whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backFlipAnimate;

  @NonNull
  public final ImageView imageJinmi;

  @NonNull
  public final ImageView imageKuansong;

  @NonNull
  public final ImageView imageZhengchang;

  @NonNull
  public final RelativeLayout rlJinmi;

  @NonNull
  public final RelativeLayout rlKuansong;

  @NonNull
  public final RelativeLayout rlZhengchang;

  private PopupTextPaddingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backFlipAnimate, @NonNull ImageView imageJinmi,
      @NonNull ImageView imageKuansong, @NonNull ImageView imageZhengchang,
      @NonNull RelativeLayout rlJinmi, @NonNull RelativeLayout rlKuansong,
      @NonNull RelativeLayout rlZhengchang) {
    this.rootView = rootView;
    this.backFlipAnimate = backFlipAnimate;
    this.imageJinmi = imageJinmi;
    this.imageKuansong = imageKuansong;
    this.imageZhengchang = imageZhengchang;
    this.rlJinmi = rlJinmi;
    this.rlKuansong = rlKuansong;
    this.rlZhengchang = rlZhengchang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only shapes layout params, and when attachToParent is true
    // it must be non-null because addView is called on it next.
    View root = inflater.inflate(R.layout.popup_text_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextPaddingBinding bind(@NonNull View rootView) {
    // Each step stores the id before searching, so breaking out of the labelled block carries the
    // failing id to the error path after it.
    int id;
    missingId: {
      // The seven lookups run in a fixed order and the first miss wins: if both image_jinmi and
      // rl_kuansong are absent, only image_jinmi is reported.
      id = R.id.back_flip_animate;
      ImageView backFlipAnimate = (ImageView) rootView.findViewById(id);
      if (backFlipAnimate == null) {
        break missingId;
      }

      id = R.id.image_jinmi;
      ImageView imageJinmi = (ImageView) rootView.findViewById(id);
      if (imageJinmi == null) {
        break missingId;
      }

      id = R.id.image_kuansong;
      ImageView imageKuansong = (ImageView) rootView.findViewById(id);
      if (imageKuansong == null) {
        break missingId;
      }

      id = R.id.image_zhengchang;
      ImageView imageZhengchang = (ImageView) rootView.findViewById(id);
      if (imageZhengchang == null) {
        break missingId;
      }

      id = R.id.rl_jinmi;
      RelativeLayout rlJinmi = (RelativeLayout) rootView.findViewById(id);
      if (rlJinmi == null) {
        break missingId;
      }

      id = R.id.rl_kuansong;
      RelativeLayout rlKuansong = (RelativeLayout) rootView.findViewById(id);
      if (rlKuansong == null) {
        break missingId;
      }

      id = R.id.rl_zhengchang;
      RelativeLayout rlZhengchang = (RelativeLayout) rootView.findViewById(id);
      if (rlZhengchang == null) {
        break missingId;
      }

      // The root is cast here rather than checked, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view exception.
      return new PopupTextPaddingBinding((LinearLayout) rootView, backFlipAnimate, imageJinmi,
          imageKuansong, imageZhengchang, rlJinmi, rlKuansong, rlZhengchang);
    }
    // Runs only after a break; getResourceName expands the stored id to its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
