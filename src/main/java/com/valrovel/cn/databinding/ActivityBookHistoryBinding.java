/*
 * Binds the activity_book_history layout, whose root is a SmartRefreshLayout that wraps a list, a
 * bottom bar and delete controls. inflate hands the new root to bind. bind looks up four children
 * by id in turn and throws on the first one missing. The srf field and getRoot refer to the same
 * root object.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityBookHistoryBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout llDelAll;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView tvDel;

  private ActivityBookHistoryBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull LinearLayout llDelAll,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout srf, @NonNull TextView tvDel) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.llDelAll = llDelAll;
    this.recycleView = recycleView;
    this.srf = srf;
    this.tvDel = tvDel;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. If attachToParent is true the root is added by hand, so parent
    // must be non-null then.
    View root = inflater.inflate(R.layout.activity_book_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so a break reports exactly the view that was not
    // found. Later views are not searched.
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

      // srf needs no lookup because it is the root, cast to SmartRefreshLayout. A root of another
      // type throws ClassCastException.
      SmartRefreshLayout srf = (SmartRefreshLayout) rootView;

      // tv_del is looked up after the root cast. A wrong root type fails before a missing tv_del
      // is ever reported.
      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      return new ActivityBookHistoryBinding((SmartRefreshLayout) rootView, bottomBar, llDelAll,
          recycleView, srf, tvDel);
    }
    // Only a break reaches here; the id's resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
