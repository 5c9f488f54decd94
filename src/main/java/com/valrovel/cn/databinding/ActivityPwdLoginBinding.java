/*
 * Binds the password login layout, rooted at a LinearLayout, to its two EditText inputs for
 * account and password and three TextViews. inflate creates the tree and passes its root to bind.
 * bind checks each id in order and returns the binding only when all five are present, otherwise
 * it throws naming the first missing id.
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

public final class ActivityPwdLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * inputAccount and inputPwd share the EditText type and are passed to the constructor by
   * position, so swapping them in bind would compile but read the wrong field.
   */
  @NonNull
  public final EditText inputAccount;

  @NonNull
  public final EditText inputPwd;

  /**
   * tvForget, tvLogin and tvRegister are three TextViews filled by position, so their order in the
   * constructor call must follow this parameter list.
   */
  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  private ActivityPwdLoginBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inputAccount, @NonNull EditText inputPwd, @NonNull TextView tvForget,
      @NonNull TextView tvLogin, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.inputAccount = inputAccount;
    this.inputPwd = inputPwd;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs. Attaching, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Order of checks is input_account, input_pwd, tv_forget, tv_login, tv_register, and id keeps
    // the one that failed for the message.
    missingId: {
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

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPwdLoginBinding((LinearLayout) rootView, inputAccount, inputPwd, tvForget,
          tvLogin, tvRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
