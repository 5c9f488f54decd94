/*
 * Exercises the login screens against the test API server: password login, the options driven by
 * the stored login type list, SMS code login on LoginActivity and CodeActivity, failing one-click
 * and wechat sign-in, registering from the Mine tab, and resetting a password. Each test starts
 * logged out and logs out again afterwards so no login carries over. Accounts and numbers come
 * from ApiCalls, SMS codes are read back with ApiServer.lastSmsCode, and outcomes are confirmed
 * both on screen and by calling the API directly with the resulting token or credentials.
 */
package com.valrovel.cn.ui.activity.login;

import static com.valrovel.cn.ApiCalls.PASSWORD;
import static com.valrovel.cn.ApiCalls.click;
import static com.valrovel.cn.ApiCalls.toasted;
import static com.valrovel.cn.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrovel.baseutils.ApiUrls;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.ApiCalls;
import com.valrovel.cn.MainActivity;
import com.valrovel.cn.R;
import com.valrovel.cn.TestSupport;
import com.valrovel.cn.ui.fragment.MineFragment;
import com.valrovel.cn.util.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        UserManager.userLogout();
        // All four login types are enabled by default, in the same bracketed, comma-separated form
        // the option tests below store.
        SpUtils.putString(AppConstants.LOGIN_TYPE_KEY, "[password, sms, operator, wechat]");
    }

    @After
    public void tearDown() {
        UserManager.userLogout();
    }

    /**
     * Sets text directly on any TextView, EditText included, without simulating key presses.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Sleeps the test thread and turns an interrupt into a test failure, so callers need no
     * checked exception.
     */
    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads the nickname the server holds for a token, independently of what the app displays.
     */
    private static String nicknameOf(String token) {
        return ApiCalls.call(ApiUrls.USER_CENTER_URL, token, null).getJSONObject("data").getJSONObject("userInfo").getString("nickname");
    }

    @Test
    public void passwordLoginShowsServerMessageThenLogsIn() {
        String phone = ApiCalls.register();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView tips = a.findViewById(R.id.tv_tips);
        type(a, R.id.input_account, phone);
        type(a, R.id.input_pwd, "wrong123");
        click(a, R.id.tv_login);
        // The server's error shows in tv_tips after the request returns, and no login is recorded.
        assertTrue(waitFor(() -> tips.getVisibility() == View.VISIBLE));
        assertEquals("手机号或密码错误", tips.getText().toString());
        assertFalse(UserManager.isUserLogin());

        type(a, R.id.input_pwd, PASSWORD);
        click(a, R.id.tv_login);
        assertTrue(waitFor(a::isFinishing));
        assertTrue(toasted("登录成功"));
        // A new account's default nickname is a fixed prefix plus the phone number from its eighth
        // character on; for an eleven-digit number that is the last four digits.
        assertEquals("书友" + phone.substring(7), nicknameOf(UserManager.getToken()));
    }

    @Test
    public void loginOptionsFollowTheConfiguredTypes() {
        // An empty type list shows only the iv view and hides the whole top area; a fresh screen
        // is then built for the second list rather than reusing the first.
        SpUtils.putString(AppConstants.LOGIN_TYPE_KEY, "");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.container_top_area).getVisibility());

        SpUtils.putString(AppConstants.LOGIN_TYPE_KEY, "[password, wechat]");
        a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With password and wechat listed, the password field and the wechat option show while the
        // SMS and one-click entries are hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.input_pwd).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.fl_message_load).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.fl_phone_load).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_wx_load).getVisibility());
    }

    @Test
    public void smsModeOfTheLoginScreenLogsInWithTheSentCode() {
        SpUtils.putString(AppConstants.LOGIN_TYPE_KEY, "[sms]");
        String phone = ApiCalls.newPhone();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.input_pwd).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.container_code).getVisibility());
        type(a, R.id.input_account, phone);
        click(a, R.id.btn_send_code);
        TextView send = a.findViewById(R.id.btn_send_code);
        // Once the code request succeeds, the send button's text becomes a countdown, which the
        // wait checks by its suffix.
        assertTrue(waitFor(() -> send.getText().toString().endsWith("秒")));

        // A five-digit code is refused with a prompt checked without waiting, so the rejection
        // happens before any login.
        type(a, R.id.input_code, "12345");
        click(a, R.id.tv_login);
        assertTrue(toasted("请输入验证码"));
        // The code the server actually sent to this phone is read back and then accepted.
        type(a, R.id.input_code, ApiServer.lastSmsCode(phone));
        click(a, R.id.tv_login);
        assertTrue(waitFor(a::isFinishing));
        assertTrue(UserManager.isUserLogin());
    }

    @Test
    public void oneClickAndWechatFailuresLeaveTheScreenOpen() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // One-click prefetch and the wechat option both fail here with only a toast; the screen
        // stays open and nobody is logged in.
        click(a, R.id.fl_phone_load);
        assertTrue(waitFor(() -> toasted("预取号失败！")));
        click(a, R.id.fl_wx_load);
        assertTrue(waitFor(() -> toasted("sign-in through WEIXIN is not available")));
        assertFalse(a.isFinishing());
        assertFalse(UserManager.isUserLogin());
    }

    @Test
    public void codeScreenShowsWrongCodeThenLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.fl_message_load);
        // The fl_message_load option opens CodeActivity; the login screen stays alive so the later
        // success can close it too.
        assertEquals(CodeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        String phone = ApiCalls.newPhone();
        CodeActivity a = Robolectric.buildActivity(CodeActivity.class).setup().get();
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_send);
        TextView send = a.findViewById(R.id.tv_send);
        assertTrue(waitFor(() -> send.getText().toString().endsWith("秒")));
        String code = ApiServer.lastSmsCode(phone);
        // Picks a six-digit code certain to differ from the real one: 111111 if the real code is
        // 000000, otherwise 000000.
        type(a, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(a, R.id.tv_commit);
        TextView notice = a.findViewById(R.id.tv_notice);
        assertTrue(waitFor(() -> "验证码错误或已过期".equals(notice.getText().toString())));

        // A second tap during the countdown must not issue a new code, so a second later the
        // server's last code is still the first one.
        click(a, R.id.tv_send);
        sleep(1000);
        assertEquals("a second send waits for the countdown", code, ApiServer.lastSmsCode(phone));
        type(a, R.id.et_code, code);
        click(a, R.id.tv_commit);
        assertTrue(waitFor(a::isFinishing));
        // The login hub closes on the LoginSuccessEvent too.
        assertTrue(login.isFinishing());
        assertTrue(UserManager.isUserLogin());
    }

    @Test
    public void registeringFromTheMineTabLogsInAndShowsTheNickname() {
        // ll4 switches to the Mine tab, whose ll_info_unload entry opens the login screen.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.ll4);
        click(main.get(), R.id.ll_info_unload);
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        click(login, R.id.tv_register);
        next = shadowOf(login).getNextStartedActivity();

        String phone = ApiCalls.newPhone();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        type(a, R.id.input_account, phone);
        type(a, R.id.input_pwd, PASSWORD);
        // The repeat differs from PASSWORD, so registration stops at the mismatch toast.
        type(a, R.id.et_pwd_repeat, "abc124");
        type(a, R.id.et_mail, phone + "@mail.example");
        click(a, R.id.tv_register);
        assertTrue(toasted("两次输入密码不一致"));

        type(a, R.id.et_pwd_repeat, PASSWORD);
        click(a, R.id.tv_register);
        assertTrue(waitFor(a::isFinishing));
        assertTrue(login.isFinishing());
        // The pause and resume cycle comes before the nickname check, which is awaited, so the tab
        // can pick up the new login on resume.
        main.pause().resume();
        // Finds the MineFragment among the main screen's fragments; get() throws if none is
        // present.
        TextView name = main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView().findViewById(R.id.tv_name);
        assertTrue(waitFor(() -> ("书友" + phone.substring(7)).equals(name.getText().toString())));
        // Destroys the main screen so it does not stay alive into later tests.
        main.destroy();
    }

    @Test
    public void resetPasswordRejectsWrongEmailAndWeakPassword() {
        String phone = ApiCalls.register();
        ChangePwdActivity a = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        type(a, R.id.input_account, phone);
        type(a, R.id.et_email, "other@mail.example");
        // The digits-only 123456 fails the password format check before the email is looked at;
        // new123, mixing letters and digits, passes it.
        type(a, R.id.input_pwd, "123456");
        type(a, R.id.et_pwd_repeat, "123456");
        click(a, R.id.tv_confirm);
        assertTrue(toasted("密码为6-20数字、字母组成"));

        type(a, R.id.input_pwd, "new123");
        type(a, R.id.et_pwd_repeat, "new123");
        click(a, R.id.tv_confirm);
        TextView state = a.findViewById(R.id.tv_email_state);
        assertTrue(waitFor(() -> state.getVisibility() == View.VISIBLE));
        // The wrong email is flagged and the password field is cleared.
        assertEquals("不正确", state.getText().toString());
        assertEquals("", ((TextView) a.findViewById(R.id.input_pwd)).getText().toString());

        type(a, R.id.et_email, phone + "@mail.example");
        type(a, R.id.input_pwd, "new123");
        type(a, R.id.et_pwd_repeat, "new123");
        click(a, R.id.tv_confirm);
        assertTrue(waitFor(a::isFinishing));
        assertTrue(toasted("修改密码成功，请重新登录"));
        // The reset is confirmed on the server by logging in with the new password over the API,
        // where code 0 marks success.
        assertEquals("0", ApiCalls.call(ApiUrls.PASSWORD_LOGIN_URL, "",
                "{\"phone\":\"" + phone + "\",\"password\":\"new123\"}").getString("code"));
    }
}
