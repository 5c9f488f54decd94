/*
 * Binds the activity_comment_histroy layout, whose root is a SmartRefreshLayout holding a
 * RecyclerView with id rv. inflate builds the view tree and passes it to bind. bind looks up rv
 * and, if it is absent, throws with the resource name of that id.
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

public final class ActivityCommentHistroyBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * srf and getRoot() return the same object, because bind stores the root view in both fields.
   */
  @NonNull
  public final SmartRefreshLayout srf;

  private ActivityCommentHistroyBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rv, @NonNull SmartRefreshLayout srf) {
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
  public static ActivityCommentHistroyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentHistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given here only for layout params. When attachToParent is true, parent must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_comment_histroy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentHistroyBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // No lookup by id happens here, because the root itself is cast, so a root of any other type
      // throws ClassCastException.
      SmartRefreshLayout srf = (SmartRefreshLayout) rootView;

      return new ActivityCommentHistroyBinding((SmartRefreshLayout) rootView, rv, srf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
