/*
 * Binds the activity_main layout, a LinearLayout root containing a MainNoScrollViewPager with id
 * vp. inflate inflates the view without attaching it, adds it to the parent only on request, then
 * calls bind. bind finds the pager and wraps the root, throwing NullPointerException with the
 * resource name if vp is absent.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;
import com.valrovel.cn.widget.MainNoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MainNoScrollViewPager vp;

  /**
   * Private, so bind is the only way to build a binding, and it passes only non-null views.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull MainNoScrollViewPager vp) {
    this.rootView = rootView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout params without
    // attaching it; attachment is left to the addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.vp;
      // The MainNoScrollViewPager type comes from the assignment, so a view with id vp of another
      // class throws ClassCastException instead of the missing-ID error.
      MainNoScrollViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ActivityMainBinding((LinearLayout) rootView, vp);
    }
    // id is still R.id.vp here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
