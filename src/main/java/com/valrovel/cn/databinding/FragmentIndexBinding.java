/*
 * Binds the fragment_index layout: a root LinearLayout containing a contents RecyclerView, an
 * index image and a status text view. The inflate overloads create the root without attaching it,
 * add it to the parent on request, and pass it to bind. bind looks up the three ids in order and
 * throws an exception naming the first one that is missing.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

/** A view binding for the {@code fragment_index.xml} layout resource. */
public final class FragmentIndexBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, and the value getRoot returns.
   */
  @NonNull private final LinearLayout root;

  @NonNull public final RecyclerView indexContentsRecycleView;

  @NonNull public final ImageView ivIndex;

  @NonNull public final TextView tvStatus;

  private FragmentIndexBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView indexContentsRecycleView, @NonNull ImageView ivIndex,
      @NonNull TextView tvStatus) {
    this.root = root;
    this.indexContentsRecycleView = indexContentsRecycleView;
    this.ivIndex = ivIndex;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params for the
    // root, and addView does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.index_contents_recycle_view;
      RecyclerView indexContentsRecycleView = rootView.findViewById(id);
      if (indexContentsRecycleView == null) {
        break missingId;
      }

      id = R.id.iv_index;
      ImageView ivIndex = rootView.findViewById(id);
      if (ivIndex == null) {
        break missingId;
      }

      // Searched only under this rootView, so a view with the same id in another inflated layout
      // is never picked up.
      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed; the LinearLayout cast of the root is the
      // last check made.
      return new FragmentIndexBinding((LinearLayout) rootView, indexContentsRecycleView, ivIndex,
          tvStatus);
    }
    // For example, if index_contents_recycle_view is found and iv_index is not, id is
    // R.id.iv_index, the message names it, and tv_status is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
