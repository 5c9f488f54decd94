/*
 * Binds the activity_change_name layout: a LinearLayout root with an edit field and a commit text
 * view. inflate hands the root to bind. bind looks up et first, then tv_commit, and throws naming
 * the first missing one. After construction the binding is a fixed set of references.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ActivityChangeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final TextView tvCommit;

  private ActivityChangeNameBinding(@NonNull LinearLayout rootView, @NonNull EditText et,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.et = et;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. addView runs afterwards only when attachToParent is true,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNameBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being searched, so breaking out names it in the exception.
    missingId: {
      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException.
      return new ActivityChangeNameBinding((LinearLayout) rootView, et, tvCommit);
    }
    // Resolves the recorded id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
