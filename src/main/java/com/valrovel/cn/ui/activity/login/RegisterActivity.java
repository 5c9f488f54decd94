/*
 * Registration screen: a click on the register button checks the phone number, password, repeated
 * password and e-mail in that order, stops at the first failure with a toast, and otherwise asks
 * MyPresenter to register under request code 87001. When the registration reply arrives, the
 * account and password saved by that click are used to log in at once under request code 87002. A
 * successful login with a non-empty token saves the token, posts LoginSuccessEvent on EventBus and
 * closes the screen. The agreement line under the form has two clickable spans that open the
 * agreement pages in H5Activity.
 */
package com.valrovel.cn.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.FormatUtils;
import com.valrovel.baseutils.ToastUtils2;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.R;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.bean.AccountLoginBean;
import com.valrovel.cn.bean.LoginSuccessEvent;
import com.valrovel.cn.bean.RegisterBean;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.cn.ui.H5Activity;
import com.valrovel.cn.util.UserManager;
import com.valrovel.myokhttp.HttpResponse;

import sdk.stats.event.StatsAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册
 */
public class RegisterActivity extends BaseTitleActivity {

  @BindView(R.id.input_account)
  EditText etAccount;
  @BindView(R.id.input_pwd)
  EditText etPwd;
  @BindView(R.id.et_pwd_repeat)
  EditText etPwdRepeat;
  @BindView(R.id.et_yqm)
  EditText etYqm;
  @BindView(R.id.et_mail)
  EditText etMail;
  @BindView(R.id.tv_register)
  TextView tvRegister;

  @BindView(R.id.cb)
  CheckBox cb;
  @BindView(R.id.tv_deal)
  TextView tvDeal;

  /**
   * The register click fills these and onRequestDataSuccess reads them again, so the automatic
   * login uses the values that passed validation.
   */
  private String account, password, repeatPassword, mail;
  private MyPresenter presenter;

  public static void open(Activity activity) {
    Intent intent = new Intent(activity, RegisterActivity.class);
    // setFlags replaces any flags already on the intent with this single value.
    intent.setFlags(268435456);
    activity.startActivity(intent);
  }

  @Override
  protected String getTitleName() {
    return "用户注册";
  }

  @Override
  protected int getBodyViewResLayout() {
    return R.layout.activity_register;
  }

  @Override
  protected void initBodyView(View root) {
    // Set up before the click handler because both the register call and the login that follows go
    // through this presenter.
    presenter = new MyPresenter(this);
    setupAgreementText();
    setupRegisterClick();
  }

  private void setupAgreementText() {
    SpannableString spannableString = new SpannableString("注册表示同意墨书「用户协议」与「隐私政策」");

    ClickableSpan clickableSpan1 = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        // Opens H5Activity on the URL that SpUtils returns for the user-agreement key, with the
        // address shown passed as the second argument.
        H5Activity.open(RegisterActivity.this, SpUtils.getString2(AppConstants.USER_AGREEMENT_URL_KEY, "https://pro-app-novel.example/agreement/user/android.html"));
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        // Removes the underline so the link appears as coloured text only; the colour comes from
        // the ForegroundColorSpan set below.
        ds.setUnderlineText(false);
      }
    };
    ClickableSpan clickableSpan2 = new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        H5Activity.open(RegisterActivity.this, SpUtils.getString2(AppConstants.PRIVACY_AGREEMENT_URL_KEY, "https://pro-app-novel.example/agreement/privacy/android.html"));
      }

      @Override
      public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
      }
    };
    // Offsets are character indexes into the text above. 8 to 14 covers the first bracketed title
    // 「用户协议」 including both brackets, and 15 to 21 covers 「隐私政策」, so the character at 14 (与) stays
    // plain. If the text changes, these must be recounted.
    spannableString.setSpan(clickableSpan1, 8, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(clickableSpan2, 15, 21, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#44a3f9")), 8, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#44a3f9")), 15, 21, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
    // neither link would open.
    tvDeal.setMovementMethod(LinkMovementMethod.getInstance());
    tvDeal.setText(spannableString);
  }

  private void setupRegisterClick() {
    tvRegister.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View v) {
        // The account is not trimmed, so any spaces typed around it are passed to
        // FormatUtils.isPhoneNumber as they are.
        account = etAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
          ToastUtils2.showShort("请输入手机号");
          return;
        }
        if (!FormatUtils.isPhoneNumber(account)) {
          ToastUtils2.showShort("请输入正确手机号码");
          return;
        }
        password = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
          ToastUtils2.showShort("请输入密码");
          return;
        } else if (password.length() < 6) {
          ToastUtils2.showShort("密码需为6位纯数字密码");
          return;
        }
        repeatPassword = etPwdRepeat.getText().toString().trim();
        if (TextUtils.isEmpty(repeatPassword)) {
          ToastUtils2.showShort("请再次输入密码");
          return;
        } else if (!TextUtils.equals(password, repeatPassword)) {
          ToastUtils2.showShort("两次输入密码不一致");
          return;
        }

        mail = etMail.getText().toString().trim();
        if (TextUtils.isEmpty(mail)) {
          ToastUtils2.showShort("请输入邮箱！");
          return;
        } else if (!mail.contains("@")) {
          ToastUtils2.showShort("请输入正确的邮箱！");
          return;
        }
        // The box is set to checked right before the request is sent.
        cb.setChecked(true);
        // Request code 87001 marks this call so onRequestDataSuccess can tell its reply apart from
        // the login reply under 87002.
        presenter.register(account, password, mail, RegisterBean.class, 87001);
      }
    });
  }

  @Override
  public void onRequestDataSuccess(int requestCode, HttpResponse response) throws Exception {
    // The base handler runs first, then the reply is handled by the request code it was sent with.
    super.onRequestDataSuccess(requestCode, response);
    switch (requestCode) {
      case 87001:
        if (response.success) {
          // The login request is sent before report and StatsAgent.onRegister run, and these two
          // run only when registration succeeds.
          presenter.accountLogin(account, password, AccountLoginBean.class, 87002);
          report(3);
          StatsAgent.onRegister();
        } else {
          // A failed registration shows the server's message and sends nothing more.
          ToastUtils2.showShort(response.message);
        }
        break;
      case 87002:
        if (response.success) {
          AccountLoginBean loginBean = (AccountLoginBean) response.result;
          // If the login fails or the token is empty, no message is shown and the screen stays
          // open.
          if (!TextUtils.isEmpty(loginBean.getData().getToken())) {
            UserManager.saveToken(loginBean.getData().getToken());
            EventBus.getDefault().post(new LoginSuccessEvent());
            finish();
          }
        }
        break;
    }
  }

}
