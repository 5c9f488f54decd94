// Stands in for the Umeng one-click login SDK (com.umeng.umverify.UMVerifyHelper). This stand-in
// has no carrier to ask: the pre-fetch and the token request both fail, asynchronously on the main
// thread as the SDK does, with the SDK's JSON result saying that one-click login is not available
// (code 600007, no SIM card found), so the app falls back to its other sign-in ways.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UMVerifyHelper {

    private static final String CODE_NOT_AVAILABLE = "600007";

    private static UMVerifyHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMTokenResultListener tokenListener;

    private String authSDKInfo;

    private UMVerifyHelper() {
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        this.authSDKInfo = info;
    }

    public void accelerateLoginPage(int timeout, final UMPreLoginResultListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed("", notAvailable());
            }
        });
    }

    public void getLoginToken(Context context, int timeout) {
        final UMTokenResultListener listener = tokenListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTokenFailed(notAvailable());
                }
            }
        });
    }

    /** No login page is ever shown, so there is none to close. */
    public void quitLoginPage() {
    }

    private static String notAvailable() {
        try {
            return new JSONObject()
                    .put("code", CODE_NOT_AVAILABLE)
                    .put("msg", "one-click login is not available: no SIM card found")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
