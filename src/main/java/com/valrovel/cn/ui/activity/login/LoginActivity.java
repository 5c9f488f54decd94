/*
 * Shows the login screen and offers four ways to sign in: phone number with a password or an SMS
 * code, an operator one-tap token, and WeChat authorization. updateLoginOptions runs once in
 * initView. It reads the allowed login types from preferences and decides which entries show and
 * whether the login button sends a password or a code. Every sign-in request this class sends goes
 * through MyPresenter under id 87001, so onRequestDataSuccess handles all their replies in one
 * place: it saves the token, posts LoginSuccessEvent and finishes. The SMS-code send uses id 87016
 * and starts a 60-second lock on the send button, and EventBus is registered in initView and
 * unregistered in onDestroy.
 */
package com.valrovel.cn.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.FormatUtils;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.baseutils.ToastUtils2;
import com.valrovel.cn.R;
import com.valrovel.cn.base.NoDoubleClickListener;
import com.valrovel.cn.base.activity.BaseActivity;
import com.valrovel.cn.bean.AccountLoginBean;
import com.valrovel.cn.bean.LoginSuccessEvent;
import com.valrovel.cn.presenter.MyPresenter;
import com.valrovel.cn.util.UserManager;
import com.valrovel.myokhttp.HttpResponse;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements UMTokenResultListener, UMAuthListener {

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.fl_phone_load)
    FrameLayout flPhoneLoad;
    @BindView(R.id.fl_wx_load)
    FrameLayout flWxLoad;
    @BindView(R.id.input_account)
    EditText input_account;
    @BindView(R.id.input_pwd)
    EditText input_pwd;
    @BindView(R.id.fl_message_load)
    FrameLayout flMessageLoad;

    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.container_code)
    View container_code;
    @BindView(R.id.container_menu)
    View container_menu;

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.container_top_area)
    LinearLayout container_top_area;


    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.btn_send_code)
    TextView btn_send_code;

    @BindView(R.id.input_code)
    EditText input_code;

    /**
     * Read from the account field when the login button is tapped, untrimmed, and checked before
     * any request is sent.
     */
    private String phone;

    private String password;

    /**
     * Created in initView with this activity as its token listener, so getLoginToken results
     * arrive in onTokenSuccess and onTokenFailed.
     */
    private UMVerifyHelper verifyHelper;

    private MyPresenter presenter;
    private static final int MODE_PASSWORD = 0;
    private static final int MODE_CODE = 1;

    /**
     * Starts in password mode and only updateLoginOptions switches it to MODE_CODE, when the
     * stored login types lack password; the login button reads it to choose accountLogin or
     * smsLogin.
     */
    private int loginMode = MODE_PASSWORD;

    /**
     * Created on the first successful code send and reused after that; onDestroy cancels and
     * clears it.
     */
    private CountDownTimer countDownTimer;
    private UMShareAPI shareApi;

    /**
     * False from a successful code send until the countdown's onFinish, so taps on the send button
     * in that window do nothing.
     */
    private boolean canSendCode = true;

    /**
     * Starts the screen from any Context and passes no extras.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Matches tokens by substring in the stored type string. For example, "password,sms,wechat"
     * shows the password field and the SMS entry, hides the operator entry and shows the WeChat
     * entry. An empty value shows only iv and hides the top area and the other-options row, and
     * the entry views keep their layout visibility.
     */
    private void updateLoginOptions() {
        String loginType = SpUtils.getString2(AppConstants.LOGIN_TYPE_KEY, "");
        Log.e("login", "-> " + loginType);
        if (TextUtils.isEmpty(loginType)) {
            iv.setVisibility(View.VISIBLE);
            container_top_area.setVisibility(View.GONE);
            llOther.setVisibility(View.GONE);
        } else {
            if (loginType.contains("password") && loginType.contains("sms")) {
                input_pwd.setVisibility(View.VISIBLE);
                flMessageLoad.setVisibility(View.VISIBLE);
            } else if (!loginType.contains("password")) {
                loginMode = MODE_CODE;
                flMessageLoad.setVisibility(View.GONE);
                container_menu.setVisibility(View.GONE);
                input_pwd.setVisibility(View.GONE);
                container_code.setVisibility(View.VISIBLE);
            } else {
                // Reached only when the string has password but not sms, so the password field
                // ends visible and the SMS entry hidden.
                if (loginType.contains("password")) {
                    input_pwd.setVisibility(View.VISIBLE);
                } else {
                    input_pwd.setVisibility(View.GONE);
                }

                if (loginType.contains("sms")) {
                    flMessageLoad.setVisibility(View.VISIBLE);
                } else {
                    flMessageLoad.setVisibility(View.GONE);
                }
            }

            // These two checks run for every non-empty value, whatever the password/sms branch
            // above chose.
            if (loginType.contains("operator")) {
                flPhoneLoad.setVisibility(View.VISIBLE);
            } else {
                flPhoneLoad.setVisibility(View.GONE);
            }

            if (loginType.contains("wechat")) {
                flWxLoad.setVisibility(View.VISIBLE);
            } else {
                flWxLoad.setVisibility(View.GONE);
            }
        }


    }

    private void bindClickListeners() {
        // Opens CodeActivity and calls report with 100017; nothing here waits for a result from
        // that screen.
        flMessageLoad.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                CodeActivity.open(LoginActivity.this);
                report(100017);
            }
        });

        flPhoneLoad.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Loading stays on until the prefetch failure branch or one of the token callbacks
                // calls showSuccessful.
                showLoading();
                verifyHelper.accelerateLoginPage(3000000, new UMPreLoginResultListener() {
                    @Override
                    public void onTokenSuccess(String vendor) {
                        // After a successful prefetch this requests the real token, and the result
                        // comes back through this activity's UMTokenResultListener methods.
                        verifyHelper.getLoginToken(LoginActivity.this, 5000);
                    }

                    @Override
                    public void onTokenFailed(String vendor, String s1) {
                        ToastUtils2.showShort("预取号失败！");
                        showSuccessful();
                    }
                });
            }
        });

        tvLogin.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // The checks run in order, and the first failure shows a prompt and returns, so no
                // request is sent and report is not called.
                phone = input_account.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils2.showShort("请输入手机号");
                    return;
                }
                if (!FormatUtils.isPhoneNumber(phone)) {
                    ToastUtils2.showShort("请输入正确手机号码");
                    return;
                }
                if (loginMode == MODE_PASSWORD) {
                    password = input_pwd.getText().toString().trim();
                    if (TextUtils.isEmpty(password)) {
                        ToastUtils2.showShort("请输入密码");
                        return;
                    }
                    // Length is counted after trim: 5 or 21 characters are rejected, and 6 through
                    // 20 pass.
                    if (password.length() < 6 || password.length() > 20) {
                        ToastUtils2.showShort("密码为6-20数字、字母组成");
                        return;
                    }
                    presenter.accountLogin(phone, password, AccountLoginBean.class, 87001);
                    showLoading();
                } else {
                    // Code mode needs exactly six characters after trim, so "12345" is refused;
                    // which characters they are is not checked here.
                    if (TextUtils.isEmpty(input_code.getText().toString().trim()) || input_code.getText().toString().trim().length() != 6) {
                        ToastUtils2.showShort("请输入验证码");
                        return;
                    }
                    presenter.smsLogin(phone, input_code.getText().toString().trim(), AccountLoginBean.class, 87001);
                    showLoading();
                }
                // Reached only after a request was sent, in either mode.
                report(100016);
            }
        });

        ivCancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });

        tvRegister.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                RegisterActivity.open(LoginActivity.this);
            }
        });

        tvForget.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                ChangePwdActivity.open(LoginActivity.this);
            }
        });

        flWxLoad.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // This activity is the auth listener, so the result lands in onComplete, onError
                // or onCancel.
                shareApi = UMShareAPI.get(LoginActivity.this);
                shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, LoginActivity.this);
                report(100019);
            }
        });

        btn_send_code.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Blocks resends while the countdown runs; canSendCode turns false only after the
                // server accepts a send.
                if (!canSendCode)
                    return;
                // Only a trimmed length of 11 is checked here, whereas the login button also uses
                // FormatUtils.isPhoneNumber.
                if (TextUtils.isEmpty(input_account.getText().toString().trim()) || input_account.getText().toString().trim().length() != 11) {
                    ToastUtils2.showShort("请输入手机号");
                    return;
                }
                presenter.smsSend(input_account.getText().toString().trim(), String.class, 87016);
                showLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forward the result to the Umeng share SDK
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Order: the presenter comes first, then view visibility and loginMode, then the listeners,
     * then the verify helper. The listeners only use presenter and verifyHelper when tapped, after
     * initView has returned.
     */
    @Override
    protected void initView() {
        presenter = new MyPresenter(this);
        EventBus.getDefault().register(this);

        updateLoginOptions();

        bindClickListeners();

        verifyHelper = UMVerifyHelper.getInstance(getApplicationContext(), this);
        //设置鉴权秘钥
        verifyHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO");

    }

    /**
     * Any LoginSuccessEvent on the bus closes this screen, including the one PwdLoginActivity
     * posts after its own login.
     */
    @Subscribe
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        finish();
    }

    /**
     * showSuccessful runs for every reply id before the switch, which ends the loading started by
     * each login or send request.
     */
    @Override
    public void onRequestDataSuccess(int requestId, HttpResponse response) throws Exception {
        super.onRequestDataSuccess(requestId, response);
        showSuccessful();
        switch (requestId) {
            case 87001:
                if (response.success) {
                    AccountLoginBean loginBean = (AccountLoginBean) response.result;
                    // A success reply with an empty token does nothing more, and the screen stays
                    // open.
                    if (!TextUtils.isEmpty(loginBean.getData().getToken())) {
                        UserManager.saveToken(loginBean.getData().getToken());
                        ToastUtils2.showShort("登录成功");
                        // This activity also receives the event through onLoginSuccessEvent, as do
                        // any other subscribers.
                        EventBus.getDefault().post(new LoginSuccessEvent());
                        // This device-token update also uses 87001 and answers to this screen,
                        // but the screen finishes at once, so BaseActivity drops the answer and it
                        // is never taken for a second login.
                        new MyPresenter(this).updateDeviceToken(SpUtils.getString2(AppConstants.DEVICE_TOKEN_KEY, ""), String.class, 87001);
                        tvTips.setVisibility(View.INVISIBLE);
                        finish();
                    }
                } else {
                    // The server's failure text is shown in tvTips, which the successful path
                    // hides again.
                    tvTips.setVisibility(View.VISIBLE);
                    tvTips.setText(response.message);
                }
                break;
            case 87016:
                if (response.success) {
                    // Reused after the first send, so a send after the countdown ends restarts the
                    // same timer.
                    if (countDownTimer == null) {
                        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Shows whole seconds left, rounded down: 45500 ms left shows 45.
                                btn_send_code.setText((millisUntilFinished / 1000) + "秒");
                                btn_send_code.setTextColor(Color.parseColor("#858C96"));
                                btn_send_code.setBackgroundResource(R.drawable.bg_tv_send_code_unclickable);
                            }

                            @Override
                            public void onFinish() {
                                btn_send_code.setText("重新发送");
                                btn_send_code.setTextColor(Color.parseColor("#4891F2"));
                                btn_send_code.setBackgroundResource(R.drawable.bg_tv_send_code);
                                canSendCode = true;
                            }
                        };
                    }
                    // Set before start, so a tap during the first tick is already blocked.
                    canSendCode = false;
                    countDownTimer.start();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Parses the SDK's JSON reply. Only a code field equal to the string "600000" closes the auth
     * page and sends the token under id 87001. Other codes, or JSON that fails to parse, just end
     * the loading.
     */
    @Override
    public void onTokenSuccess(String s) {
        showSuccessful();
        try {
            JSONObject jsonObject = new JSONObject(s);
            Object code = jsonObject.get("code");
            if (code.equals("600000")) {
                verifyHelper.quitLoginPage();
                presenter.operatorLogin(jsonObject.getString("token"), AccountLoginBean.class, 87001);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * When the token request fails, loading ends and a prompt is shown; nothing is retried.
     */
    @Override
    public void onTokenFailed(String s) {
        showSuccessful();
        ToastUtils2.showShort("一键登录唤起失败！");
    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching the views after the screen is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Nothing is done when WeChat authorization starts.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * Sends the openid and accessToken values from the auth result map, together with the app's
     * WeChat id, as a login under id 87001, so the reply is handled like any other login.
     */
    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        presenter.wechatLogin(AppConstants.WECHAT_APP_ID, map.get("openid"), map.get("accessToken"), AccountLoginBean.class, 87001);
    }

    /**
     * Shows the throwable's message as a prompt.
     */
    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        ToastUtils2.showShort(throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        ToastUtils2.showShort("授权取消");
    }

}
