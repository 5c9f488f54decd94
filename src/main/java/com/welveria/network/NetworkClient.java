package com.welveria.network;

import android.app.Application;

import com.welveria.network.config.RequestConfig;
import com.welveria.network.interceptor.ProgressInterceptor;
import com.welveria.network.lifecycle.LifecycleHelper;
import com.welveria.network.provider.ContextProvider;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient of the requests, built from NetworkSettings.config on first use.
 */
public class NetworkClient {

    private static final NetworkClient instance = new NetworkClient();

    private final NetworkSettings settings = new NetworkSettings();

    private OkHttpClient client;

    private NetworkClient() {
    }

    public static NetworkClient getInstance() {
        return instance;
    }

    /**
     * Call once from the Application: keeps the context, takes the config and cancels the
     * requests tagged with an Activity when it is destroyed.
     */
    public static void init(Application application, RequestConfig config) {
        ContextProvider.context = application;
        NetworkSettings.config = config;
        LifecycleHelper.registerActivityCallbacks();
    }

    public NetworkSettings getSettings() {
        return settings;
    }

    /**
     * Timeouts of the config are in milliseconds; 0 keeps OkHttp's default.
     */
    public synchronized OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            RequestConfig config = NetworkSettings.config;
            if (config != null) {
                if (config.connectTimeout > 0) {
                    builder.connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS);
                }
                if (config.readTimeout > 0) {
                    builder.readTimeout(config.readTimeout, TimeUnit.MILLISECONDS);
                }
                if (config.writeTimeout > 0) {
                    builder.writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS);
                }
                builder.retryOnConnectionFailure(config.retryOnFailure);
                if (config.cookieJar != null) {
                    builder.cookieJar(config.cookieJar);
                }
                if (config.interceptors != null) {
                    for (Interceptor interceptor : config.interceptors) {
                        builder.addInterceptor(interceptor);
                    }
                }
                if (config.networkInterceptors != null) {
                    for (Interceptor interceptor : config.networkInterceptors) {
                        builder.addNetworkInterceptor(interceptor);
                    }
                }
            }
            // Reports upload and download progress of requests whose callback is a
            // ProgressCallback.
            builder.addInterceptor(new ProgressInterceptor());
            client = builder.build();
        }
        return client;
    }
}
