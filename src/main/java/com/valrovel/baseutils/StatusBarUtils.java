/*
 * Sets the status bar color and switches its icons between dark and light for a window, choosing
 * the path by API level. From API 21 the window paints the bar itself. On API 19 and 20,
 * setFakeStatusBarColor makes the bar translucent and lays a colored view of bar height over the
 * decor view, padding the content below it. Icon color uses the light-status-bar flag from API 23,
 * and reflective flags for the ROM types from OSUtils on API 21 and 22. Context overloads act only
 * on an Activity.
 */
package com.valrovel.baseutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.ColorUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * Lets later calls find and reuse the placeholder view instead of adding another one.
     */
    private static final int fakeStatusBarId = R.id.fake_status_bar_view;

    /**
     * Reads the framework dimen "status_bar_height" and returns 0 when it is not found or the
     * lookup throws.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            int resourceId = context.getResources().getIdentifier(
                            "status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * True when relative luminance is below 0.5: black (0.0) gives true and white (1.0) gives
     * false.
     */
    public static boolean isLightColor(@ColorInt int color) {
        return ColorUtils.calculateLuminance(color) < 0.5;
    }

    /**
     * Sets the status bar color of the activity's window.
     */
    public static void setStatusBarColor(Context context, @ColorInt int color) {
        if (context instanceof Activity) {
            setWindowStatusBarColor(((Activity) context).getWindow(), color);
        }
    }

    /**
     * This also supports color change in theme switching
     */
    public static void setWindowStatusBarColor(@NonNull Window window, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // Replaces every system UI flag with LAYOUT_STABLE alone. This clears, for example,
            // the fullscreen layout set by setWindowTransparentStatusBar and any earlier light-bar
            // flag.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(color);
            // Runs after the reset above so the icon flag survives; a white bar gives isLightColor
            // false, so dark icons are requested.
            setWindowLightStatusBar(window, !isLightColor(color));
        } else if (Build.VERSION.SDK_INT >= 19) {
            // Blending halfway from transparent halves alpha and each channel, so opaque red
            // 0xFFFF0000 becomes 0x7F7F0000.
            setFakeStatusBarColor(window, ColorUtils.blendARGB(Color.TRANSPARENT, color, 0.5f),
                    false);
        }
    }

    /**
     * Uses a translucent status bar and a colored placeholder view on top of the decor view.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void setFakeStatusBarColor(@NonNull Window window, @ColorInt int color,
                                             boolean drawBehindStatusBar) {
        Context context = window.getContext();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        ViewGroup decorView = (ViewGroup) window.getDecorView();
        View realContentView = decorView.findViewById(android.R.id.content);
        if (realContentView != null) {
            // setPadding replaces any existing padding on the content view, leaving only the top
            // value.
            int topPadding = drawBehindStatusBar ? 0 : getStatusBarHeight(context);
            realContentView.setPadding(0, topPadding, 0, 0); // set padding to make room for fake StatusBar
        }

        View statusBarView = decorView.findViewById(fakeStatusBarId);
        if (statusBarView == null) {
            statusBarView = new View(context);
            // FrameLayout params without gravity keep the view at the top of the decor view, and
            // being added last it draws above the content.
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(context));
            statusBarView.setLayoutParams(layoutParams);
            statusBarView.setBackgroundColor(color);
            statusBarView.setId(fakeStatusBarId);
            decorView.addView(statusBarView);
        } else {
            // A reused view only gets the new color, and one that is INVISIBLE stays invisible.
            statusBarView.setBackgroundColor(color);
            // show the placeholder again if it was hidden
            if (statusBarView.getVisibility() == View.GONE) {
                statusBarView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets or clears a dark-icon bit in a hidden per-window flags field by reflection, then calls
     * setAttributes so the change takes effect. If a field is missing, the exception is printed
     * and the window is left unchanged.
     */
    private static void setFlymeLightStatusBar(Window window, boolean dark) {
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls the window's setExtraFlags(value, mask) by reflection with the dark-mode bit as the
     * mask, so only that bit is set or cleared. Failures are printed and ignored.
     */
    private static void setMiuiLightStatusBar(Window window, boolean dark) {
        try {
            Class<?> clazz = window.getClass();
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set status bar font/icon color dark or light
     */
    public static void setLightStatusBar(Context context, boolean dark) {
        if (context instanceof Activity) {
            setWindowLightStatusBar(((Activity) context).getWindow(), dark);
        }
    }

    /**
     * Passing true for dark means dark icons. From API 23 only the light-status-bar bit changes
     * and the other flags are kept. On 21 and 22 only the two handled ROM types change, and below
     * 21 nothing happens.
     */
    private static void setWindowLightStatusBar(Window window, boolean dark) {
        if (Build.VERSION.SDK_INT >= 23) {
            View statusBarView = window.getDecorView();
            int oldUi = statusBarView.getSystemUiVisibility();
            if (dark) {
                oldUi |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                oldUi &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            statusBarView.setSystemUiVisibility(oldUi);
        } else if (Build.VERSION.SDK_INT >= 21) {
            switch (OSUtils.getRomType()) {
                case MIUI:
                    setMiuiLightStatusBar(window, dark);
                    break;

                case Flyme:
                    setFlymeLightStatusBar(window, dark);
                    break;
            }
        }
    }

    public static void setTransparentStatusBar(Context context) {
        if (context instanceof Activity) {
            setWindowTransparentStatusBar(((Activity) context).getWindow());
        }
    }

    public static void setWindowTransparentStatusBar(@NonNull Window window) {
        // LAYOUT_FULLSCREEN lets the content draw under the transparent bar. Below 21, a
        // half-transparent black placeholder is used with drawBehindStatusBar set, so the content
        // gets no top padding.
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            setFakeStatusBarColor(window, 0x80000000, true);
        }
    }
}
