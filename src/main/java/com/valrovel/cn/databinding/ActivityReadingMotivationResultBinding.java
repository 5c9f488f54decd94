/*
 * Wraps the motivation-result layout in an object that exposes its continue button and description
 * text next to the LinearLayout root. inflate builds the tree and delegates to bind. bind checks
 * the button first and then the text, and throws a NullPointerException naming whichever is absent
 * first.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ActivityReadingMotivationResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView tvDes;

  /**
   * Reachable only through bind, so both fields are known to be non-null once set.
   */
  private ActivityReadingMotivationResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinue, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingMotivationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingMotivationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's root; attaching happens below only on request,
    // and then a null parent throws.
    View root = inflater.inflate(R.layout.activity_reading_motivation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingMotivationResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      return new ActivityReadingMotivationResultBinding((LinearLayout) rootView, btnContinue,
          tvDes);
    }
    // Example: with the button present but tv_des absent, id stays at R.id.tv_des, so that
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
