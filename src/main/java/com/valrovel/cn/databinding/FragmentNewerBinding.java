/*
 * Binds the views of R.layout.fragment_newer: inflate builds the layout and passes its root to
 * bind, which finds five children by ID in order and throws a NullPointerException naming the
 * first missing ID. The root itself must be a SmartRefreshLayout, because it is both returned by
 * getRoot and stored as srf.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.flyco.tablayout.SlidingTabLayout;
import com.valrovel.cn.R;
import com.valrovel.cn.widget.HorizontalRecyclerView;
import com.valrovel.cn.widget.MyViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentNewerBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final HorizontalRecyclerView rvBanner;

  /**
   * The same object as rootView, not a separate child; bind takes it from the root instead of
   * looking it up.
   */
  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final SlidingTabLayout tab;

  @NonNull
  public final MyViewPager vp;

  private FragmentNewerBinding(@NonNull SmartRefreshLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageView ivTop, @NonNull HorizontalRecyclerView rvBanner,
      @NonNull SmartRefreshLayout srf, @NonNull SlidingTabLayout tab, @NonNull MyViewPager vp) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivTop = ivTop;
    this.rvBanner = rvBanner;
    this.srf = srf;
    this.tab = tab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; addView attaches it
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_newer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv_banner;
      HorizontalRecyclerView rvBanner = rootView.findViewById(id);
      if (rvBanner == null) {
        break missingId;
      }

      // No lookup or null check: the root is the refresh layout, so this step can fail only with a
      // ClassCastException, never with the missing-ID error. id still holds rv_banner here, which
      // the next lookup overwrites.
      SmartRefreshLayout srf = (SmartRefreshLayout) rootView;

      id = R.id.tab;
      SlidingTabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.vp;
      MyViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      return new FragmentNewerBinding((SmartRefreshLayout) rootView, fl, ivTop, rvBanner, srf, tab,
          vp);
    }
    // Turns the last assigned ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
