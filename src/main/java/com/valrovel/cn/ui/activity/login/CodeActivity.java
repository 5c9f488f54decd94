/*
 * SMS login screen. The send button requests a code with tag 87001, and the commit button logs in
 * with phone and code under tag 87002. Both replies land in onRequestDataSuccess, which first
 * dismisses the loading state. A successful send starts a 60-second CountDownTimer. Until it
 * finishes, canSendCode blocks further sends. A login that returns a non-empty token saves it,
 * broadcasts LoginSuccessEvent, registers the stored device token and closes the screen. onDestroy
 * cancels the timer so it stops updating views after teardown.
 */
package com.valrovel.cn.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.cn.util.UserManager;
import com.valrovel.myokhttp.HttpResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:短信登录
 */
public class CodeActivity extends BaseTitleActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    private MyPresenter presenter;
    /**
     * False from a successful send until the countdown's onFinish, so a send that the server
     * rejects leaves it true and allows an immediate retry.
     */
    private boolean canSendCode = true;
    /**
     * Created lazily on the first successful send and reused, restarted, on later ones.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getBodyViewResLayout() {
        return R.layout.activity_code;
    }

    @Override
    protected String getTitleName() {
        return "短信一键登录";
    }

    private void setupListeners() {
        tvCommit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils2.showShort("请输入手机号");
                    return;
                }
                if (!FormatUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
                    ToastUtils2.showShort("请输入正确手机号码");
                    return;
                }
                // The trimmed code must be exactly 6 characters: "12345" or "1234567" both give
                // the same prompt.
                if (TextUtils.isEmpty(etCode.getText().toString().trim()) || etCode.getText().toString().trim().length() != 6) {
                    ToastUtils2.showShort("请输入验证码");
                    return;
                }
                //验证码登录
                presenter.smsLogin(etPhone.getText().toString().trim(), etCode.getText().toString().trim(), AccountLoginBean.class, 87002);
                // The loading indicator is shown after the request is issued; showSuccessful in
                // both reply callbacks dismisses it.
                showLoading();
                report(100018);
            }
        });
        tvSend.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Taps during the countdown are ignored with no message.
                if (!canSendCode) {
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils2.showShort("请输入手机号");
                    return;
                }

                if (!FormatUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
                    ToastUtils2.showShort("请输入正确手机号码");
                    return;
                }
                presenter.smsSend(etPhone.getText().toString().trim(), String.class, 87001);
                showLoading();
            }
        });

    }

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, CodeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initBodyView(View view) {
        presenter = new MyPresenter(this);
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onRequestDataFaild(int arg0, Throwable error) throws Exception {
        super.onRequestDataFaild(arg0, error);
        // Network failures also end the loading state, which the send and login paths rely on.
        showSuccessful();
    }

    @Override
    public void onRequestDataSuccess(int what, HttpResponse mHttpResponse) throws Exception {
        super.onRequestDataSuccess(what, mHttpResponse);
        showSuccessful();
        switch (what) {
            case 87002:
                if (mHttpResponse.success) {
                    AccountLoginBean bean = (AccountLoginBean) mHttpResponse.result;
                    // If the server reports success but the token is empty, nothing happens: no
                    // toast, and the screen stays open.
                    if (!TextUtils.isEmpty(bean.getData().getToken())) {
                        UserManager.saveToken(bean.getData().getToken());
                        EventBus.getDefault().post(new LoginSuccessEvent());
                        // The device token comes from storage, defaulting to an empty string if
                        // none was saved.
                        new MyPresenter(CodeActivity.this).updateDeviceToken(SpUtils.getString2(AppConstants.DEVICE_TOKEN_KEY, ""), String.class, 87001);
                        ToastUtils2.showShort("登录成功");
                        finish();
                    }
                } else {
                    // A failed login shows the server message both in the inline notice and as a
                    // toast.
                    tvNotice.setVisibility(View.VISIBLE);
                    tvNotice.setText(mHttpResponse.message);
                    ToastUtils2.showShort(mHttpResponse.message);
                }

                break;
            case 87001:
                if (mHttpResponse.success) {
                    // Building the timer only once keeps a single instance, so repeated sends
                    // restart it instead of stacking timers.
                    if (countDownTimer == null) {
                        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Shows whole seconds by integer division: 45500 ms left displays
                                // "45秒".
                                tvSend.setText((millisUntilFinished / 1000) + "秒");
                                tvSend.setTextColor(Color.parseColor("#858C96"));
                                tvSend.setBackgroundResource(R.drawable.bg_tv_send_code_unclickable);
                            }

                            @Override
                            public void onFinish() {
                                tvSend.setText("重新发送");
                                tvSend.setTextColor(Color.parseColor("#4891F2"));
                                tvSend.setBackgroundResource(R.drawable.bg_tv_send_code);
                                canSendCode = true;
                            }
                        };
                    }
                    // Blocks sending before start so a quick second tap cannot send again.
                    canSendCode = false;
                    countDownTimer.start();
                }
                break;
        }
    }
}
