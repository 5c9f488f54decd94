/*
 * Binds the activity_finding_book layout, whose root is a LinearLayout with two EditText fields, a
 * Switch and a TextView. inflate creates the view tree and passes it to bind. bind fetches the
 * four children by id in turn and throws at the first missing one, naming it by its resource name.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ActivityFindingBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final EditText etName;

  @NonNull
  public final Switch swPush;

  @NonNull
  public final TextView tvCommit;

  /**
   * The constructor is private, so instances come only from bind, after each of the four views has
   * been found non-null.
   */
  private ActivityFindingBookBinding(@NonNull LinearLayout rootView, @NonNull EditText etKey,
      @NonNull EditText etName, @NonNull Switch swPush, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.etName = etName;
    this.swPush = swPush;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindingBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindingBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent decides separately whether the root
    // is added, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_finding_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindingBookBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.et_key;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.sw_push;
      // The found view is assigned to a Switch with a cast at the call site. A view of another
      // type under sw_push would therefore throw ClassCastException here instead of reaching the
      // break.
      Switch swPush = rootView.findViewById(id);
      if (swPush == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      return new ActivityFindingBookBinding((LinearLayout) rootView, etKey, etName, swPush,
          tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
