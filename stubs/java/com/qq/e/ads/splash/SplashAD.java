// Stands in for the GDT ad SDK (com.qq.e.ads.splash.SplashAD): a splash ad. This stand-in serves no
// ads: a load answers, asynchronously on the main thread as the SDK does, through onNoAD with the
// SDK's "no ad" code 5004, so the app's own fallbacks run.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    private final SplashADListener listener;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public SplashAD(Activity activity, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(new AdError(5004, "no ad"));
                }
            }
        });
    }
}
