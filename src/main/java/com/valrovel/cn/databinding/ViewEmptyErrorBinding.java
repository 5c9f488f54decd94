/*
 * Binds the empty or error placeholder layout, exposing its image, its message text and the root
 * LinearLayout. Inflation delegates to bind, which resolves the two child IDs and throws with the
 * resource name of whichever one is missing.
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
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ViewEmptyErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvEmpty;

  private ViewEmptyErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.llEmpty = llEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout root is returned; when attachToParent is true, the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.view_empty_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_empty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      // llEmpty is the root itself rather than a looked-up child, so it needs no null check and is
      // the same object as rootView; the cast throws ClassCastException if the root is another
      // type.
      LinearLayout llEmpty = (LinearLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ViewEmptyErrorBinding((LinearLayout) rootView, imgEmpty, llEmpty, tvEmpty);
    }
    // Reached only through a break, with id still set to the failed lookup, so getResourceName
    // gives that ID's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
