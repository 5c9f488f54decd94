/*
 * Binds the popup_font_layout layout: a LinearLayout root with ten children, four ImageViews,
 * three RelativeLayouts and three TextViews, found by id in bind and held in final fields. Both
 * inflate methods build the tree from the layout and pass its root to bind. bind either returns a
 * binding with every field set or throws a NullPointerException naming the first child it could
 * not find.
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
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class PopupFontLayoutBinding implements ViewBinding {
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

  @NonNull
  public final TextView textHksn;

  @NonNull
  public final TextView textHwzs;

  @NonNull
  public final TextView textSystem;

  /**
   * Only bind reaches this private constructor, and only with ten non-null children, so the
   * NonNull markers on the fields hold for every instance.
   */
  private PopupFontLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backFlipAnimate, @NonNull ImageView imageJinmi,
      @NonNull ImageView imageKuansong, @NonNull ImageView imageZhengchang,
      @NonNull RelativeLayout rlJinmi, @NonNull RelativeLayout rlKuansong,
      @NonNull RelativeLayout rlZhengchang, @NonNull TextView textHksn,
      @NonNull TextView textHwzs, @NonNull TextView textSystem) {
    this.rootView = rootView;
    this.backFlipAnimate = backFlipAnimate;
    this.imageJinmi = imageJinmi;
    this.imageKuansong = imageKuansong;
    this.imageZhengchang = imageZhengchang;
    this.rlJinmi = rlJinmi;
    this.rlKuansong = rlKuansong;
    this.rlZhengchang = rlZhengchang;
    this.textHksn = textHksn;
    this.textHwzs = textHwzs;
    this.textSystem = textSystem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFontLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFontLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is a separate step so the returned view
    // stays the layout root that bind expects, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_font_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFontLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block and its id is reported.
    int id;
    missingId: {
      // R.id constants are shared across the app, but findViewById searches only from rootView
      // down, so back_flip_animate resolves to this layout's view even if other layouts use the
      // same id.
      id = R.id.back_flip_animate;
      ImageView backFlipAnimate = rootView.findViewById(id);
      if (backFlipAnimate == null) {
        break missingId;
      }

      // The ten checks run in the order the fields are declared; if image_kuansong and text_system
      // are both absent, the error names image_kuansong.
      id = R.id.image_jinmi;
      ImageView imageJinmi = rootView.findViewById(id);
      if (imageJinmi == null) {
        break missingId;
      }

      id = R.id.image_kuansong;
      ImageView imageKuansong = rootView.findViewById(id);
      if (imageKuansong == null) {
        break missingId;
      }

      id = R.id.image_zhengchang;
      ImageView imageZhengchang = rootView.findViewById(id);
      if (imageZhengchang == null) {
        break missingId;
      }

      id = R.id.rl_jinmi;
      RelativeLayout rlJinmi = rootView.findViewById(id);
      if (rlJinmi == null) {
        break missingId;
      }

      id = R.id.rl_kuansong;
      RelativeLayout rlKuansong = rootView.findViewById(id);
      if (rlKuansong == null) {
        break missingId;
      }

      id = R.id.rl_zhengchang;
      RelativeLayout rlZhengchang = rootView.findViewById(id);
      if (rlZhengchang == null) {
        break missingId;
      }

      id = R.id.text_hksn;
      TextView textHksn = rootView.findViewById(id);
      if (textHksn == null) {
        break missingId;
      }

      id = R.id.text_hwzs;
      TextView textHwzs = rootView.findViewById(id);
      if (textHwzs == null) {
        break missingId;
      }

      id = R.id.text_system;
      TextView textSystem = rootView.findViewById(id);
      if (textSystem == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a root that is not a LinearLayout
      // surfaces as ClassCastException, not as a missing id.
      return new PopupFontLayoutBinding((LinearLayout) rootView, backFlipAnimate, imageJinmi,
          imageKuansong, imageZhengchang, rlJinmi, rlKuansong, rlZhengchang, textHksn, textHwzs,
          textSystem);
    }
    // The message uses the full resource name, so an absent text_hwzs gives one ending in
    // :id/text_hwzs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
