/*
 * Binds the fragment_female layout, whose root is a SmartRefreshLayout, to three frame layouts,
 * three image views, a nav LinearLayout, two RecyclerViews and four text views. bind looks up
 * twelve ids in a fixed order. srf is not looked up but is the root itself, so root and srf always
 * refer to the same object. The first id that is not found ends the block, and the method throws
 * with that id's resource name; otherwise the constructor stores every view as a final field.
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

/** A view binding for the {@code fragment_female.xml} layout resource. */
public final class FragmentFemaleBinding implements ViewBinding {
  /**
   * getRoot returns this field, which is the same object as srf.
   */
  @NonNull private final SmartRefreshLayout root;

  @NonNull public final FrameLayout fl;

  @NonNull public final FrameLayout flFl;

  @NonNull public final FrameLayout flPhb;

  @NonNull public final ImageView iv1;

  @NonNull public final ImageView iv2;

  @NonNull public final ImageView ivTop;

  @NonNull public final LinearLayout llNav;

  @NonNull public final RecyclerView rv;

  /**
   * Typed as the custom HorizontalRecyclerView, so the view found for rv_banner must be that class
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull public final HorizontalRecyclerView rvBanner;

  /**
   * An alias of root, set from the same rootView in bind rather than found by id.
   */
  @NonNull public final SmartRefreshLayout srf;

  @NonNull public final TextView tvIntro1;

  @NonNull public final TextView tvIntro2;

  @NonNull public final TextView tvTitle1;

  @NonNull public final TextView tvTitle2;

  private FragmentFemaleBinding(@NonNull SmartRefreshLayout root, @NonNull FrameLayout fl,
      @NonNull FrameLayout flFl, @NonNull FrameLayout flPhb, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView ivTop, @NonNull LinearLayout llNav,
      @NonNull RecyclerView rv, @NonNull HorizontalRecyclerView rvBanner,
      @NonNull SmartRefreshLayout srf, @NonNull TextView tvIntro1, @NonNull TextView tvIntro2,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static FragmentFemaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFemaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params for the
    // root, and addView does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_female, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFemaleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      // The root is cast instead of searched and id is left unchanged, so a root of the wrong type
      // throws ClassCastException here, before the four text view ids are checked.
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
      // For example, if only tv_title2 is absent, eleven lookups succeed, id ends as
      // R.id.tv_title2, and the exception message names it.
      if (tvTitle2 == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so the root and srf arguments are the same
      // object.
      return new FragmentFemaleBinding((SmartRefreshLayout) rootView, fl, flFl, flPhb, iv1, iv2,
          ivTop, llNav, rv, rvBanner, srf, tvIntro1, tvIntro2, tvTitle1, tvTitle2);
    }
    // id holds the last id assigned before the break, which is always the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
