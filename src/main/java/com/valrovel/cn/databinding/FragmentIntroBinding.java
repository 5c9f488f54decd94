/*
 * Wraps the inflated fragment_intro layout and holds typed references to eight of its child views,
 * so callers reach them without their own lookups. Both inflate overloads inflate the layout and
 * hand the root to bind. bind resolves every child id in turn and builds the binding only when all
 * of them are found. Every view field is final and set once in the private constructor.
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

public final class FragmentIntroBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind stores here the very view it searched, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnQuickRead;

  @NonNull
  public final TextView introTv;

  @NonNull
  public final TextView quickReadTitle;

  @NonNull
  public final TextView quickReadTv;

  @NonNull
  public final TextView quickReadTvFull;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView titleTvCopyright;

  @NonNull
  public final TextView tvCopyright;

  private FragmentIntroBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnQuickRead, @NonNull TextView introTv,
      @NonNull TextView quickReadTitle, @NonNull TextView quickReadTv,
      @NonNull TextView quickReadTvFull, @NonNull RecyclerView rv,
      @NonNull TextView titleTvCopyright, @NonNull TextView tvCopyright) {
    this.rootView = rootView;
    this.btnQuickRead = btnQuickRead;
    this.introTv = introTv;
    this.quickReadTitle = quickReadTitle;
    this.quickReadTv = quickReadTv;
    this.quickReadTvFull = quickReadTvFull;
    this.rv = rv;
    this.titleTvCopyright = titleTvCopyright;
    this.tvCopyright = tvCopyright;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the view given to bind, which for both inflate overloads is the root of the freshly
    // inflated layout.
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent and the caller must add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by the explicit addView below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block, and the last tried id is reported.
    int id;
    // Lookups run in declaration order, so the reported id is the first one that is missing: if
    // btn_quick_read is found but intro_tv is not, id still holds R.id.intro_tv when the block is
    // left.
    missingId: {
      id = R.id.btn_quick_read;
      LinearLayout btnQuickRead = rootView.findViewById(id);
      if (btnQuickRead == null) {
        break missingId;
      }

      id = R.id.intro_tv;
      TextView introTv = rootView.findViewById(id);
      if (introTv == null) {
        break missingId;
      }

      id = R.id.quick_read_title;
      TextView quickReadTitle = rootView.findViewById(id);
      if (quickReadTitle == null) {
        break missingId;
      }

      id = R.id.quick_read_tv;
      TextView quickReadTv = rootView.findViewById(id);
      if (quickReadTv == null) {
        break missingId;
      }

      id = R.id.quick_read_tv_full;
      TextView quickReadTvFull = rootView.findViewById(id);
      if (quickReadTvFull == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title_tv_copyright;
      TextView titleTvCopyright = rootView.findViewById(id);
      if (titleTvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the NullPointerException below, if the root passed
      // in is not a LinearLayout.
      return new FragmentIntroBinding((LinearLayout) rootView, btnQuickRead, introTv,
          quickReadTitle, quickReadTv, quickReadTvFull, rv, titleTvCopyright, tvCopyright);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
