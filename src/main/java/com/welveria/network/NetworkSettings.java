package com.welveria.network;

import com.valrovel.myokhttp.cookiejar.PersistentCookieJar;
import com.welveria.network.config.RequestConfig;

/**
 * The global settings of the client.
 */
public class NetworkSettings {

    /**
     * Read when the client is first built; null leaves OkHttp's defaults.
     */
    public static RequestConfig config;

    NetworkSettings() {
    }

    /**
     * Clears the cookies of the configured cookie jar, when it is one that can be cleared.
     */
    public void clearCookies() {
        if (config != null && config.cookieJar instanceof PersistentCookieJar) {
            ((PersistentCookieJar) config.cookieJar).clear();
        }
    }
}
