/*
 * Wraps the popup_setting_layout view tree and exposes its seek bar, buttons, image views, text
 * views and LinearLayout containers as typed final fields. An instance comes from inflate, which
 * inflates the layout and optionally adds it to a parent, or from bind on a tree the caller
 * already holds; inflate always delegates to bind. bind resolves every child by id in a fixed
 * order and throws on the first one missing, so callers can use every field without null checks.
 * The root is reachable both through getRoot and through settingPopCardView, which refer to the
 * same view.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class PopupSettingLayoutBinding implements ViewBinding {
  /**
   * Holds whatever view bind received, cast to LinearLayout; getRoot returns it and
   * settingPopCardView is the same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final Button eyeBtn;

  @NonNull
  public final Button flipCoverBtn;

  @NonNull
  public final Button flipNoEffectBtn;

  @NonNull
  public final Button flipPageLikeBtn;

  @NonNull
  public final ImageView ivBrightness;

  @NonNull
  public final ImageView ivColor1;

  @NonNull
  public final ImageView ivColor2;

  @NonNull
  public final ImageView ivColor3;

  @NonNull
  public final ImageView ivColor4;

  @NonNull
  public final LinearLayout llBraghtness;

  @NonNull
  public final LinearLayout llChangeTextStyle;

  @NonNull
  public final Button nightBtn;

  @NonNull
  public final Button oldTimeBtn;

  @NonNull
  public final LinearLayout settingAnimate;

  @NonNull
  public final LinearLayout settingEyecare;

  @NonNull
  public final ImageView settingIv1;

  @NonNull
  public final ImageView settingIv2;

  @NonNull
  public final ImageView settingIv3;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot always return
   * the same object.
   */
  @NonNull
  public final LinearLayout settingPopCardView;

  @NonNull
  public final LinearLayout settingTextJia;

  @NonNull
  public final LinearLayout settingTextJian;

  @NonNull
  public final LinearLayout settingTextPadding;

  @NonNull
  public final TextView settingTextSize;

  @NonNull
  public final TextView settingTv1;

  @NonNull
  public final TextView settingTv2;

  @NonNull
  public final TextView settingTv3;

  @NonNull
  public final Button usualBtn;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling this.
   */
  private PopupSettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar brightnessSeekBar, @NonNull Button eyeBtn, @NonNull Button flipCoverBtn,
      @NonNull Button flipNoEffectBtn, @NonNull Button flipPageLikeBtn,
      @NonNull ImageView ivBrightness, @NonNull ImageView ivColor1, @NonNull ImageView ivColor2,
      @NonNull ImageView ivColor3, @NonNull ImageView ivColor4, @NonNull LinearLayout llBraghtness,
      @NonNull LinearLayout llChangeTextStyle, @NonNull Button nightBtn,
      @NonNull Button oldTimeBtn, @NonNull LinearLayout settingAnimate,
      @NonNull LinearLayout settingEyecare, @NonNull ImageView settingIv1,
      @NonNull ImageView settingIv2, @NonNull ImageView settingIv3,
      @NonNull LinearLayout settingPopCardView, @NonNull LinearLayout settingTextJia,
      @NonNull LinearLayout settingTextJian, @NonNull LinearLayout settingTextPadding,
      @NonNull TextView settingTextSize, @NonNull TextView settingTv1, @NonNull TextView settingTv2,
      @NonNull TextView settingTv3, @NonNull Button usualBtn) {
    this.rootView = rootView;
    this.brightnessSeekBar = brightnessSeekBar;
    this.eyeBtn = eyeBtn;
    this.flipCoverBtn = flipCoverBtn;
    this.flipNoEffectBtn = flipNoEffectBtn;
    this.flipPageLikeBtn = flipPageLikeBtn;
    this.ivBrightness = ivBrightness;
    this.ivColor1 = ivColor1;
    this.ivColor2 = ivColor2;
    this.ivColor3 = ivColor3;
    this.ivColor4 = ivColor4;
    this.llBraghtness = llBraghtness;
    this.llChangeTextStyle = llChangeTextStyle;
    this.nightBtn = nightBtn;
    this.oldTimeBtn = oldTimeBtn;
    this.settingAnimate = settingAnimate;
    this.settingEyecare = settingEyecare;
    this.settingIv1 = settingIv1;
    this.settingIv2 = settingIv2;
    this.settingIv3 = settingIv3;
    this.settingPopCardView = settingPopCardView;
    this.settingTextJia = settingTextJia;
    this.settingTextJian = settingTextJian;
    this.settingTextPadding = settingTextPadding;
    this.settingTextSize = settingTextSize;
    this.settingTv1 = settingTv1;
    this.settingTv2 = settingTv2;
    this.settingTv3 = settingTv3;
    this.usualBtn = usualBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached;
    // the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent is used only to build layout params,
    // and the manual addView below does the attaching, which requires parent to be non-null when
    // the flag is true.
    View root = inflater.inflate(R.layout.popup_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSettingLayoutBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so after a break it identifies
    // exactly the view that was missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so when several views are absent
      // only the earliest is reported; for example, with both eye_btn and usual_btn missing the
      // exception names eye_btn.
      id = R.id.brightness_seek_bar;
      // findViewById searches rootView and all its descendants; a view found with the right id but
      // the wrong class fails at this cast with ClassCastException rather than with the
      // missing-view exception.
      SeekBar brightnessSeekBar = (SeekBar) rootView.findViewById(id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.eye_btn;
      Button eyeBtn = (Button) rootView.findViewById(id);
      if (eyeBtn == null) {
        break missingId;
      }

      id = R.id.flip_cover_btn;
      Button flipCoverBtn = (Button) rootView.findViewById(id);
      if (flipCoverBtn == null) {
        break missingId;
      }

      id = R.id.flip_no_effect_btn;
      Button flipNoEffectBtn = (Button) rootView.findViewById(id);
      if (flipNoEffectBtn == null) {
        break missingId;
      }

      id = R.id.flip_page_like_btn;
      Button flipPageLikeBtn = (Button) rootView.findViewById(id);
      if (flipPageLikeBtn == null) {
        break missingId;
      }

      id = R.id.iv_brightness;
      ImageView ivBrightness = (ImageView) rootView.findViewById(id);
      if (ivBrightness == null) {
        break missingId;
      }

      id = R.id.iv_color1;
      ImageView ivColor1 = (ImageView) rootView.findViewById(id);
      if (ivColor1 == null) {
        break missingId;
      }

      id = R.id.iv_color2;
      ImageView ivColor2 = (ImageView) rootView.findViewById(id);
      if (ivColor2 == null) {
        break missingId;
      }

      id = R.id.iv_color3;
      ImageView ivColor3 = (ImageView) rootView.findViewById(id);
      if (ivColor3 == null) {
        break missingId;
      }

      id = R.id.iv_color4;
      ImageView ivColor4 = (ImageView) rootView.findViewById(id);
      if (ivColor4 == null) {
        break missingId;
      }

      id = R.id.ll_braghtness;
      LinearLayout llBraghtness = (LinearLayout) rootView.findViewById(id);
      if (llBraghtness == null) {
        break missingId;
      }

      id = R.id.ll_change_text_style;
      LinearLayout llChangeTextStyle = (LinearLayout) rootView.findViewById(id);
      if (llChangeTextStyle == null) {
        break missingId;
      }

      id = R.id.night_btn;
      Button nightBtn = (Button) rootView.findViewById(id);
      if (nightBtn == null) {
        break missingId;
      }

      id = R.id.old_time_btn;
      Button oldTimeBtn = (Button) rootView.findViewById(id);
      if (oldTimeBtn == null) {
        break missingId;
      }

      id = R.id.setting_animate;
      LinearLayout settingAnimate = (LinearLayout) rootView.findViewById(id);
      if (settingAnimate == null) {
        break missingId;
      }

      id = R.id.setting_eyecare;
      LinearLayout settingEyecare = (LinearLayout) rootView.findViewById(id);
      if (settingEyecare == null) {
        break missingId;
      }

      id = R.id.setting_iv1;
      ImageView settingIv1 = (ImageView) rootView.findViewById(id);
      if (settingIv1 == null) {
        break missingId;
      }

      id = R.id.setting_iv2;
      ImageView settingIv2 = (ImageView) rootView.findViewById(id);
      if (settingIv2 == null) {
        break missingId;
      }

      id = R.id.setting_iv3;
      ImageView settingIv3 = (ImageView) rootView.findViewById(id);
      if (settingIv3 == null) {
        break missingId;
      }

      // The root stands in for settingPopCardView without a lookup or null check, so its placement
      // in this sequence never causes a break.
      LinearLayout settingPopCardView = (LinearLayout) rootView;

      id = R.id.setting_text_jia;
      LinearLayout settingTextJia = (LinearLayout) rootView.findViewById(id);
      if (settingTextJia == null) {
        break missingId;
      }

      id = R.id.setting_text_jian;
      LinearLayout settingTextJian = (LinearLayout) rootView.findViewById(id);
      if (settingTextJian == null) {
        break missingId;
      }

      id = R.id.setting_text_padding;
      LinearLayout settingTextPadding = (LinearLayout) rootView.findViewById(id);
      if (settingTextPadding == null) {
        break missingId;
      }

      id = R.id.setting_text_size;
      TextView settingTextSize = (TextView) rootView.findViewById(id);
      if (settingTextSize == null) {
        break missingId;
      }

      id = R.id.setting_tv1;
      TextView settingTv1 = (TextView) rootView.findViewById(id);
      if (settingTv1 == null) {
        break missingId;
      }

      id = R.id.setting_tv2;
      TextView settingTv2 = (TextView) rootView.findViewById(id);
      if (settingTv2 == null) {
        break missingId;
      }

      id = R.id.setting_tv3;
      TextView settingTv3 = (TextView) rootView.findViewById(id);
      if (settingTv3 == null) {
        break missingId;
      }

      id = R.id.usual_btn;
      Button usualBtn = (Button) rootView.findViewById(id);
      if (usualBtn == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; several share a type (nine
      // LinearLayouts, seven Buttons, seven ImageViews), so swapping two of them would still
      // compile but bind the wrong views.
      return new PopupSettingLayoutBinding((LinearLayout) rootView, brightnessSeekBar, eyeBtn,
          flipCoverBtn, flipNoEffectBtn, flipPageLikeBtn, ivBrightness, ivColor1, ivColor2,
          ivColor3, ivColor4, llBraghtness, llChangeTextStyle, nightBtn, oldTimeBtn,
          settingAnimate, settingEyecare, settingIv1, settingIv2, settingIv3, settingPopCardView,
          settingTextJia, settingTextJian, settingTextPadding, settingTextSize, settingTv1,
          settingTv2, settingTv3, usualBtn);
    }
    // Reached only through a break; getResourceName turns the stored id into its full
    // package:type/entry name so the message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
