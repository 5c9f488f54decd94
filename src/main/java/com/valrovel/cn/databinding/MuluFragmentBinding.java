/*
 * Wraps the mulu_fragment layout and exposes only its RelativeLayout root; bind makes no id
 * lookups, so callers must find any child views themselves.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class MuluFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MuluFragmentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MuluFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MuluFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mulu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MuluFragmentBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would yield a binding whose getRoot
    // returns null; here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MuluFragmentBinding((RelativeLayout) rootView);
  }
}
