/*
 * Password-reset screen that takes a phone number, an email, a new password and its repeat. It
 * checks them locally and sends one restPwd request tagged 87001. onRequestDataSuccess handles the
 * reply. Success closes the screen. Server code 15006 turns on emailWrong, shows a red "incorrect"
 * label and clears both password fields. While that flag is set, the email TextWatcher re-applies
 * or hides the label as the user edits. The presenter must exist before the listeners fire, so
 * initBodyView creates it before wiring them.
 */
package com.valrovel.cn.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valrovel.baseutils.FormatUtils;
import com.valrovel.baseutils.ToastUtils2;
import com.valrovel.cn.R;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.bean.ResetPwdBean;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.cn.util.PwdInputUtil;
import com.valrovel.myokhttp.HttpResponse;

public class ChangePwdActivity extends BaseTitleActivity {


    @BindView(R.id.input_account)
    EditText etAccount;

    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.input_pwd)
    EditText etPwd;

    @BindView(R.id.et_pwd_repeat)
    EditText etPwdRepeat;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.tv_email_state)
    TextView tvEmailState;

    private MyPresenter presenter;
    private String phone;
    private String email;
    private String password;
    private String passwordRepeat;
    /**
     * Only a 15006 reply sets this, and success or any other failure clears it; the email watcher
     * does nothing while it is false.
     */
    private boolean emailWrong = false;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected String getTitleName() {
        return "修改密码";
    }

    private void setupListeners() {
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (emailWrong) {
                    if (TextUtils.equals(s.toString(), email)) {
                        tvEmailState.setVisibility(View.VISIBLE);
                        tvEmailState.setText("不正确");
                        tvEmailState.setTextColor(Color.parseColor("#FB756D"));
                        // Repeats the 15006 error styling from onRequestDataSuccess, so the user
                        // must re-enter both passwords whenever the field returns to the rejected
                        // address.
                        etPwd.setHintTextColor(Color.parseColor("#E9E9E9"));
                        etPwdRepeat.setHintTextColor(Color.parseColor("#E9E9E9"));
                        etPwd.setText("");
                        etPwdRepeat.setText("");
                    }else{
                        tvEmailState.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Unlike the email and password fields, the phone number is read without trimming
                // before the format check.
                phone = etAccount.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils2.showShort("请输入手机号");
                    return;
                }
                if (!FormatUtils.isPhoneNumber(phone)) {
                    ToastUtils2.showShort("请输入正确手机号码");
                    return;
                }
                email = etEmail.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    ToastUtils2.showShort("请输入邮箱！");
                    return;
                }
                // Checks only that an "@" is present, so "a@" passes and the server judges the
                // rest.
                if (!email.contains("@")) {
                    ToastUtils2.showShort("请输入正确的邮箱！");
                    return;
                }
                password = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils2.showShort("请输入密码");
                    return;
                }
                // Checks the trimmed length: "abc12" (5) and a 21-character string are refused,
                // and 6 to 20 characters pass on.
                if (password.length() < 6 || password.length() > 20) {
                    ToastUtils2.showShort("密码为6-20数字、字母组成");
                    return;
                }
                // Passwords that the helper reports as all letters or all digits get the same hint
                // as a bad length.
                if (PwdInputUtil.isAllLetter(password) || PwdInputUtil.isAllNumber(password)) {
                    ToastUtils2.showShort("密码为6-20数字、字母组成");
                    return;
                }
                passwordRepeat = etPwdRepeat.getText().toString().trim();
                if (TextUtils.isEmpty(passwordRepeat)) {
                    ToastUtils2.showShort("请再次输入密码");
                    return;
                }
                if (!TextUtils.equals(password, passwordRepeat)) {
                    ToastUtils2.showShort("两次输入密码不一致");
                    return;
                }
                // Code 87001 is the tag that onRequestDataSuccess matches to route this reply.
                presenter.restPwd(phone, password, email, ResetPwdBean.class, 87001);
            }
        });
    }

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, ChangePwdActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initBodyView(View view) {
        presenter = new MyPresenter(this);
        setupListeners();
    }

    @Override
    public void onRequestDataSuccess(int what, HttpResponse mHttpResponse) throws Exception {
        super.onRequestDataSuccess(what, mHttpResponse);
        if (what == 87001) {
            if (mHttpResponse.success) {
                tvEmailState.setVisibility(View.GONE);
                ToastUtils2.showShort("修改密码成功，请重新登录");
                emailWrong = false;
                finish();
            } else {
                // This code is the only failure shown inline instead of as a toast.
                if (mHttpResponse.code.equals("15006")) {
                    tvEmailState.setVisibility(View.VISIBLE);
                    tvEmailState.setText("不正确");
                    tvEmailState.setTextColor(Color.parseColor("#FB756D"));
                    etPwd.setHintTextColor(Color.parseColor("#E9E9E9"));
                    etPwdRepeat.setHintTextColor(Color.parseColor("#E9E9E9"));
                    etPwd.setText("");
                    etPwdRepeat.setText("");
                    emailWrong = true;
                    // Returning here skips the generic toast below, so the label is the only
                    // feedback for this case.
                    return;
                } else {
                    // Any other failure drops the email error state, so later edits no longer
                    // toggle the label, and the server message is toasted.
                    emailWrong = false;
                    tvEmailState.setVisibility(View.GONE);
                }
                ToastUtils2.showShort(mHttpResponse.message);
            }
        }
    }
}
