// Stands in for the GDT ad SDK (com.qq.e.ads.nativ.express2.NativeExpressAD2): loads express ads. This stand-in serves no
// ads: a load answers, asynchronously on the main thread as the SDK does, through onNoAD with the
// SDK's "no ad" code 5004, so the app's own fallbacks run.
package com.qq.e.ads.nativ.express2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeExpressAD2 {

    private final AdLoadListener listener;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private int adWidth;

    private int adHeight;

    public NativeExpressAD2(Context context, String posId, AdLoadListener listener) {
        this.listener = listener;
    }

    public void setAdSize(int width, int height) {
        this.adWidth = width;
        this.adHeight = height;
    }

    public void loadAd(int count) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(new AdError(5004, "no ad"));
                }
            }
        });
    }

    public interface AdLoadListener {

        void onLoadSuccess(List<NativeExpressADData2> ads);

        void onNoAD(AdError error);
    }
}
