/*
 * Binds the activity_change_pwd layout: a LinearLayout root with four text inputs, a confirm
 * button-like text view and an email status text. inflate passes the new root to bind. bind
 * searches six ids in a fixed order and throws on the first one missing, naming it. The binding
 * only holds the found views and exposes the root through getRoot.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPwdRepeat;

  @NonNull
  public final EditText inputAccount;

  @NonNull
  public final EditText inputPwd;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmailState;

  private ActivityChangePwdBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull EditText etPwdRepeat, @NonNull EditText inputAccount, @NonNull EditText inputPwd,
      @NonNull TextView tvConfirm, @NonNull TextView tvEmailState) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etPwdRepeat = etPwdRepeat;
    this.inputAccount = inputAccount;
    this.inputPwd = inputPwd;
    this.tvConfirm = tvConfirm;
    this.tvEmailState = tvEmailState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the parent lends layout params without being modified.
    // attachToParent then adds it explicitly, and parent must be non-null for that.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run et_email, et_pwd_repeat, input_account, input_pwd, tv_confirm, tv_email_state.
    // If, for example, input_account and tv_confirm are both absent, only input_account is
    // reported, because the first break ends the search.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_pwd_repeat;
      EditText etPwdRepeat = rootView.findViewById(id);
      if (etPwdRepeat == null) {
        break missingId;
      }

      id = R.id.input_account;
      EditText inputAccount = rootView.findViewById(id);
      if (inputAccount == null) {
        break missingId;
      }

      id = R.id.input_pwd;
      EditText inputPwd = rootView.findViewById(id);
      if (inputPwd == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_email_state;
      TextView tvEmailState = rootView.findViewById(id);
      if (tvEmailState == null) {
        break missingId;
      }

      // All six views were found. The cast requires the root to be a LinearLayout.
      return new ActivityChangePwdBinding((LinearLayout) rootView, etEmail, etPwdRepeat,
          inputAccount, inputPwd, tvConfirm, tvEmailState);
    }
    // Reached only after a break. getResourceName turns the recorded id into text for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
