// Stands in for the GDT ad SDK (com.qq.e.ads.banner2.UnifiedBannerView): a banner ad view. This stand-in serves no
// ads: a load answers, asynchronously on the main thread as the SDK does, through onNoAD with the
// SDK's "no ad" code 5004, so the app's own fallbacks run.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {

    private final UnifiedBannerADListener listener;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onNoAD(new AdError(5004, "no ad"));
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
