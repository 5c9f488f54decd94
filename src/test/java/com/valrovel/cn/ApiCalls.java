package com.valrovel.cn;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;

import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers for the account jobs: sets up accounts, comments and likes in the API stand-in
 * over plain HTTPS (as another user of the service would), and reads the app's toasts.
 */
public final class ApiCalls {

    public static final String PASSWORD = "abc123";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Random RANDOM = new Random();

    private ApiCalls() {
    }

    /** POSTs the JSON body (or GETs when it is null) with the token; returns the whole envelope. */
    public static JSONObject call(String url, String token, String json) {
        Request.Builder builder = new Request.Builder().url(url).addHeader("x-token", token);
        if (json != null) {
            builder.post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8")));
        }
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            return JSON.parseObject(response.body().string());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    public static String newPhone() {
        return "139" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /** Registers a fresh account (password PASSWORD, email phone@mail.example) and returns its phone. */
    public static String register() {
        String phone = newPhone();
        JSONObject r = call(com.valrovel.baseutils.ApiUrls.PASSWORD_REGISTER_URL, "",
                "{\"phone\":\"" + phone + "\",\"password\":\"" + PASSWORD + "\",\"email\":\"" + phone + "@mail.example\"}");
        if (!"0".equals(r.getString("code"))) {
            throw new AssertionError(r);
        }
        return phone;
    }

    public static String login(String phone) {
        return call(com.valrovel.baseutils.ApiUrls.PASSWORD_LOGIN_URL, "",
                "{\"phone\":\"" + phone + "\",\"password\":\"" + PASSWORD + "\"}").getJSONObject("data").getString("token");
    }

    /** A fresh account's token. */
    public static String newUser() {
        return login(register());
    }

    private static long lastClick;

    /**
     * Clicks the view, first waiting until a second has passed since the last click: the app's
     * NoDoubleClickListener drops clicks within one second of wall-clock time.
     */
    public static void click(android.app.Activity a, int id) {
        long wait = lastClick + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        lastClick = System.currentTimeMillis();
    }

    /** Whether a toast with this text was shown (the app's toasts carry a custom TextView). */
    public static boolean toasted(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            View v = toast.getView();
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return true;
            }
        }
        return false;
    }
}
