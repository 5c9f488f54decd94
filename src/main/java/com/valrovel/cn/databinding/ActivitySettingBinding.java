/*
 * Exposes the settings screen's views as typed fields: four ConstraintLayout rows, a Switch and
 * two TextViews under a LinearLayout root. inflate turns the activity_setting layout into a view
 * tree and sends it to bind. bind resolves the seven ids in order and builds the object only when
 * none is missing. Otherwise binding stops with a NullPointerException carrying the resource name
 * of the first absent id.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clAbout;

  @NonNull
  public final ConstraintLayout clCache;

  @NonNull
  public final ConstraintLayout clCancellation;

  @NonNull
  public final ConstraintLayout clRecommend;

  /**
   * This is the platform android.widget.Switch, so the layout must declare that class or a
   * subclass of it for the typed lookup to succeed.
   */
  @NonNull
  public final Switch sw;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvLogout;

  /**
   * Private; instances exist only after bind has verified all seven children.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clAbout, @NonNull ConstraintLayout clCache,
      @NonNull ConstraintLayout clCancellation, @NonNull ConstraintLayout clRecommend,
      @NonNull Switch sw, @NonNull TextView tvCacheSize, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.clAbout = clAbout;
    this.clCache = clCache;
    this.clCancellation = clCancellation;
    this.clRecommend = clRecommend;
    this.sw = sw;
    this.tvCacheSize = tvCacheSize;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_about;
      ConstraintLayout clAbout = rootView.findViewById(id);
      if (clAbout == null) {
        break missingId;
      }

      id = R.id.cl_cache;
      ConstraintLayout clCache = rootView.findViewById(id);
      if (clCache == null) {
        break missingId;
      }

      id = R.id.cl_cancellation;
      ConstraintLayout clCancellation = rootView.findViewById(id);
      if (clCancellation == null) {
        break missingId;
      }

      id = R.id.cl_recommend;
      ConstraintLayout clRecommend = rootView.findViewById(id);
      if (clRecommend == null) {
        break missingId;
      }

      // Each findViewById result is cast to the declared type; a view with this id but an
      // unrelated class throws ClassCastException here rather than the missing-view error.
      id = R.id.sw;
      Switch sw = rootView.findViewById(id);
      if (sw == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = rootView.findViewById(id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, clAbout, clCache, clCancellation,
          clRecommend, sw, tvCacheSize, tvLogout);
    }
    // Example: if only tv_logout is missing, the six earlier lookups pass and the message names
    // tv_logout's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
