/*
 * Collects the shelf-manager screen's root and five child views into one object of typed fields.
 * Either inflate overload builds the view tree from the layout and passes its root to bind. bind
 * looks up the children by id in a fixed order and builds the object only when every one is found;
 * otherwise it throws an exception naming the missing id.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ActivityShelfManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout llDelAll;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvSelectAll;

  private ActivityShelfManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull LinearLayout llDelAll,
      @NonNull RecyclerView recycleView, @NonNull TextView tvDel, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.llDelAll = llDelAll;
    this.recycleView = recycleView;
    this.tvDel = tvDel;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShelfManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: a null parent means the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShelfManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters;
    // attaching happens by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_shelf_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShelfManagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if bottom_bar, ll_del_all and recycle_view are found but tv_del is not, id still
    // holds R.id.tv_del at the break, and tv_select_all is never searched.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.ll_del_all;
      LinearLayout llDelAll = rootView.findViewById(id);
      if (llDelAll == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new ActivityShelfManagerBinding((RelativeLayout) rootView, bottomBar, llDelAll,
          recycleView, tvDel, tvSelectAll);
    }
    // getResourceName gives the id's package:type/entry name, so the message is readable rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
