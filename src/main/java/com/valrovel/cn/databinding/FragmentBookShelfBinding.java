/*
 * Turns the fragment_book_shelf layout into a binding holding the root LinearLayout plus four
 * image views, three RecyclerViews and two text views as final fields. The one-argument inflate
 * delegates to the three-argument form with no parent. That form inflates without attaching, adds
 * the root to the parent if asked, then calls bind. bind searches the root for the nine ids in the
 * order the fields are declared and stops at the first absent one, so an instance exists only when
 * every view was found.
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

/** A view binding for the {@code fragment_book_shelf.xml} layout resource. */
public final class FragmentBookShelfBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the view passed to bind itself, while every other field is a
   * descendant found by id.
   */
  @NonNull private final LinearLayout root;

  @NonNull public final ImageView ivControl;

  @NonNull public final ImageView ivHistory;

  @NonNull public final ImageView ivManager;

  @NonNull public final ImageView ivMessage;

  @NonNull public final RecyclerView recycleView;

  @NonNull public final RecyclerView recycleViewBlock;

  @NonNull public final RecyclerView recycleViewBlockHead;

  @NonNull public final TextView tvBookTotal;

  @NonNull public final TextView tvReadTime;

  private FragmentBookShelfBinding(@NonNull LinearLayout root, @NonNull ImageView ivControl,
      @NonNull ImageView ivHistory, @NonNull ImageView ivManager, @NonNull ImageView ivMessage,
      @NonNull RecyclerView recycleView, @NonNull RecyclerView recycleViewBlock,
      @NonNull RecyclerView recycleViewBlockHead, @NonNull TextView tvBookTotal,
      @NonNull TextView tvReadTime) {
    this.root = root;
    this.ivControl = ivControl;
    this.ivHistory = ivHistory;
    this.ivManager = ivManager;
    this.ivMessage = ivMessage;
    this.recycleView = recycleView;
    this.recycleViewBlock = recycleViewBlock;
    this.recycleViewBlockHead = recycleViewBlockHead;
    this.tvBookTotal = tvBookTotal;
    this.tvReadTime = tvReadTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentBookShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterward keeps one return path: LayoutInflater would
    // return the parent if asked to attach, whereas here the inflated root always reaches bind.
    View root = inflater.inflate(R.layout.fragment_book_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookShelfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_control;
      // The result of findViewById is cast on assignment, so a view with this id but another class
      // throws ClassCastException instead of taking the missing-view path.
      ImageView ivControl = rootView.findViewById(id);
      if (ivControl == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = rootView.findViewById(id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.iv_manager;
      ImageView ivManager = rootView.findViewById(id);
      if (ivManager == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.recycle_view_block;
      RecyclerView recycleViewBlock = rootView.findViewById(id);
      if (recycleViewBlock == null) {
        break missingId;
      }

      id = R.id.recycle_view_block_head;
      RecyclerView recycleViewBlockHead = rootView.findViewById(id);
      if (recycleViewBlockHead == null) {
        break missingId;
      }

      // If tv_book_total is the first absent id, id holds R.id.tv_book_total when the break
      // happens, the message names it, and tv_read_time is never looked up.
      id = R.id.tv_book_total;
      TextView tvBookTotal = rootView.findViewById(id);
      if (tvBookTotal == null) {
        break missingId;
      }

      id = R.id.tv_read_time;
      TextView tvReadTime = rootView.findViewById(id);
      if (tvReadTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed, so a missing view is
      // reported before a wrongly typed root is.
      return new FragmentBookShelfBinding((LinearLayout) rootView, ivControl, ivHistory, ivManager,
          ivMessage, recycleView, recycleViewBlock, recycleViewBlockHead, tvBookTotal, tvReadTime);
    }
    // id still holds the value set just before the failed lookup, because each successful lookup
    // moves on before it is reassigned; getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
