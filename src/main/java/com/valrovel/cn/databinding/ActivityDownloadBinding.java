/*
 * Binds the activity_download layout under a ScrollView root and exposes a ConstraintLayout, an
 * ImageView, a ProgressBar, a RecyclerView and three TextViews. inflate creates the view tree
 * detached, adds it to the parent when asked, and then calls bind. bind can also wrap a tree built
 * elsewhere. It searches for the seven child ids one after another, stops at the first one that is
 * missing, and reports that id by its resource name in a NullPointerException.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvState;

  private ActivityDownloadBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clDownload, @NonNull ImageView iv, @NonNull ProgressBar pb,
      @NonNull RecyclerView rv, @NonNull TextView tvName, @NonNull TextView tvProgress,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.clDownload = clDownload;
    this.iv = iv;
    this.pb = pb;
    this.rv = rv;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps bind working on the
    // returned root rather than on the parent. A null parent with attachToParent true throws from
    // addView.
    View root = inflater.inflate(R.layout.activity_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure. For example, if both iv and
      // tv_state were missing, the exception names iv, and the later ids are never checked.
      id = R.id.cl_download;
      ConstraintLayout clDownload = rootView.findViewById(id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // All seven children have been found by this point, so only the ScrollView cast of the root
      // can still fail.
      return new ActivityDownloadBinding((ScrollView) rootView, clDownload, iv, pb, rv, tvName,
          tvProgress, tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
