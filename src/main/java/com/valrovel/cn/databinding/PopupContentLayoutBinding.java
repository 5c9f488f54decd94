/*
 * Binds the popup_content_layout layout into typed references: a LinearLayout root holding a
 * RelativeLayout, an ImageView, two RecyclerViews, a Material TabLayout and a TextView. inflate
 * builds the tree and passes its root to bind, which looks the children up by id and also stores
 * the root as popContentLinearLayout. Lookup stops at the first absent child and bind throws
 * naming it, so a returned binding has every field set.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.valrovel.cn.R;

public final class PopupContentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bookContentRl;

  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final LinearLayout popContentLinearLayout;

  @NonNull
  public final RecyclerView popContentsRecycleView;

  @NonNull
  public final RecyclerView popLabelRecycleView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvBookName;

  private PopupContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bookContentRl, @NonNull ImageView ivIndex,
      @NonNull LinearLayout popContentLinearLayout, @NonNull RecyclerView popContentsRecycleView,
      @NonNull RecyclerView popLabelRecycleView, @NonNull TabLayout tablayout,
      @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.bookContentRl = bookContentRl;
    this.ivIndex = ivIndex;
    this.popContentLinearLayout = popContentLinearLayout;
    this.popContentsRecycleView = popContentsRecycleView;
    this.popLabelRecycleView = popLabelRecycleView;
    this.tablayout = tablayout;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; true here would make inflate return the parent
    // rather than the layout root that bind expects.
    View root = inflater.inflate(R.layout.popup_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupContentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block and its id is reported.
    int id;
    missingId: {
      id = R.id.book_content_rl;
      RelativeLayout bookContentRl = rootView.findViewById(id);
      if (bookContentRl == null) {
        break missingId;
      }

      id = R.id.iv_index;
      ImageView ivIndex = rootView.findViewById(id);
      if (ivIndex == null) {
        break missingId;
      }

      // popContentLinearLayout is the root itself, cast between lookups: a root that is not a
      // LinearLayout throws ClassCastException only after book_content_rl and iv_index are found,
      // and before the recycler lookups.
      LinearLayout popContentLinearLayout = (LinearLayout) rootView;

      // pop_contents_recycle_view is checked before pop_label_recycle_view, so when both are
      // absent the error names the first.
      id = R.id.pop_contents_recycle_view;
      RecyclerView popContentsRecycleView = rootView.findViewById(id);
      if (popContentsRecycleView == null) {
        break missingId;
      }

      id = R.id.pop_label_recycle_view;
      RecyclerView popLabelRecycleView = rootView.findViewById(id);
      if (popLabelRecycleView == null) {
        break missingId;
      }

      id = R.id.tablayout;
      // findViewById is generic, so its result is cast to TabLayout on assignment; a view with
      // this id of another type throws ClassCastException instead of being reported as missing.
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      return new PopupContentLayoutBinding((LinearLayout) rootView, bookContentRl, ivIndex,
          popContentLinearLayout, popContentsRecycleView, popLabelRecycleView, tablayout,
          tvBookName);
    }
    // The message carries the full resource name, such as package:id/tablayout when only the tab
    // layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
