/*
 * Binds the rank detail layout, whose root is itself a SmartRefreshLayout wrapping one required
 * RecyclerView, rv. inflate builds the tree and hands it to bind. bind looks up only rv by id,
 * reuses the root as the srf field, and throws naming rv if it is missing.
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

public final class ActivityRankDetailBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * srf is the same object as rootView, so getRoot() and srf both return that SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout srf;

  private ActivityRankDetailBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rv,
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
  public static ActivityRankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view, which bind then casts. Attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_rank_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Only the rv lookup can break out of this block, so the reported id is always rv.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // No lookup is needed because the root is the refresh layout. If the root is another class,
      // this cast throws ClassCastException before the binding is built.
      SmartRefreshLayout srf = (SmartRefreshLayout) rootView;

      return new ActivityRankDetailBinding((SmartRefreshLayout) rootView, rv, srf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
