package com.valrovel.cn;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrovel.baseutils.ApiUrls;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.util.UserManager;

import java.util.Random;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Calls the API stand-in straight from a test, to set up a reader and to check what the stand-in
 * holds afterwards. Requests carry the token the app would send.
 */
public final class StandInClient {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Random RANDOM = new Random();

    private StandInClient() {
    }

    /** The answer's data of a POST with a JSON body; fails the test on a non-zero code. */
    public static JsonObject post(String url, String json) {
        return call(new Request.Builder().url(url)
                .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8"))));
    }

    public static JsonObject get(String url) {
        return call(new Request.Builder().url(url).get());
    }

    private static JsonObject call(Request.Builder builder) {
        String token = UserManager.isUserLogin() ? UserManager.getToken()
                : SpUtils.getString2(AppConstants.VISITOR_TOKEN_KEY, "");
        try (Response response = CLIENT.newCall(builder.header("x-token", token).build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!"0".equals(answer.get("code").getAsString())) {
                throw new AssertionError(answer.toString());
            }
            return answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A new visitor device whose token the app then sends, as after the splash. App settings
     * outlive a test, so an account token left by an earlier one is cleared.
     */
    public static void visitor() {
        UserManager.userLogout();
        JsonObject data = post(ApiUrls.DEVICE_REGISTER_URL, "{\"device\":\"test-" + RANDOM.nextLong() + "\"}");
        SpUtils.putString(AppConstants.VISITOR_TOKEN_KEY, data.get("token").getAsString());
    }

    /** A new account, signed in: the app then sends its token. */
    public static void account() {
        String phone = "139" + (10000000 + RANDOM.nextInt(90000000));
        String body = "{\"phone\":\"" + phone + "\",\"password\":\"secret12\"";
        post(ApiUrls.PASSWORD_REGISTER_URL, body + ",\"email\":\"t" + phone + "@novel-api.example\"}");
        UserManager.saveToken(post(ApiUrls.PASSWORD_LOGIN_URL, body + "}").get("token").getAsString());
    }
}
