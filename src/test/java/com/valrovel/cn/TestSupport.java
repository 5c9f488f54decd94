package com.valrovel.cn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.luck.picture.lib.tools.ToastUtils;

import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/**
 * Shared by the Robolectric tests: starts the API stand-in once per JVM and runs the main looper
 * while OkHttp answers on its own threads.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void startServer() {
        ApiServer.start();
    }

    /**
     * Runs the main looper, moving its clock along with real time, until the condition holds or
     * 20 seconds pass; returns whether it held.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * The picture library's toast helper drops a toast that follows another within 1.5 s, an
     * earlier test's too; this lets the next one show.
     */
    public static void allowNextToast() {
        ReflectionHelpers.setStaticField(ToastUtils.class, "lastToastTime", 0L);
    }

    /** Drags a finger down the middle of the view from one height to another, as a pull. */
    public static void drag(View view, float fromY, float toY) {
        float x = view.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, fromY + Math.signum(toY - fromY) * 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, toY, 0));
    }
}
