/*
 * Wraps the novel detail screen's layout so its widgets can be reached through typed fields.
 * inflate turns the layout resource into a view tree and passes the root to bind. bind looks up
 * each of the 24 required children by id and hands them to the private constructor, which stores
 * them in public final fields. If any id is absent, bind stops at the first one and throws an
 * exception naming it, so a binding object exists only when every view was found. Callers then use
 * the fields and place getRoot() on screen.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valrovel.cn.R;
import com.valrovel.cn.read.view.AutoHeightViewPager;
import com.valrovel.cn.widget.MySlidTabLayout;

public final class ActivityNovelDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts it to RelativeLayout, and it is exposed only through
   * getRoot, not as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set once in the constructor from a lookup in bind that succeeded, so none
   * is null once the binding exists. Field names mirror the layout ids with underscores turned
   * into camel case.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView detailAddBookshelfTv;

  @NonNull
  public final TextView detailAuther;

  @NonNull
  public final TextView detailFensi;

  @NonNull
  public final ImageView detailIvCover;

  @NonNull
  public final TextView detailRead;

  @NonNull
  public final TextView detailRedu;

  @NonNull
  public final TextView detailScore;

  @NonNull
  public final TextView detailStatus;

  /**
   * detailTab and detailTabTitle share a type but come from separate ids, detail_tab and
   * detail_tab_title, so each refers to its own view.
   */
  @NonNull
  public final MySlidTabLayout detailTab;

  @NonNull
  public final MySlidTabLayout detailTabTitle;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final TextView detailTypeAndSize;

  @NonNull
  public final AutoHeightViewPager detailViewpager;

  @NonNull
  public final ImageView ivAddBookshelf;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llAddBookshelf;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDownloadProcess;

  /**
   * Typed as plain View, so whatever view class the layout puts under view_bg passes the lookup
   * without a cast failure.
   */
  @NonNull
  public final View viewBg;

  /**
   * Private, so bind is the only way to build an instance. bind passes the views positionally, so
   * swapping two arguments of the same type, such as two TextViews, would still compile but wire
   * the wrong widget to a field.
   */
  private ActivityNovelDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView detailAddBookshelfTv,
      @NonNull TextView detailAuther, @NonNull TextView detailFensi,
      @NonNull ImageView detailIvCover, @NonNull TextView detailRead, @NonNull TextView detailRedu,
      @NonNull TextView detailScore, @NonNull TextView detailStatus,
      @NonNull MySlidTabLayout detailTab, @NonNull MySlidTabLayout detailTabTitle,
      @NonNull TextView detailTitle, @NonNull TextView detailTypeAndSize,
      @NonNull AutoHeightViewPager detailViewpager, @NonNull ImageView ivAddBookshelf,
      @NonNull ImageView ivBg, @NonNull LinearLayout llAddBookshelf, @NonNull RatingBar ratingbar,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlTop, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvDownloadProcess, @NonNull View viewBg) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.detailAddBookshelfTv = detailAddBookshelfTv;
    this.detailAuther = detailAuther;
    this.detailFensi = detailFensi;
    this.detailIvCover = detailIvCover;
    this.detailRead = detailRead;
    this.detailRedu = detailRedu;
    this.detailScore = detailScore;
    this.detailStatus = detailStatus;
    this.detailTab = detailTab;
    this.detailTabTitle = detailTabTitle;
    this.detailTitle = detailTitle;
    this.detailTypeAndSize = detailTypeAndSize;
    this.detailViewpager = detailViewpager;
    this.ivAddBookshelf = ivAddBookshelf;
    this.ivBg = ivBg;
    this.llAddBookshelf = llAddBookshelf;
    this.ratingbar = ratingbar;
    this.rlBg = rlBg;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvDownloadProcess = tvDownloadProcess;
    this.viewBg = viewBg;
  }

  /**
   * Returns the exact root view that bind received, which is the view a caller places on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the root detached for callers that place it
   * themselves.
   */
  @NonNull
  public static ActivityNovelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater returns the parent rather than the
    // layout root when attaching, and bind needs the layout root. A given parent therefore only
    // supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_novel_detail, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNovelDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block past its return, so the code after the
    // block runs only when a view is missing.
    missingId: {
      id = R.id.appbar;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException instead of
      // reaching the null check.
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.detail_add_bookshelf_tv;
      TextView detailAddBookshelfTv = rootView.findViewById(id);
      if (detailAddBookshelfTv == null) {
        break missingId;
      }

      id = R.id.detail_auther;
      TextView detailAuther = rootView.findViewById(id);
      if (detailAuther == null) {
        break missingId;
      }

      id = R.id.detail_fensi;
      TextView detailFensi = rootView.findViewById(id);
      if (detailFensi == null) {
        break missingId;
      }

      id = R.id.detail_iv_cover;
      ImageView detailIvCover = rootView.findViewById(id);
      if (detailIvCover == null) {
        break missingId;
      }

      id = R.id.detail_read;
      TextView detailRead = rootView.findViewById(id);
      if (detailRead == null) {
        break missingId;
      }

      id = R.id.detail_redu;
      TextView detailRedu = rootView.findViewById(id);
      if (detailRedu == null) {
        break missingId;
      }

      id = R.id.detail_score;
      TextView detailScore = rootView.findViewById(id);
      if (detailScore == null) {
        break missingId;
      }

      id = R.id.detail_status;
      TextView detailStatus = rootView.findViewById(id);
      if (detailStatus == null) {
        break missingId;
      }

      id = R.id.detail_tab;
      MySlidTabLayout detailTab = rootView.findViewById(id);
      if (detailTab == null) {
        break missingId;
      }

      id = R.id.detail_tab_title;
      MySlidTabLayout detailTabTitle = rootView.findViewById(id);
      if (detailTabTitle == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = rootView.findViewById(id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.detail_type_and_size;
      TextView detailTypeAndSize = rootView.findViewById(id);
      if (detailTypeAndSize == null) {
        break missingId;
      }

      // Lookups run in a fixed order and the first null decides which id is reported, so a layout
      // missing several views names only the earliest one in this sequence.
      id = R.id.detail_viewpager;
      AutoHeightViewPager detailViewpager = rootView.findViewById(id);
      if (detailViewpager == null) {
        break missingId;
      }

      id = R.id.iv_add_bookshelf;
      ImageView ivAddBookshelf = rootView.findViewById(id);
      if (ivAddBookshelf == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_add_bookshelf;
      LinearLayout llAddBookshelf = rootView.findViewById(id);
      if (llAddBookshelf == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      RatingBar ratingbar = rootView.findViewById(id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_download_process;
      TextView tvDownloadProcess = rootView.findViewById(id);
      if (tvDownloadProcess == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. This cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityNovelDetailBinding((RelativeLayout) rootView, appbar,
          detailAddBookshelfTv, detailAuther, detailFensi, detailIvCover, detailRead, detailRedu,
          detailScore, detailStatus, detailTab, detailTabTitle, detailTitle, detailTypeAndSize,
          detailViewpager, ivAddBookshelf, ivBg, llAddBookshelf, ratingbar, rlBg, rlTop, scrollView,
          toolbar, tvDownloadProcess, viewBg);
    }
    // id still holds the id of the lookup that failed. For example, with detail_score absent,
    // appbar through detail_redu are found, the block breaks at detail_score, and getResourceName
    // turns that id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
