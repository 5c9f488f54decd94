package com.valrovel.cn;

import android.app.Application;

import com.valrovel.baseutils.ActivityTracker;
import com.valrovel.baseutils.AppUtils;
import com.valrovel.cn.network.interceptor.RequestInterceptor;
import com.welveria.network.NetworkClient;
import com.welveria.network.config.RequestConfig;

import org.litepal.LitePal;

/**
 * Sets up the static helpers before any screen runs: the context that AppUtils hands out, the
 * activity tracker, LitePal and the client of the welveria requests.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.init(this);
        registerActivityLifecycleCallbacks(new ActivityTracker());
        LitePal.initialize(this);
        NetworkClient.init(this, new RequestConfig.Builder()
                .addInterceptor(new RequestInterceptor())
                .setConnectTimeout(25000)
                .setReadTimeout(40000)
                .setWriteTimeout(40000)
                .build());
    }
}
