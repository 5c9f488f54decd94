/*
 * Binds the activity_font layout, whose root is a LinearLayout with a nested LinearLayout, a
 * RecyclerView and two TextViews. inflate produces the view tree and passes it to bind. bind finds
 * the four children by id in order and returns a binding only if all of them exist. Otherwise it
 * throws with the resource name of the first missing id.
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

public final class ActivityFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEx;

  @NonNull
  public final TextView tvName;

  private ActivityFontBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPreview,
      @NonNull RecyclerView rv, @NonNull TextView tvEx, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llPreview = llPreview;
    this.rv = rv;
    this.tvEx = tvEx;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and attached by hand only when asked, so the binding's root is
    // always the layout root and not the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFontBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    missingId: {
      // The search stops at the first failure, so if rv and tv_name were both missing, the
      // exception names rv.
      id = R.id.ll_preview;
      LinearLayout llPreview = rootView.findViewById(id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_ex;
      TextView tvEx = rootView.findViewById(id);
      if (tvEx == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast is the last check. A root that is not a LinearLayout throws
      // ClassCastException even when all four children are present.
      return new ActivityFontBinding((LinearLayout) rootView, llPreview, rv, tvEx, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
