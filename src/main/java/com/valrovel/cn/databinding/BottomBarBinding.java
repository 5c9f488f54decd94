/*
 * Gives typed access to the bottom bar layout: a LinearLayout root plus sixteen child views, among
 * them three image and text pairs, a comment input, a seek bar and previous and next labels. The
 * inflate overloads build the tree and call bind. bind takes the root itself as bottomBarLayout,
 * then looks up each child in a fixed order. It returns the binding only when every lookup
 * succeeds and otherwise throws, naming the first id it could not find.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class BottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never looked up by id: bind assigns the root view here, so it and getRoot() refer to one
   * object.
   */
  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final LinearLayout buttonContent;

  @NonNull
  public final LinearLayout buttonDayornight;

  @NonNull
  public final LinearLayout buttonSetting;

  @NonNull
  public final EditText editTextComment;

  /**
   * Declared as a TextView, so the layout must place a TextView or a subclass under this id.
   */
  @NonNull
  public final TextView imageSendComment;

  @NonNull
  public final LinearLayout llMoreMessage;

  @NonNull
  public final ImageView readIv1;

  @NonNull
  public final ImageView readIv2;

  @NonNull
  public final ImageView readIv3;

  @NonNull
  public final TextView readTv1;

  @NonNull
  public final TextView readTv2;

  @NonNull
  public final TextView readTv3;

  /**
   * Typed SeekBar, so callers can attach a change listener and set progress without a cast.
   */
  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvDownloadProcess;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  private BottomBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomBarLayout,
      @NonNull LinearLayout buttonContent, @NonNull LinearLayout buttonDayornight,
      @NonNull LinearLayout buttonSetting, @NonNull EditText editTextComment,
      @NonNull TextView imageSendComment, @NonNull LinearLayout llMoreMessage,
      @NonNull ImageView readIv1, @NonNull ImageView readIv2, @NonNull ImageView readIv3,
      @NonNull TextView readTv1, @NonNull TextView readTv2, @NonNull TextView readTv3,
      @NonNull SeekBar sbProgress, @NonNull TextView tvDownloadProcess, @NonNull TextView tvNext,
      @NonNull TextView tvPre) {
    this.rootView = rootView;
    this.bottomBarLayout = bottomBarLayout;
    this.buttonContent = buttonContent;
    this.buttonDayornight = buttonDayornight;
    this.buttonSetting = buttonSetting;
    this.editTextComment = editTextComment;
    this.imageSendComment = imageSendComment;
    this.llMoreMessage = llMoreMessage;
    this.readIv1 = readIv1;
    this.readIv2 = readIv2;
    this.readIv3 = readIv3;
    this.readTv1 = readTv1;
    this.readTv2 = readTv2;
    this.readTv3 = readTv3;
    this.sbProgress = sbProgress;
    this.tvDownloadProcess = tvDownloadProcess;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent supplies layout parameters only, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken straight from the root, with no lookup and no null check, so id is not yet set here;
      // the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout bottomBarLayout = (LinearLayout) rootView;

      // The checks run from here in declaration order; for example, if button_content through
      // ll_more_message all exist but read_iv1 does not, the break leaves id at R.id.read_iv1, and
      // the remaining ten lookups never run.
      id = R.id.button_content;
      LinearLayout buttonContent = rootView.findViewById(id);
      if (buttonContent == null) {
        break missingId;
      }

      id = R.id.button_dayornight;
      LinearLayout buttonDayornight = rootView.findViewById(id);
      if (buttonDayornight == null) {
        break missingId;
      }

      id = R.id.button_setting;
      LinearLayout buttonSetting = rootView.findViewById(id);
      if (buttonSetting == null) {
        break missingId;
      }

      id = R.id.edit_text_comment;
      EditText editTextComment = rootView.findViewById(id);
      if (editTextComment == null) {
        break missingId;
      }

      id = R.id.image_send_comment;
      TextView imageSendComment = rootView.findViewById(id);
      if (imageSendComment == null) {
        break missingId;
      }

      id = R.id.ll_more_message;
      LinearLayout llMoreMessage = rootView.findViewById(id);
      if (llMoreMessage == null) {
        break missingId;
      }

      id = R.id.read_iv1;
      ImageView readIv1 = rootView.findViewById(id);
      if (readIv1 == null) {
        break missingId;
      }

      id = R.id.read_iv2;
      ImageView readIv2 = rootView.findViewById(id);
      if (readIv2 == null) {
        break missingId;
      }

      id = R.id.read_iv3;
      ImageView readIv3 = rootView.findViewById(id);
      if (readIv3 == null) {
        break missingId;
      }

      id = R.id.read_tv1;
      TextView readTv1 = rootView.findViewById(id);
      if (readTv1 == null) {
        break missingId;
      }

      id = R.id.read_tv2;
      TextView readTv2 = rootView.findViewById(id);
      if (readTv2 == null) {
        break missingId;
      }

      id = R.id.read_tv3;
      TextView readTv3 = rootView.findViewById(id);
      if (readTv3 == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      // findViewById returns null if the id is absent or nowhere in this tree; a view of the wrong
      // class under this id throws ClassCastException instead.
      SeekBar sbProgress = rootView.findViewById(id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tv_download_process;
      TextView tvDownloadProcess = rootView.findViewById(id);
      if (tvDownloadProcess == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = rootView.findViewById(id);
      if (tvPre == null) {
        break missingId;
      }

      // The root appears twice, once as rootView and once as bottomBarLayout, matching the
      // assignment made at the top of the block.
      return new BottomBarBinding((LinearLayout) rootView, bottomBarLayout, buttonContent,
          buttonDayornight, buttonSetting, editTextComment, imageSendComment, llMoreMessage,
          readIv1, readIv2, readIv3, readTv1, readTv2, readTv3, sbProgress, tvDownloadProcess,
          tvNext, tvPre);
    }
    // Turns the id of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
