/*
 * Wraps the layout_no_data layout, whose root is also the only bound view: inflate builds the tree
 * and bind stores that root twice, as rootView and as llNoData. No child lookups are made, so bind
 * fails only on a null root or one that is not a LinearLayout.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  private LayoutNoDataBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoData) {
    this.rootView = rootView;
    this.llNoData = llNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llNoData and rootView are one object, so changes through either reference reach the same
    // view.
    LinearLayout llNoData = (LinearLayout) rootView;

    return new LayoutNoDataBinding((LinearLayout) rootView, llNoData);
  }
}
