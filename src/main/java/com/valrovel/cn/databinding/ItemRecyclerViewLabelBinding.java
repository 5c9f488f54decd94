/*
 * Binds the item_recycler_view_label layout, a LinearLayout with three TextViews, to typed fields.
 * inflate produces the tree and bind fetches the three views by ID. The binding is constructed
 * only when all three are found.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

/**
 * PopUp 列表的项
 */
public final class ItemRecyclerViewLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelPopupDetails;

  @NonNull
  public final TextView labelPopupProgress;

  @NonNull
  public final TextView labelPopupTime;

  /**
   * Only bind calls this, after confirming that each TextView exists.
   */
  private ItemRecyclerViewLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelPopupDetails, @NonNull TextView labelPopupProgress,
      @NonNull TextView labelPopupTime) {
    this.rootView = rootView;
    this.labelPopupDetails = labelPopupDetails;
    this.labelPopupProgress = labelPopupProgress;
    this.labelPopupTime = labelPopupTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerViewLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerViewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the new root; attachment, if requested,
    // follows on the next lines.
    View root = inflater.inflate(R.layout.item_recycler_view_label, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerViewLabelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // The three lookups run in the order details, progress, time. For example, if only
      // label_popup_time is absent, the first two succeed and id ends as R.id.label_popup_time.
      id = R.id.label_popup_details;
      TextView labelPopupDetails = rootView.findViewById(id);
      if (labelPopupDetails == null) {
        break missingId;
      }

      id = R.id.label_popup_progress;
      TextView labelPopupProgress = rootView.findViewById(id);
      if (labelPopupProgress == null) {
        break missingId;
      }

      id = R.id.label_popup_time;
      TextView labelPopupTime = rootView.findViewById(id);
      if (labelPopupTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root of the given tree is not a
      // LinearLayout.
      return new ItemRecyclerViewLabelBinding((LinearLayout) rootView, labelPopupDetails,
          labelPopupProgress, labelPopupTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
