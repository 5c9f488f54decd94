/*
 * Keeps static, process-wide state driven by activity lifecycle callbacks: the list of activities
 * between creation and destruction, counts of started and resumed activities, and the click
 * timestamp behind isFastClick. None of it changes until an instance is registered through
 * Application.registerActivityLifecycleCallbacks.
 */
package com.valrovel.baseutils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * 跟踪所有Activity
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Returned as-is by getActivities, so callers see the live list and can change it.
     */
    private static ArrayList<Activity> activities = new ArrayList<>();
    private static boolean firstRun = true;
    private static int startedCount = 0;
    private static int resumedCount = 0;

    /**
     * Zero puts the next isFastClick call outside the 1000 ms window.
     */
    private static long lastClickTime = 0;

    /**
     * 清除上次记录
     * 用于防止快速点击
     */
    public static void resetLastClickTime() {
        lastClickTime = 0;
    }

    /**
     * Kill系统中所有的Activity
     */
    public static void exitApp() {
        for (Activity activity : activities) {
            activity.finish();
        }

        // Ends the process right after asking each tracked activity to finish.
        System.exit(0);
    }

    /**
     * 获取所有Activity列表
     *
     * @return 获取Activity列表
     */
    public static ArrayList<Activity> getActivities() {
        return activities;
    }

    /**
     * Debug代码，输出活动Activity的个数
     *
     * @return 被执行过onResume（）但未执行onPause()方法的Activity 活动
     */
    public static int getResumedCount() {
        return resumedCount;
    }

    /**
     * Debug代码,输出活动Activity的个数
     *
     * @return 执行onStart()方法但未执行onStop()的Activiby 活动
     */
    public static int getStartedCount() {
        return startedCount;
    }

    /**
     * 返回是否发生连续的双击事件
     *
     * @return true->双击事件
     */
    public static boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();

        // 执行点击事件的双击穿透问题
        if (currentTimeMillis - lastClickTime < 1000L) {
            if (firstRun) {
                // 防止第一次出现双击的问题
                return true;
            }

        }
        lastClickTime = currentTimeMillis;
        firstRun = false;
        return false;
    }

    public static void setFirstRun(boolean newFirstRun) {
        firstRun = newFirstRun;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);

        // 关闭首次进入标志
        firstRun = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedCount++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumedCount--;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clearing the timestamp here means the first click after coming back to any screen is
        // never treated as fast.
        resetLastClickTime();
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }
}
