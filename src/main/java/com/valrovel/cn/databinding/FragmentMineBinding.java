/*
 * Holds direct references to the views of the R.layout.fragment_mine layout so callers can reach
 * them without repeated lookups. An instance comes either from inflate, which builds the layout
 * from the resource and hands its root to bind, or from bind called on a view tree that already
 * exists. bind looks up 27 child views by ID in a fixed order and throws a NullPointerException
 * naming the first ID it cannot find, so an instance exists only when every view is present. All
 * view fields are final and are set once in the private constructor.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached only through getRoot; bind casts the
   * incoming root to FrameLayout, so a layout whose root is another class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field and every public field below point at children found by ID inside the root; they
   * are final, so inflating the view tree again needs a new binding.
   */
  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ConstraintLayout clFavor;

  @NonNull
  public final ConstraintLayout clFind;

  @NonNull
  public final ConstraintLayout clJinbi;

  @NonNull
  public final ConstraintLayout clQsn;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ConstraintLayout clUpdate;

  @NonNull
  public final ImageView ivAd;

  /**
   * Declared with the circle-image library's view type, so the view with this ID must be that
   * class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCheckUpdateArrow;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout llInfoLoad;

  @NonNull
  public final LinearLayout llInfoUnload;

  @NonNull
  public final LinearLayout llTixian;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Switch swPush;

  @NonNull
  public final Switch swSign;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvJinbi;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQsnState;

  @NonNull
  public final TextView tvTimeToday;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvYqm;

  /**
   * Private, so bind is the only way to create an instance and every argument has already passed
   * its null check.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clComment,
      @NonNull ConstraintLayout clDownload, @NonNull ConstraintLayout clFavor,
      @NonNull ConstraintLayout clFind, @NonNull ConstraintLayout clJinbi,
      @NonNull ConstraintLayout clQsn, @NonNull ConstraintLayout clRecord,
      @NonNull ConstraintLayout clSetting, @NonNull ConstraintLayout clUpdate,
      @NonNull ImageView ivAd, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCheckUpdateArrow, @NonNull ImageView ivMessage,
      @NonNull LinearLayout llInfoLoad, @NonNull LinearLayout llInfoUnload,
      @NonNull LinearLayout llTixian, @NonNull ScrollView scrollView, @NonNull Switch swPush,
      @NonNull Switch swSign, @NonNull TextView tvCurrentVersion, @NonNull TextView tvJinbi,
      @NonNull TextView tvName, @NonNull TextView tvQsnState, @NonNull TextView tvTimeToday,
      @NonNull TextView tvTop, @NonNull TextView tvTotal, @NonNull TextView tvYqm) {
    this.rootView = rootView;
    this.clComment = clComment;
    this.clDownload = clDownload;
    this.clFavor = clFavor;
    this.clFind = clFind;
    this.clJinbi = clJinbi;
    this.clQsn = clQsn;
    this.clRecord = clRecord;
    this.clSetting = clSetting;
    this.clUpdate = clUpdate;
    this.ivAd = ivAd;
    this.ivAvatar = ivAvatar;
    this.ivCheckUpdateArrow = ivCheckUpdateArrow;
    this.ivMessage = ivMessage;
    this.llInfoLoad = llInfoLoad;
    this.llInfoUnload = llInfoUnload;
    this.llTixian = llTixian;
    this.scrollView = scrollView;
    this.swPush = swPush;
    this.swSign = swSign;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvJinbi = tvJinbi;
    this.tvName = tvName;
    this.tvQsnState = tvQsnState;
    this.tvTimeToday = tvTimeToday;
    this.tvTop = tvTop;
    this.tvTotal = tvTotal;
    this.tvYqm = tvYqm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent-derived layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than the parent, while the parent still supplies the root's layout params.
    // addView then attaches it by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Set before each findViewById so that, when the labeled block is left by break, it still
    // holds the ID of the view that was missing.
    int id;
    // A break skips the return and falls through to the error path below; reaching the end of the
    // block means all 27 views were found.
    missingId: {
      id = R.id.cl_comment;
      // findViewById searches the root and its descendants; its result is cast to the local's
      // declared type, so a view of another class under this ID throws a ClassCastException
      // instead of giving null.
      ConstraintLayout clComment = rootView.findViewById(id);
      // Lookups stop at the first null: with both cl_comment and cl_update absent, the message
      // names only cl_comment.
      if (clComment == null) {
        break missingId;
      }

      id = R.id.cl_download;
      ConstraintLayout clDownload = rootView.findViewById(id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.cl_favor;
      ConstraintLayout clFavor = rootView.findViewById(id);
      if (clFavor == null) {
        break missingId;
      }

      id = R.id.cl_find;
      ConstraintLayout clFind = rootView.findViewById(id);
      if (clFind == null) {
        break missingId;
      }

      id = R.id.cl_jinbi;
      ConstraintLayout clJinbi = rootView.findViewById(id);
      if (clJinbi == null) {
        break missingId;
      }

      id = R.id.cl_qsn;
      ConstraintLayout clQsn = rootView.findViewById(id);
      if (clQsn == null) {
        break missingId;
      }

      id = R.id.cl_record;
      ConstraintLayout clRecord = rootView.findViewById(id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      ConstraintLayout clSetting = rootView.findViewById(id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.cl_update;
      ConstraintLayout clUpdate = rootView.findViewById(id);
      if (clUpdate == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_check_update_arrow;
      ImageView ivCheckUpdateArrow = rootView.findViewById(id);
      if (ivCheckUpdateArrow == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ll_info_load;
      LinearLayout llInfoLoad = rootView.findViewById(id);
      if (llInfoLoad == null) {
        break missingId;
      }

      id = R.id.ll_info_unload;
      LinearLayout llInfoUnload = rootView.findViewById(id);
      if (llInfoUnload == null) {
        break missingId;
      }

      id = R.id.ll_tixian;
      LinearLayout llTixian = rootView.findViewById(id);
      if (llTixian == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sw_push;
      Switch swPush = rootView.findViewById(id);
      if (swPush == null) {
        break missingId;
      }

      id = R.id.sw_sign;
      Switch swSign = rootView.findViewById(id);
      if (swSign == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = rootView.findViewById(id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_jinbi;
      TextView tvJinbi = rootView.findViewById(id);
      if (tvJinbi == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_qsn_state;
      TextView tvQsnState = rootView.findViewById(id);
      if (tvQsnState == null) {
        break missingId;
      }

      id = R.id.tv_time_today;
      TextView tvTimeToday = rootView.findViewById(id);
      if (tvTimeToday == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_yqm;
      TextView tvYqm = rootView.findViewById(id);
      if (tvYqm == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many neighbours share a type, so
      // a swap would still compile but bind the wrong views.
      return new FragmentMineBinding((FrameLayout) rootView, clComment, clDownload, clFavor,
          clFind, clJinbi, clQsn, clRecord, clSetting, clUpdate, ivAd, ivAvatar,
          ivCheckUpdateArrow, ivMessage, llInfoLoad, llInfoUnload, llTixian, scrollView, swPush,
          swSign, tvCurrentVersion, tvJinbi, tvName, tvQsnState, tvTimeToday, tvTop, tvTotal,
          tvYqm);
    }
    // Turns the numeric ID into its full resource name, so the message shows which view was
    // missing in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required ID is rejected here, before any partly filled binding can be
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
