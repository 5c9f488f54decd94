// Stands in for the OpenInstall SDK (com.fm.openinstall.OpenInstall). There is no install-tracking
// service behind this stand-in: a wake-up hands on the intent's own link (its query parameters as
// a JSON object, the channel from "channelCode"), and the install data names no channel and
// carries no parameters. Answers come asynchronously on the main thread, as the SDK's do.
package com.fm.openinstall;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenInstall {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private OpenInstall() {
    }

    /**
     * Returns false, and calls nothing, when the intent carries no link.
     */
    public static boolean getWakeUp(Intent intent, final AppWakeUpListener listener) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null) {
            return false;
        }
        JSONObject params = new JSONObject();
        try {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final AppData appData = new AppData();
        appData.setChannel(uri.getQueryParameter("channelCode"));
        appData.setData(params.toString());
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                listener.onWakeUpFinish(appData, null);
            }
        });
        return true;
    }

    public static void getInstall(final AppInstallAdapter adapter) {
        final AppData appData = new AppData();
        appData.setChannel("");
        appData.setData("{}");
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                adapter.onInstall(appData);
            }
        });
    }
}
