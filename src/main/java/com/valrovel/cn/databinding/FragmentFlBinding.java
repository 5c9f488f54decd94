/*
 * Binds the fragment_fl layout: a SmartRefreshLayout root with two ConstraintLayouts, three
 * RecyclerViews and four TextViews. Creation runs through inflate into bind. bind resolves nine
 * ids in order, takes srf straight from the root, and throws naming the first absent id. A
 * successful binding keeps every view in a final field, and root and srf point at the same object.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** A view binding for the {@code fragment_fl.xml} layout resource. */
public final class FragmentFlBinding implements ViewBinding {
  /**
   * getRoot returns this; srf holds the identical reference.
   */
  @NonNull private final SmartRefreshLayout root;

  @NonNull public final ConstraintLayout clFemale;

  @NonNull public final ConstraintLayout clMale;

  @NonNull public final RecyclerView rv;

  @NonNull public final RecyclerView rvStatus;

  @NonNull public final RecyclerView rvTab;

  /**
   * Set in bind by casting rootView, never found by id.
   */
  @NonNull public final SmartRefreshLayout srf;

  @NonNull public final TextView tvBottom;

  @NonNull public final TextView tvFemale;

  @NonNull public final TextView tvMale;

  @NonNull public final TextView tvStatus;

  private FragmentFlBinding(@NonNull SmartRefreshLayout root, @NonNull ConstraintLayout clFemale,
      @NonNull ConstraintLayout clMale, @NonNull RecyclerView rv, @NonNull RecyclerView rvStatus,
      @NonNull RecyclerView rvTab, @NonNull SmartRefreshLayout srf, @NonNull TextView tvBottom,
      @NonNull TextView tvFemale, @NonNull TextView tvMale, @NonNull TextView tvStatus) {
    this.root = root;
    this.clFemale = clFemale;
    this.clMale = clMale;
    this.rv = rv;
    this.rvStatus = rvStatus;
    this.rvTab = rvTab;
    this.srf = srf;
    this.tvBottom = tvBottom;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params for the
    // root, and addView does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_fl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_female;
      // The found view is cast on assignment, so a cl_female view that is not a ConstraintLayout
      // throws ClassCastException instead of being reported as missing.
      ConstraintLayout clFemale = rootView.findViewById(id);
      if (clFemale == null) {
        break missingId;
      }

      id = R.id.cl_male;
      ConstraintLayout clMale = rootView.findViewById(id);
      if (clMale == null) {
        break missingId;
      }

      // The search covers only this rootView's subtree, so ids such as rv and tv_status that other
      // bindings also use resolve to the views of this layout alone.
      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_status;
      RecyclerView rvStatus = rootView.findViewById(id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = rootView.findViewById(id);
      if (rvTab == null) {
        break missingId;
      }

      // The cast does not touch id, so a root that is not a SmartRefreshLayout throws
      // ClassCastException before the four text views are checked.
      SmartRefreshLayout srf = (SmartRefreshLayout) rootView;

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = rootView.findViewById(id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = rootView.findViewById(id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The second cast of rootView gives the same object already stored in srf.
      return new FragmentFlBinding((SmartRefreshLayout) rootView, clFemale, clMale, rv, rvStatus,
          rvTab, srf, tvBottom, tvFemale, tvMale, tvStatus);
    }
    // For example, if cl_female, cl_male and rv are found but rv_status is not, id is
    // R.id.rv_status here, and rv_tab and the four text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
