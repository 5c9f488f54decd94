/*
 * Binds the views of the item_jx_list_vs layout to typed fields. Both inflate overloads inflate
 * the layout and pass the resulting root to bind. bind looks up the five child views by ID and
 * builds the only instance through the private constructor. The fields are set once and never
 * reassigned, so a binding always reflects the view tree it was built from.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ItemJxListVsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private ItemJxListVsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llChange, @NonNull RecyclerView rv, @NonNull TextView tvIntro,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llAll = llAll;
    this.llChange = llChange;
    this.rv = rv;
    this.tvIntro = tvIntro;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJxListVsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJxListVsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the inflater use parent to resolve the root's layout
    // parameters; the view is attached separately below.
    View root = inflater.inflate(R.layout.item_jx_list_vs, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJxListVsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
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

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding a tree with another root
      // type throws ClassCastException here.
      return new ItemJxListVsBinding((LinearLayout) rootView, llAll, llChange, rv, tvIntro,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
