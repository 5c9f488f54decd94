package com.valrovel.baseutils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds the application context for the static helpers; init must run first, from the
 * Application's onCreate.
 */
public class AppUtils {

    private static Context context;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        AppUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Empty when the package cannot be found.
     */
    public static String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isDebuggable() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
