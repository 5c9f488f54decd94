/*
 * Stores the signed-in user's profile fields, token and a device uuid in shared preferences
 * through SpUtils. After a save, the token is also held in memory. Login state is read straight
 * from preferences, while getToken serves the memory copy until userLogout clears the flag.
 * Helpers cover location-provider checks, opening location settings, opening the login screen and
 * reading the current Wi-Fi name by SDK level.
 */
package com.valrovel.cn.util;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.ui.activity.login.LoginActivity;

import java.util.UUID;

public class UserManager {
    private static final String KEY_TOKEN = "USER_TOKEN";
    private static final String KEY_PHONE = "USER_PHONE";
    private static final String KEY_ANCHOR_ID = "anchorId";
    public static final String USER_NICKNAME = "USER_NICKNAME";
    public static final String USER_INVITATION_CODE = "user_invitation_code";
    public static final String USER_AVATAR = "user_avatar";
    public static final String MEMBER_ID = "MEMBER_ID";
    public static final String AUTHORIZATION = "AUTHORIZATION";
    /**
     * cachedToken is used only while tokenCached is true. saveToken sets both, and userLogout
     * resets only the flag.
     */
    private static String cachedToken;
    private static boolean tokenCached;
    public static String getInvitationCode() {
        return SpUtils.getString2(USER_INVITATION_CODE, "");
    }
    public static String getAnchorId() {
        return SpUtils.getString2(KEY_ANCHOR_ID, "");
    }
    /*定位服务是否开启*/
    public static boolean isOPen(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 获取GPS信息
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // 获取网络信息，通过WIFI或者移动基站的方式获取用户设备当前的位置
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Location counts as on when either the GPS provider or the network provider is enabled.
        return gps || network;
    }
    /**
     * 打开 gps 设置页面
     *
     * @param context 上下文对象
     */
    public static void openGpsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK lets this be started from a non-activity context, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // user is logined
    public static boolean isUserLogin() {
        // Login state means a non-empty stored token; the in-memory token copy is not consulted.
        String token = SpUtils.getString2(KEY_TOKEN, "");
        return !TextUtils.isEmpty(token);
    }



    /**
     * 获取用户uuid
     */
    public static String getUuid() {
        String uuid = SpUtils.getString2("uuid", "");
        // A random uuid is created only the first time and then persisted. The value returned is
        // read back from preferences, so later calls return the same one.
        if (TextUtils.isEmpty(uuid)) {
            SpUtils.putString("uuid", UUID.randomUUID().toString());
        }
        return SpUtils.getString2("uuid", "");

    }

    // 跳转到登录页。
    public static void goToLogin(Context context) {
        LoginActivity.open(context);
    }

    //保存、取出token
    public static void saveToken(String token) {
        // The flag is set along with the write, so the next getToken returns this value without
        // reading preferences.
        tokenCached = true;
        SpUtils.putString(KEY_TOKEN, token);
        cachedToken = token;
    }

    public static String getToken() {
        if (tokenCached) {
            return cachedToken;
        }
        // A read from preferences stores the value but does not set tokenCached. Until saveToken
        // runs, each call reads preferences again.
        cachedToken = SpUtils.getString2(KEY_TOKEN, "");
        return cachedToken;
    }

    public static String getNickname() {
        String s = SpUtils.getString2(USER_NICKNAME, "");
        return s;
    }

    public static String getPhone() {
        String s = SpUtils.getString2(KEY_PHONE, "");
        return s;
    }

    public static String getUserAvatar() {
        String user_avatar = SpUtils.getString2(USER_AVATAR, "");
        return user_avatar;
    }

    public static void saveNickname(String nickname) {
        SpUtils.putString(USER_NICKNAME, nickname);
    }

    public static void saveAnchorId(String anchorId) {
        SpUtils.putString(KEY_ANCHOR_ID, anchorId);
    }
    public static void saveMemberId(String memberId) {
        SpUtils.putString(MEMBER_ID, memberId);
    }
    public static void saveInvitationCode(String invitationCode) {
        SpUtils.putString(USER_INVITATION_CODE, invitationCode);
    }

    public static void savePhone(String phone) {
        SpUtils.putString(KEY_PHONE, phone);
    }
    public static void saveAvatar(String avatar) {
        SpUtils.putString(USER_AVATAR, avatar);
    }
    public static void saveAuthorization(String aut) {
        SpUtils.putString(AUTHORIZATION, aut);
    }

    /**
     * The stored token is cleared and the cached token is dropped, so getToken reads preferences
     * again. The anchor id, member id and
     * authorization are kept as well.
     */
    public static void userLogout() {
        SpUtils.putString(KEY_PHONE, "");
        SpUtils.putString(USER_NICKNAME, "");
        SpUtils.putString(USER_INVITATION_CODE, "");
        SpUtils.putString(USER_AVATAR, "");
        SpUtils.putString(KEY_TOKEN, "");
        // Once the flag is false, getToken ignores the old cachedToken and rereads preferences,
        // which now hold "".
        tokenCached = false;
    }

    public static String getWifiName(Context context) {
        String name = "";
        // The SDK level picks the source. Levels up to 26, and level 28, read the SSID from
        // WifiManager. Level 27 reads the active network's extra info. Any higher level falls
        // through and returns "", so SDK 29 gets an empty name.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (Build.VERSION.SDK_INT < 19) {
                name = wifiInfo.getSSID();
            } else {
                // From SDK 19 the quotes around the SSID are stripped, so "\"Home\"" becomes Home.
                name = wifiInfo.getSSID().replace("\"", "");
            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // No active network, or one that is not connected, leaves the name as "".
            if (info != null && info.isConnected()) {
                if (info.getExtraInfo() != null) {
                    name = info.getExtraInfo().replace("\"", "");
                }
            }
        }
        return name;
    }

}
