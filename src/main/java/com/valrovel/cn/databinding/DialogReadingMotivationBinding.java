/*
 * Wraps the dialog_reading_motivation layout in an object holding its single TextView,
 * btnWatchVideo, with a LinearLayout root. inflate produces the view tree and passes it to bind,
 * which builds the object only if that view exists.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class DialogReadingMotivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView btnWatchVideo;

  private DialogReadingMotivationBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView btnWatchVideo) {
    this.rootLayout = rootLayout;
    this.btnWatchVideo = btnWatchVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogReadingMotivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadingMotivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but does not attach; the addView below
    // attaches when asked and needs parent to be non-null then.
    View root = inflater.inflate(R.layout.dialog_reading_motivation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadingMotivationBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its resource name.
    int id;
    // With one view the labeled block has one exit: a null lookup skips the return and reaches the
    // throw with id set to btn_watch_video.
    missingId: {
      id = R.id.btn_watch_video;
      TextView btnWatchVideo = (TextView) rootView.findViewById(id);
      if (btnWatchVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new DialogReadingMotivationBinding((LinearLayout) rootView, btnWatchVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
