package com.valrovel.cn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
}
