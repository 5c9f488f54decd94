package com.valrovel.baseutils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells which vendor ROM the device runs.
 */
public class OSUtils {

    public enum ROM_TYPE {
        MIUI, Flyme, Other
    }

    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    public static ROM_TYPE getRomType() {
        if (!TextUtils.isEmpty(getSystemProperty(KEY_MIUI_VERSION_NAME))) {
            return ROM_TYPE.MIUI;
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme")) {
            return ROM_TYPE.Flyme;
        }
        return ROM_TYPE.Other;
    }

    /**
     * Reads a system property through the hidden android.os.SystemProperties; empty when it cannot
     * be read.
     */
    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return "";
        }
    }
}
