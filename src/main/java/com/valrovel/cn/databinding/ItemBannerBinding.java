/*
 * Inflates or wraps a banner item's view tree and exposes its frame, image and text children as
 * final fields. Both inflate overloads end in bind, which looks up each required child by id and
 * throws if one is absent, so a returned binding holds no null views.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  private ItemBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageView iv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.fl = fl;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it
    // without attaching. Attaching, when asked, is done by hand on the next line and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // The root itself becomes the fl field. This cast runs before any lookup, so a root that is
    // not a FrameLayout fails with ClassCastException before any id is checked.
    FrameLayout fl = (FrameLayout) rootView;

    int id;
    // Each failed lookup breaks out with id still set to the id it tried, so the message below
    // names that exact view.
    missingId: {
      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new ItemBannerBinding((FrameLayout) rootView, fl, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
