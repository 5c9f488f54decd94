// Stands in for the Pangle ad SDK (com.bytedance.sdk.openadsdk.TTAdSdk). This stand-in serves no
// ads: every load answers, asynchronously on the main thread as the SDK does, through the
// listener's onError with the SDK's "no ad" code, so the app's own fallbacks run.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    /** The SDK's error code for a request that no ad fills. */
    private static final int ERROR_NO_AD = 20001;

    private static final String MESSAGE_NO_AD = "no ad";

    private static final TTAdManager AD_MANAGER = new AdManager();

    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    private static final class AdManager implements TTAdManager {

        @Override
        public TTAdNative createAdNative(Context context) {
            return new AdNative();
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
        }
    }

    private static final class AdNative implements TTAdNative {

        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(ERROR_NO_AD, MESSAGE_NO_AD);
                }
            });
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            answerNoAd(listener);
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            answerNoAd(listener);
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(ERROR_NO_AD, MESSAGE_NO_AD);
                }
            });
        }

        private void answerNoAd(final NativeExpressAdListener listener) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(ERROR_NO_AD, MESSAGE_NO_AD);
                }
            });
        }
    }
}
