package com.valrovel.cn.read.util;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * Brightness of the reader's window on the 0..255 scale of the settings slider. Automatic means
 * the window follows the system brightness.
 */
public class ScreenBrightnessHelper {

    public static void openAutoBrightness(Context context) {
        setWindowBrightness(context, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    public static void closeAutoBrightness(Context context) {
        setBrightness(context, getBrightness(context));
    }

    /**
     * The window's own brightness when set, otherwise the system brightness.
     */
    public static int getBrightness(Context context) {
        if (context instanceof Activity) {
            float value = ((Activity) context).getWindow().getAttributes().screenBrightness;
            if (value >= 0) {
                return (int) (value * 255);
            }
        }
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    }

    public static void setBrightness(Context context, int brightness) {
        setWindowBrightness(context, Math.max(1, brightness) / 255f);
    }

    private static void setWindowBrightness(Context context, float value) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.screenBrightness = value;
            ((Activity) context).getWindow().setAttributes(lp);
        }
    }
}
