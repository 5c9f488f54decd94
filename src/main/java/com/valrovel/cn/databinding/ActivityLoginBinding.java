/*
 * Binds the activity_login layout, rooted at a FrameLayout, and exposes its input fields, text
 * actions, image views and layout containers as final fields. Both inflate overloads end in bind.
 * bind checks seventeen IDs one after another and builds the binding only when all are present;
 * otherwise it throws NullPointerException naming the first absent one. Callers reach the views
 * through the fields and the root through getRoot.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final LinearLayout containerCode;

  @NonNull
  public final ConstraintLayout containerMenu;

  @NonNull
  public final LinearLayout containerTopArea;

  @NonNull
  public final FrameLayout flMessageLoad;

  @NonNull
  public final FrameLayout flPhoneLoad;

  @NonNull
  public final FrameLayout flWxLoad;

  @NonNull
  public final EditText inputAccount;

  @NonNull
  public final EditText inputCode;

  @NonNull
  public final EditText inputPwd;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTips;

  /**
   * Argument order must match the call in bind. Swapping two arguments of the same type, such as
   * inputAccount and inputPwd, would still compile but bind the wrong views to the fields.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSendCode,
      @NonNull LinearLayout containerCode, @NonNull ConstraintLayout containerMenu,
      @NonNull LinearLayout containerTopArea, @NonNull FrameLayout flMessageLoad,
      @NonNull FrameLayout flPhoneLoad, @NonNull FrameLayout flWxLoad,
      @NonNull EditText inputAccount, @NonNull EditText inputCode, @NonNull EditText inputPwd,
      @NonNull ImageView iv, @NonNull ImageView ivCancel, @NonNull LinearLayout llOther,
      @NonNull TextView tvForget, @NonNull TextView tvLogin, @NonNull TextView tvRegister,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.containerCode = containerCode;
    this.containerMenu = containerMenu;
    this.containerTopArea = containerTopArea;
    this.flMessageLoad = flMessageLoad;
    this.flPhoneLoad = flPhoneLoad;
    this.flWxLoad = flWxLoad;
    this.inputAccount = inputAccount;
    this.inputCode = inputCode;
    this.inputPwd = inputPwd;
    this.iv = iv;
    this.ivCancel = ivCancel;
    this.llOther = llOther;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload passes a null parent and false, so the root gets no layout params
    // from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params, and the
    // addView below attaches the root at most once.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      // Each lookup searches rootView and its descendants.
      id = R.id.btn_send_code;
      TextView btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.container_code;
      LinearLayout containerCode = rootView.findViewById(id);
      if (containerCode == null) {
        break missingId;
      }

      id = R.id.container_menu;
      // containerMenu is typed ConstraintLayout, so a view with this id of another type throws
      // ClassCastException rather than taking the missing-ID path.
      ConstraintLayout containerMenu = rootView.findViewById(id);
      if (containerMenu == null) {
        break missingId;
      }

      id = R.id.container_top_area;
      LinearLayout containerTopArea = rootView.findViewById(id);
      if (containerTopArea == null) {
        break missingId;
      }

      id = R.id.fl_message_load;
      FrameLayout flMessageLoad = rootView.findViewById(id);
      if (flMessageLoad == null) {
        break missingId;
      }

      id = R.id.fl_phone_load;
      FrameLayout flPhoneLoad = rootView.findViewById(id);
      if (flPhoneLoad == null) {
        break missingId;
      }

      id = R.id.fl_wx_load;
      FrameLayout flWxLoad = rootView.findViewById(id);
      if (flWxLoad == null) {
        break missingId;
      }

      // inputAccount, inputCode and inputPwd share the EditText type, so only their ids tell them
      // apart. If the layout swaps these ids, binding still succeeds with the fields crossed.
      id = R.id.input_account;
      EditText inputAccount = rootView.findViewById(id);
      if (inputAccount == null) {
        break missingId;
      }

      id = R.id.input_code;
      EditText inputCode = rootView.findViewById(id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.input_pwd;
      EditText inputPwd = rootView.findViewById(id);
      if (inputPwd == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null views.
      return new ActivityLoginBinding((FrameLayout) rootView, btnSendCode, containerCode,
          containerMenu, containerTopArea, flMessageLoad, flPhoneLoad, flWxLoad, inputAccount,
          inputCode, inputPwd, iv, ivCancel, llOther, tvForget, tvLogin, tvRegister, tvTips);
    }
    // Example: if only tv_tips is absent, sixteen lookups succeed, id ends as R.id.tv_tips, and
    // the message ends with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
