/*
 * Binds a status tab item: a FrameLayout root with a name text view and a plain view. inflate
 * inflates the layout and hands the root to bind. bind looks up both children by id and throws
 * naming whichever is missing first.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ItemFlStatusTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view;

  private ItemFlStatusTabBinding(@NonNull FrameLayout rootView, @NonNull TextView tvName,
      @NonNull View view) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlStatusTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlStatusTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. With attachToParent true, a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_fl_status_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlStatusTabBinding bind(@NonNull View rootView) {
    // id holds the id being checked, so a break reports exactly that child.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast is applied, so any View subclass under this id is accepted.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The FrameLayout cast of the root comes last and throws ClassCastException if the root is
      // another layout type.
      return new ItemFlStatusTabBinding((FrameLayout) rootView, tvName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
