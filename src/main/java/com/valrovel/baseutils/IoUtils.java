/*
 * Closes each given Closeable in turn without throwing, for cleanup once a result is already in
 * hand.
 */
package com.valrovel.baseutils;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {

    /**
     * Null entries are skipped and close errors are ignored.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    // Only IOException is swallowed; a RuntimeException stops the loop.
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
