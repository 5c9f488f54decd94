/*
 * Wraps an inflated list item layout whose root is a LinearLayout and exposes twelve of its child
 * views as final fields, each found once by id so callers can read them directly instead of
 * searching the view tree. Both inflate overloads end in bind. bind looks up every view in a fixed
 * order and then either builds the instance through the private constructor or throws, naming the
 * first id it could not find. The references never change after construction.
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

@SuppressWarnings("all")
public final class ItemJxListH1v3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llH1v3;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument against null.
   */
  private ItemJxListH1v3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout llAll, @NonNull LinearLayout llChange, @NonNull LinearLayout llH1v3,
      @NonNull RecyclerView rv, @NonNull TextView tvAuthor, @NonNull TextView tvCategory,
      @NonNull TextView tvDate, @NonNull TextView tvIntro, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llAll = llAll;
    this.llChange = llChange;
    this.llH1v3 = llH1v3;
    this.rv = rv;
    this.tvAuthor = tvAuthor;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJxListH1v3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJxListH1v3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below; passing parent still lets the inflater
    // create layout params that match the parent's type.
    View root = inflater.inflate(R.layout.item_jx_list_h1v3, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJxListH1v3Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so it still holds the failing id when the block is
    // left. For example, if both tv_date and tv_title were absent, tv_date would be reported
    // because it is looked up first.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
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

      id = R.id.ll_h1v3;
      LinearLayout llH1v3 = rootView.findViewById(id);
      if (llH1v3 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout; the root's own id is
      // never checked.
      return new ItemJxListH1v3Binding((LinearLayout) rootView, ivCover, llAll, llChange, llH1v3,
          rv, tvAuthor, tvCategory, tvDate, tvIntro, tvName, tvStatus, tvTitle);
    }
    // Converts the int id into its full resource name for the message. This throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
