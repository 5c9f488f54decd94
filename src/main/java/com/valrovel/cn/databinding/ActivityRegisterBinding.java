/*
 * Gives the registration form typed access to its checkbox, five EditText fields (etMail,
 * etPwdRepeat, etYqm, inputAccount, inputPwd) and two TextViews, all under a LinearLayout root.
 * The static inflate methods create the tree from the activity_register layout and pass it to
 * bind. bind resolves the eight ids in a fixed order and builds the immutable object only when
 * every lookup succeeds. Any absent view stops construction with a NullPointerException naming its
 * resource.
 */
package com.valrovel.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valrovel.cn.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final EditText etPwdRepeat;

  @NonNull
  public final EditText etYqm;

  @NonNull
  public final EditText inputAccount;

  @NonNull
  public final EditText inputPwd;

  @NonNull
  public final TextView tvDeal;

  @NonNull
  public final TextView tvRegister;

  /**
   * All eight children are final and public and are set once here; the constructor is private, so
   * bind is the only entry.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull EditText etMail, @NonNull EditText etPwdRepeat, @NonNull EditText etYqm,
      @NonNull EditText inputAccount, @NonNull EditText inputPwd, @NonNull TextView tvDeal,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.cb = cb;
    this.etMail = etMail;
    this.etPwdRepeat = etPwdRepeat;
    this.etYqm = etYqm;
    this.inputAccount = inputAccount;
    this.inputPwd = inputPwd;
    this.tvDeal = tvDeal;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: with no parent, the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the return value as the inflated root,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so if several views are absent and
      // cb is among them, only cb is reported.
      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.et_mail;
      EditText etMail = rootView.findViewById(id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.et_pwd_repeat;
      EditText etPwdRepeat = rootView.findViewById(id);
      if (etPwdRepeat == null) {
        break missingId;
      }

      id = R.id.et_yqm;
      EditText etYqm = rootView.findViewById(id);
      if (etYqm == null) {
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

      id = R.id.tv_deal;
      TextView tvDeal = rootView.findViewById(id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new ActivityRegisterBinding((LinearLayout) rootView, cb, etMail, etPwdRepeat, etYqm,
          inputAccount, inputPwd, tvDeal, tvRegister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
