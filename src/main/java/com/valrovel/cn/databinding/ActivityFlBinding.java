/*
 * Wraps the activity_fl layout, whose root is a FrameLayout that is also exposed as the field fl.
 * inflate builds the view tree and calls bind. bind looks up no children; it only checks the root
 * and casts it.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ActivityFlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fl;

  private ActivityFlBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fl) {
    this.rootView = rootView;
    this.fl = fl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlBinding bind(@NonNull View rootView) {
    // Casting null would succeed without error, so this check is what stops a binding with a null
    // root and a null fl. A root that is not a FrameLayout still fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout fl = (FrameLayout) rootView;

    return new ActivityFlBinding((FrameLayout) rootView, fl);
  }
}
