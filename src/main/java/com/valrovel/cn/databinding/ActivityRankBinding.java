/*
 * Binds the rank layout, whose root is a NestedScrollView holding two required RecyclerViews, rv
 * and rv1. inflate builds the tree and hands it to bind. bind finds both views by id and throws on
 * the first one missing, naming its resource.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ActivityRankBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * rv and rv1 come from distinct ids, and since both are RecyclerViews the constructor's argument
   * order alone decides which field gets which list.
   */
  @NonNull
  public final RecyclerView rv1;

  private ActivityRankBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView rv,
      @NonNull RecyclerView rv1) {
    this.rootView = rootView;
    this.rv = rv;
    this.rv1 = rv1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If rv is present but rv1 is not, id holds rv1 when the block breaks, so the message names
    // rv1.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = rootView.findViewById(id);
      if (rv1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new ActivityRankBinding((NestedScrollView) rootView, rv, rv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
