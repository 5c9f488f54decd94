/*
 * Initialises the ad SDK once per process and hands out its ad manager. init must run before get,
 * and get throws if it has not. The sInit flag keeps later init calls from building a second
 * config or initialising again.
 */
package com.valrovel.cn.util;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdManagerHolder {

    private static final String TAG = "TTAdManagerHolder";

    /**
     * Becomes true only after TTAdSdk.init returns, so an exception thrown by init leaves it false
     * and a later init call tries again.
     */
    private static boolean sInit;

    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    //step1:初始化sdk
    private static void doInit(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context));
            sInit = true;
        }
    }

    private static TTAdConfig buildConfig(Context context) {
        // Builds the SDK config with the fixed app id: TextureView playback, notifications and
        // lock-screen landing pages on, debug logging on, direct downloads only on Wi-Fi and 3G,
        // and multi-process support.
        return new TTAdConfig.Builder()
                .appId("YOUR_TT_AD_APP_ID")
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G) //允许直接下载的网络状态集合
                .supportMultiProcess(true)//是否支持多进程
                .needClearTaskReset()
                .build();
    }
}
