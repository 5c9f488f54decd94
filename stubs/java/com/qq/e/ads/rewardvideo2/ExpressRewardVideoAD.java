// Stands in for the GDT ad SDK (com.qq.e.ads.rewardvideo2.ExpressRewardVideoAD): a reward video ad. This stand-in serves
// no ads: a load answers, asynchronously on the main thread as the SDK does, through onError with
// the SDK's "no ad" code 5004, so the app's own fallbacks run; nothing is ever cached to show.
package com.qq.e.ads.rewardvideo2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.VideoAdValidity;

public class ExpressRewardVideoAD {

    private final ExpressRewardVideoAdListener listener;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean volumeOn;

    private boolean destroyed;

    public ExpressRewardVideoAD(Context context, String posId, ExpressRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setVolumeOn(boolean volumeOn) {
        this.volumeOn = volumeOn;
    }

    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onError(new AdError(5004, "no ad"));
                }
            }
        });
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void showAD(Activity activity) {
    }

    public VideoAdValidity checkValidity() {
        return VideoAdValidity.NONE_CACHE;
    }

    public void destroy() {
        destroyed = true;
    }
}
