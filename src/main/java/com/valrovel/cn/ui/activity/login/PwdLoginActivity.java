/*
 * Shows a titled screen for phone-and-password login. Its login button checks the number and
 * password and sends accountLogin through MyPresenter under id 87001. On a reply with a token,
 * onRequestDataSuccess saves it, posts LoginSuccessEvent, sends the stored device token and
 * finishes. The register and forgot-password links open their own screens.
 */
package com.valrovel.cn.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.FormatUtils;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.baseutils.ToastUtils2;
import com.valrovel.cn.R;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.activity.BaseTitleActivity;
import com.valrovel.cn.bean.AccountLoginBean;
import com.valrovel.cn.bean.LoginSuccessEvent;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.cn.util.UserManager;
import com.valrovel.myokhttp.HttpResponse;

import org.greenrobot.eventbus.EventBus;

public class PwdLoginActivity extends BaseTitleActivity {

    @BindView(R.id.input_account)
    EditText etAccount;
    @BindView(R.id.input_pwd)
    EditText etPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    private String phone;

    private String password;

    private MyPresenter presenter;

    /**
     * Needs an Activity rather than any Context.
     */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, PwdLoginActivity.class));
    }

    @Override
    protected String getTitleName() {
        return "用户登录";
    }

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_pwd_login;
    }

    private void bindClickListeners() {
        tvLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The number is not trimmed, but the password is trimmed before its checks; the
                // first failing check shows a prompt and sends nothing.
                phone = etAccount.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils2.showShort("请输入手机号");
                    return;
                }
                if (!FormatUtils.isPhoneNumber(phone)) {
                    ToastUtils2.showShort("请输入正确手机号码");
                    return;
                }
                password = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    ToastUtils2.showShort("请输入密码");
                    return;
                }
                // Same 6-to-20 rule as LoginActivity, counted after trim: 5 characters are refused
                // and 6 pass.
                if (password.length() < 6 || password.length() > 20) {
                    ToastUtils2.showShort("密码为6-20数字、字母组成");
                    return;
                }
                // No loading view is shown before this request.
                presenter.accountLogin(phone, password, AccountLoginBean.class, 87001);
            }
        });

        tvRegister.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                RegisterActivity.open(PwdLoginActivity.this);
            }
        });

        tvForget.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                ChangePwdActivity.open(PwdLoginActivity.this);
            }
        });


    }

    @Override
    protected void initBodyView(View contentView) {
        // The presenter must exist before the listeners can send, and they only use it when
        // tapped.
        presenter = new MyPresenter(this);

        bindClickListeners();

    }

    @Override
    public void onRequestDataSuccess(int requestId, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(requestId, response);
        switch (requestId) {
            case 87001:
                if (response.success) {
                    AccountLoginBean loginBean = (AccountLoginBean) response.result;
                    // A success reply with an empty token does nothing, and the screen stays open.
                    if (!TextUtils.isEmpty(loginBean.getData().getToken())) {
                        UserManager.saveToken(loginBean.getData().getToken());
                        ToastUtils2.showShort("登录成功");
                        // Subscribers such as LoginActivity finish when they receive this event.
                        EventBus.getDefault().post(new LoginSuccessEvent());
                        // Sends the device token stored in preferences to the server after the
                        // login token is saved.
                        new MyPresenter(this).updateDeviceToken(SpUtils.getString2(AppConstants.DEVICE_TOKEN_KEY, ""), String.class, 87001);
                        finish();
                    }
                } else {
                    // The server's failure text is shown as a prompt, whereas LoginActivity puts
                    // it in tvTips.
                    ToastUtils2.showShort(response.message);
                }
                break;
            default:
                break;
        }
    }
}
