/*
 * Binds the activity_fx layout, whose root is a SmartRefreshLayout holding a RecyclerView with id
 * rv. inflate inflates the view without attaching it, adds the root to the parent only when asked,
 * then calls bind. bind looks up rv and wraps the root; srf and the root are the same view. If rv
 * is absent, bind throws NullPointerException naming the resource.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityFxBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srf;

  private ActivityFxBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout srf) {
    this.rootView = rootView;
    this.rv = rv;
    this.srf = srf;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fx, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFxBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // srf comes from casting the root rather than from a lookup, so it can never be missing; a
      // root of any other type throws ClassCastException.
      SmartRefreshLayout srf = (SmartRefreshLayout) rootView;

      return new ActivityFxBinding((SmartRefreshLayout) rootView, rv, srf);
    }
    // Reached only through the break, so id still holds R.id.rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
