// Stands in for the Umeng share SDK (com.umeng.socialize.UMShareAPI). This stand-in signs nobody
// in: a profile request answers, asynchronously on the main thread as the SDK does, with onStart
// and then onError, so the app's own failure path runs.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /** The SDK's action code of a profile request. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, ACTION_GET_PROFILE,
                        new Throwable("sign-in through " + platform + " is not available"));
            }
        });
    }

    /** No authorization is ever started, so no result belongs to this SDK. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
