/*
 * Wraps the popup_label_layout view tree and gives callers typed references to its clear button,
 * its recycler view and its LinearLayout root. Both inflate overloads end in bind, which resolves
 * each child by id and throws if one is absent, so a returned instance never holds a null view.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valrovel.cn.R;

public final class PopupLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton popLabelClear;

  @NonNull
  public final LinearLayout popLabelLinearLayout;

  @NonNull
  public final RecyclerView popLabelRecycleView;

  private PopupLabelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton popLabelClear, @NonNull LinearLayout popLabelLinearLayout,
      @NonNull RecyclerView popLabelRecycleView) {
    this.rootView = rootView;
    this.popLabelClear = popLabelClear;
    this.popLabelLinearLayout = popLabelLinearLayout;
    this.popLabelRecycleView = popLabelRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; attaching is done
    // below, and a true flag needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.popup_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLabelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the view that was not found, and
    // the message below names that view.
    missingId: {
      id = R.id.pop_label_clear;
      FloatingActionButton popLabelClear = (FloatingActionButton) rootView.findViewById(id);
      if (popLabelClear == null) {
        break missingId;
      }

      // The root doubles as popLabelLinearLayout, so it needs no lookup, but the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout popLabelLinearLayout = (LinearLayout) rootView;

      id = R.id.pop_label_recycle_view;
      RecyclerView popLabelRecycleView = (RecyclerView) rootView.findViewById(id);
      if (popLabelRecycleView == null) {
        break missingId;
      }

      return new PopupLabelLayoutBinding((LinearLayout) rootView, popLabelClear,
          popLabelLinearLayout, popLabelRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
