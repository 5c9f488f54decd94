/*
 * Builds a binding over the inflated fragment_male layout, keeping typed references to thirteen
 * child views and to its SmartRefreshLayout root. It has the same shape as FragmentJxBinding but
 * inflates a different layout resource. The inflate overloads inflate, optionally attach, then
 * delegate to bind. bind resolves the ids one by one and constructs the instance only when none is
 * missing. srf and the private root hold the same reference.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;
import com.valrovel.cn.widget.HorizontalRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMaleBinding implements ViewBinding {
  /**
   * Read through getRoot; bind puts the searched view here, the same object it also stores in srf.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout flFl;

  @NonNull
  public final FrameLayout flPhb;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llNav;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final HorizontalRecyclerView rvBanner;

  /**
   * Filled from the root view by a cast in bind rather than by an id lookup, so it can never be
   * reported as missing.
   */
  @NonNull
  public final SmartRefreshLayout srf;

  @NonNull
  public final TextView tvIntro1;

  @NonNull
  public final TextView tvIntro2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private FragmentMaleBinding(@NonNull SmartRefreshLayout rootView, @NonNull FrameLayout fl,
      @NonNull FrameLayout flFl, @NonNull FrameLayout flPhb, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView ivTop, @NonNull LinearLayout llNav,
      @NonNull RecyclerView rv, @NonNull HorizontalRecyclerView rvBanner,
      @NonNull SmartRefreshLayout srf, @NonNull TextView tvIntro1, @NonNull TextView tvIntro2,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.fl = fl;
    this.flFl = flFl;
    this.flPhb = flPhb;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivTop = ivTop;
    this.llNav = llNav;
    this.rv = rv;
    this.rvBanner = rvBanner;
    this.srf = srf;
    this.tvIntro1 = tvIntro1;
    this.tvIntro2 = tvIntro2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    // Gives back the view handed to bind, the layout root when the binding came from inflate.
    return rootView;
  }

  @NonNull
  public static FragmentMaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params from a parent are not applied and the root is left
    // unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false on the inflater; the addView below does the attaching, and it needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaleBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block, and the last tried id is reported.
    int id;
    // Ids are tried in the listed order and the first miss ends the search: with everything
    // through ll_nav present but rv absent, id equals R.id.rv when control leaves the block.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.fl_fl;
      FrameLayout flFl = rootView.findViewById(id);
      if (flFl == null) {
        break missingId;
      }

      id = R.id.fl_phb;
      FrameLayout flPhb = rootView.findViewById(id);
      if (flPhb == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_nav;
      LinearLayout llNav = rootView.findViewById(id);
      if (llNav == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_banner;
      HorizontalRecyclerView rvBanner = rootView.findViewById(id);
      if (rvBanner == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps R.id.rv_banner; if the root is not a
      // SmartRefreshLayout the cast throws ClassCastException rather than the missing-view error.
      SmartRefreshLayout srf = (SmartRefreshLayout) rootView;

      id = R.id.tv_intro1;
      TextView tvIntro1 = rootView.findViewById(id);
      if (tvIntro1 == null) {
        break missingId;
      }

      id = R.id.tv_intro2;
      TextView tvIntro2 = rootView.findViewById(id);
      if (tvIntro2 == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root is passed both as the private root and as srf, so the two fields always point at
      // one object.
      return new FragmentMaleBinding((SmartRefreshLayout) rootView, fl, flFl, flPhb, iv1, iv2,
          ivTop, llNav, rv, rvBanner, srf, tvIntro1, tvIntro2, tvTitle1, tvTitle2);
    }
    // getResourceName maps the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
