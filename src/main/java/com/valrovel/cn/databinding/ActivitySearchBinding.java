/*
 * Maps the search screen layout onto fourteen typed child references plus its LinearLayout root.
 * The children are a ConstraintLayout, an EditText, a FlexboxLayout, two ImageViews, four
 * LinearLayouts, four RecyclerViews and a TextView. inflate builds the activity_search tree and
 * hands it to bind, which looks up each id in a fixed order and builds the object only after all
 * fourteen are found. The fields are final and set once in the private constructor, so the same
 * view objects stay bound for the object's life. A missing view stops binding with a
 * NullPointerException naming its resource.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.valrovel.cn.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final EditText etSearch;

  /**
   * FlexboxLayout comes from the Google flexbox library, so that dependency must be present for
   * this class to load.
   */
  @NonNull
  public final FlexboxLayout flexBoxRecommend;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchResult;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvLike;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvSearch;

  /**
   * Fifteen parameters in a fixed order; bind passes them by position, so any reordering here
   * needs the same change at the return in bind.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHistory, @NonNull EditText etSearch,
      @NonNull FlexboxLayout flexBoxRecommend, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llAll, @NonNull LinearLayout llChange,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSearchResult,
      @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvHot, @NonNull RecyclerView rvLike,
      @NonNull RecyclerView rvSearchResult, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.clHistory = clHistory;
    this.etSearch = etSearch;
    this.flexBoxRecommend = flexBoxRecommend;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.llAll = llAll;
    this.llChange = llChange;
    this.llSearch = llSearch;
    this.llSearchResult = llSearchResult;
    this.rvHistory = rvHistory;
    this.rvHot = rvHot;
    this.rvLike = rvLike;
    this.rvSearchResult = rvSearchResult;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching is done by hand so the method
    // returns the layout root, not the parent. A null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run top to bottom and the first null wins; e.g. with only rv_hot and tv_search
      // absent, id ends at R.id.rv_hot and tv_search is never looked up.
      id = R.id.cl_history;
      ConstraintLayout clHistory = rootView.findViewById(id);
      if (clHistory == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flex_box_recommend;
      FlexboxLayout flexBoxRecommend = rootView.findViewById(id);
      if (flexBoxRecommend == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = rootView.findViewById(id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = rootView.findViewById(id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_result;
      LinearLayout llSearchResult = rootView.findViewById(id);
      if (llSearchResult == null) {
        break missingId;
      }

      // The four RecyclerView lookups only locate the views; no adapter or layout manager is set
      // here, so a caller must configure each list before it shows items.
      id = R.id.rv_history;
      RecyclerView rvHistory = rootView.findViewById(id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      RecyclerView rvHot = rootView.findViewById(id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.rv_like;
      RecyclerView rvLike = rootView.findViewById(id);
      if (rvLike == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reaching here means all fourteen lookups were non-null; the cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, clHistory, etSearch,
          flexBoxRecommend, ivBack, ivDelete, llAll, llChange, llSearch, llSearchResult, rvHistory,
          rvHot, rvLike, rvSearchResult, tvSearch);
    }
    // The message is the fixed prefix followed by a name such as package:id/rv_hot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
