/*
 * Binds the views of R.layout.fragment_shelf_layout: a RecyclerView, a LinearLayout and a
 * FrameLayout under a LinearLayout root. inflate builds the layout and hands its root to bind,
 * which finds the three children by ID in that order and throws a NullPointerException naming the
 * first one missing, so a returned binding always has all three set.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class FragmentShelfLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragmentBookShelfRecyclerView;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Declared as a plain FrameLayout, so the view with ID toolbar must be a FrameLayout or subclass
   * for the cast in bind to succeed.
   */
  @NonNull
  public final FrameLayout toolbar;

  private FragmentShelfLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragmentBookShelfRecyclerView, @NonNull LinearLayout llSearch,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.fragmentBookShelfRecyclerView = fragmentBookShelfRecyclerView;
    this.llSearch = llSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShelfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShelfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the root is attached afterwards by addView, which needs
    // a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shelf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShelfLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_book_shelf_recycler_view;
      RecyclerView fragmentBookShelfRecyclerView = rootView.findViewById(id);
      if (fragmentBookShelfRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentShelfLayoutBinding((LinearLayout) rootView, fragmentBookShelfRecyclerView,
          llSearch, toolbar);
    }
    // getResourceName gives the package-qualified name, so the message reads as a resource
    // reference instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
