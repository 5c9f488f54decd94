/*
 * Ends the whole app five minutes (300 * 1000 ms) after a start command. When the shared countdown
 * finishes, every tracked activity is finished, an exit flag is saved and the process is
 * terminated. Destroying the service cancels the countdown.
 */
package com.valrovel.cn.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.valrovel.baseutils.ActivityTracker;
import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;

import java.util.List;

public class ShutdownService extends Service {

    private CountDownTimer timer;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) timer.cancel();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The timer is created once and reused, so repeated start commands call start() on the
        // same timer.
        if (timer == null)
            timer = new CountDownTimer(300 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    exitApp();
                }
            };
        timer.start();
        return super.onStartCommand(intent, flags, startId);
    }

    private void exitApp() {
        List<Activity> activities = ActivityTracker.getActivities();
        for (Activity activity : activities) {
            activity.finish();
        }
        SpUtils.putBoolean(AppConstants.IS_EXIT_COMMON_KEY, true);
        // The flag is written before System.exit(0) because nothing runs once the process ends.
        System.exit(0);
    }
}
