/*
 * Binds the personal info layout, rooted at a LinearLayout, to three required views: the nickname
 * container, a CircleImageView avatar from the hdodenhof library, and the nickname text. inflate
 * builds the tree and passes its root to bind. bind looks the views up by id in a fixed order and
 * throws on the first one missing, naming its resource.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * clNickname is a ConstraintLayout and tvNickname a TextView with their own ids, so both are
   * separate views even though they share a name stem.
   */
  @NonNull
  public final ConstraintLayout clNickname;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNickname, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.clNickname = clNickname;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value. A true attachToParent requires a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks here with id left on the failing view, so with iv_avatar absent the
    // message names iv_avatar even though cl_nickname was found.
    missingId: {
      id = R.id.cl_nickname;
      ConstraintLayout clNickname = rootView.findViewById(id);
      if (clNickname == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The result is cast to CircleImageView, so a plain ImageView under iv_avatar throws
      // ClassCastException rather than failing the null check.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, clNickname, ivAvatar,
          tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
