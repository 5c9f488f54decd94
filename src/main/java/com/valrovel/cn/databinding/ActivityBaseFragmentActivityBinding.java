/*
 * Binds the activity_base_fragment_activity layout: a LinearLayout root that holds a FrameLayout
 * container found by id. inflate passes the new root to bind, which returns the binding or throws
 * naming the missing id. llSuper and getRoot both refer to the same root object.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ActivityBaseFragmentActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llSuper;

  private ActivityBaseFragmentActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull LinearLayout llSuper) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.llSuper = llSuper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off; when asked, the root is added to the parent afterwards, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_base_fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseFragmentActivityBinding bind(@NonNull View rootView) {
    int id;
    // Only fl_container needs a lookup. If it is absent, the break leaves id set to it for the
    // message below.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // llSuper is not searched for; it is the root itself, cast to LinearLayout.
      LinearLayout llSuper = (LinearLayout) rootView;

      return new ActivityBaseFragmentActivityBinding((LinearLayout) rootView, flContainer,
          llSuper);
    }
    // Reached only through the break above; reports the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
