/*
 * Binds the fragment_book_store layout: a root LinearLayout holding a search image, a top
 * LinearLayout, a tab RecyclerView and a NoScrollViewPager. Both inflate overloads funnel into
 * bind, which resolves the four ids in order. It throws an exception naming the first id not found
 * under the root, or returns a binding whose fields never change.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;
import com.valrovel.cn.widget.NoScrollViewPager;

/** A view binding for the {@code fragment_book_store.xml} layout resource. */
public final class FragmentBookStoreBinding implements ViewBinding {
  @NonNull private final LinearLayout root;

  @NonNull public final ImageView ivSearch;

  /**
   * A child found by id under root, separate from root even though both are LinearLayouts.
   */
  @NonNull public final LinearLayout llTop;

  @NonNull public final RecyclerView rvTab;

  @NonNull public final NoScrollViewPager vp;

  private FragmentBookStoreBinding(@NonNull LinearLayout root, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rvTab, @NonNull NoScrollViewPager vp) {
    this.root = root;
    this.ivSearch = ivSearch;
    this.llTop = llTop;
    this.rvTab = rvTab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBookStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params for the
    // root, and addView does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_book_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = rootView.findViewById(id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.vp;
      // Assignment casts the found view to NoScrollViewPager, so a view with this id of another
      // class throws ClassCastException rather than reaching the missing-view message.
      NoScrollViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new FragmentBookStoreBinding((LinearLayout) rootView, ivSearch, llTop, rvTab, vp);
    }
    // For example, if iv_search and ll_top are found but rv_tab is not, id is R.id.rv_tab here,
    // the message names it, and vp is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
