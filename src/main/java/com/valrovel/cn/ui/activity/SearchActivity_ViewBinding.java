/*
 * Connects SearchActivity's annotated view fields to views looked up by id, and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view. The
 * two-argument form accepts any root. Every lookup uses ButterKnife's findRequiredViewAsType,
 * which fails if a view is missing or has another type. Its message names the field concerned.
 * unbind releases the activity and then nulls each field.
 */
package com.valrovel.cn.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.valrovel.cn.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it.
   */
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks through the full window, which needs the activity's layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    // The activity is stored before the lookups so unbind can reach it later.
    this.target = target;

    // All fourteen fields are filled in this one constructor, so none stays null once it returns.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.flexBoxRecommend = Utils.findRequiredViewAsType(source, R.id.flex_box_recommend, "field 'flexBoxRecommend'", FlexboxLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.llChange = Utils.findRequiredViewAsType(source, R.id.ll_change, "field 'llChange'", LinearLayout.class);
    target.rvLike = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rvLike'", RecyclerView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.clHistory = Utils.findRequiredViewAsType(source, R.id.cl_history, "field 'clHistory'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Calling unbind twice throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is released first, which also makes later unbind calls fail.
    this.target = null;

    // Once cleared, any use of these fields by the activity fails.
    target.etSearch = null;
    target.llSearch = null;
    target.flexBoxRecommend = null;
    target.ivDelete = null;
    target.rvHistory = null;
    target.llChange = null;
    target.rvLike = null;
    target.llAll = null;
    target.rvHot = null;
    target.rvSearchResult = null;
    target.llSearchResult = null;
    target.ivBack = null;
    target.tvSearch = null;
    target.clHistory = null;
  }
}
