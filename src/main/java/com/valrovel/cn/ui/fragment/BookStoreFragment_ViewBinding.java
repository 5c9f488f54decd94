/*
 * Connects the fragment's four annotated view fields to the views with those ids in the inflated
 * layout, and later clears them. Constructing it fills the fields, and unbind nulls them so the
 * fragment no longer holds the views.
 */
package com.valrovel.cn.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovel.cn.R;
import com.valrovel.cn.widget.NoScrollViewPager;

public class BookStoreFragment_ViewBinding implements Unbinder {
  private BookStoreFragment target;

  @UiThread
  public BookStoreFragment_ViewBinding(BookStoreFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view has a different type, and
    // the quoted field name is used in the error.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", NoScrollViewPager.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rvTab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rvTab'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookStoreFragment target = this.target;
    // A second unbind throws instead of passing silently, because the target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.mVp = null;
    target.llTop = null;
    target.rvTab = null;
  }
}
