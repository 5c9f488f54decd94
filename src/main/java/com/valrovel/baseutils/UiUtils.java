/*
 * Static helpers that read resources, screen size and location state through the application
 * context from AppUtils. They also convert between dp, screen pixels and a 750px-wide design
 * scale, and parse color strings. Screen-based conversions query the display on every call, so
 * they follow the current width.
 */
package com.valrovel.baseutils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * UI 相关的工具类
 */

public class UiUtils {

    /**
     * Indexes into the {width, height} array that getScreenSize returns.
     */
    private static final int WIDTH = 0;
    private static final int HEIGHT = 1;

    /**
     * Only the message is logged, not the stack trace, and getMessage() may be null.
     */
    public static void logThrowable(Throwable throwable) {
        Logger.error("Throwable",throwable.getMessage());
    }

    /**
     * 16dp at density 3.0 gives 48px.
     */
    public static float dpToPx(float dp) {
        return AppUtils.getContext().getResources().getDisplayMetrics().density * dp;
    }

    public static int getColor2(int id) {
        return getResources2().getColor(id);
    }

    /**
     * 获取应用级的资源管理器
     */
    public static Resources getResources2() {
        return AppUtils.getContext().getResources();
    }

    public static String getString3(int id) {
        return getResources2().getString(id);
    }

    public static String[] getStringArray2(int id) {
        return getResources2().getStringArray(id);
    }

    public static int getScreenHeight() {
        return getScreenSize()[HEIGHT];
    }

    /**
     * 获取屏幕宽高（像素）。
     *
     * @return {宽, 高}
     */
    public static int[] getScreenSize() {
        WindowManager manager = (WindowManager) AppUtils.getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(dm);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static int getScreenWidth() {
        return getScreenSize()[WIDTH];
    }

    public static String integerToString(Integer integer) {
        if (integer == null) {
            integer = 0;
        }
        return integer.toString();
    }

    /**
     * A null context falls back to the application context; the result is true when either the GPS
     * or the network provider is on.
     */
    public static boolean isLocationEnabled(Context context) {
        if (context == null) {
            context = AppUtils.getContext();
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    /**
     * checks whether the screen height / width ratio exceeds 17 / 9
     */
    public static boolean isLongScreen() {
        final int width = 9;
        final int height = 17;
        final int[] screenSize = getScreenSize();
        // Cross-multiplies instead of dividing. 1080x2340 gives 21060 > 18360, so true; 1080x1920
        // gives 17280 < 18360, so false.
        return screenSize[HEIGHT] * width > screenSize[WIDTH] * height;
    }

    /**
     * converts screen pixels to the 750px-wide design scale
     */
    public static float pxToDesign(float px) {
        int width = 750;
        float originWidth = getScreenSize()[WIDTH];
        // On a 1080px-wide screen, 540px becomes 750 / 1080 × 540 = 375.
        return width / originWidth * px;
    }

    public static int parseColor(String colorString) {
        return parseColorOrDefault(colorString, "#FF000000");
    }

    /**
     * The default also goes through the rules below. A leading '#' passes as is, six hex digits
     * get an opaque alpha, and eight are read as ARGB, so "ff8800" becomes "#FFff8800". Any other
     * length gives opaque red, and malformed hex makes Color.parseColor throw
     * IllegalArgumentException.
     */
    public static int parseColorOrDefault(String colorString, String defaultColor) {
        if (TextUtils.isEmpty(colorString) || "null".equals(colorString)) {
            colorString = defaultColor;
        }

        if (colorString.startsWith("#")) { // '#aabbcc' or '#aabbccdd'
            return Color.parseColor(colorString);
        } else if (colorString.length() == 6) { // 'aabbcc'
            return Color.parseColor("#FF" + colorString);
        } else if (colorString.length() == 8) { // 'aabbccdd'
            return Color.parseColor("#" + colorString);
        }

        return Color.parseColor("#FFFF0000");
    }

    /**
     * Removes every "px" in any case, then scales from 750 to the screen width: "30px" on a 1080px
     * screen gives 43.2. Text that is not a number throws NumberFormatException.
     */
    public static float parseDesignPx(String px) {
        // remove css 'px' suffix, and convert it to float
        return Float.parseFloat(px.
                toLowerCase()
                .replaceAll("px", ""))
                * getScreenSize()[WIDTH] / 750;
    }

    /**
     * converts a value on the 750px-wide design scale to actual pixels on screen
     */
    public static float designToPx(float dp) {
        int width = 750;
        float originWidth = getScreenSize()[WIDTH];
        // Inverse of pxToDesign: 100 on a 1080px screen gives 1080 / 750 × 100 = 144.
        return originWidth / width * dp;
    }
}
