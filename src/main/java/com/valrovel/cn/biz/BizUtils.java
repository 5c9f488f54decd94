/*
 * Decides from stored values and the login state whether two prompts should appear, and turns a
 * minute count into a short display string. The methods are static and independent: they read
 * SpUtils storage and UserManager but never write anything, so they can be called in any order.
 */
package com.valrovel.cn.biz;

import com.valrovel.baseutils.AppConstants;
import com.valrovel.baseutils.SpUtils;
import com.valrovel.cn.util.UserManager;

import java.util.Locale;

/**
 * 一些特有的业务方法
 *
 */
public class BizUtils {

    /**
     * 励志优先方案逻辑
     * 显示逻辑：
     * 1、未设置预期分钟数，展示。
     * 2、累计阅读时长（分钟）超过预期分钟数，展示。
     */
    public static boolean shouldShowMotivationPrompt() {
        int motivation_reading_duration = SpUtils.getInt2("motivation_reading_duration", 0);
        long motivation_total_time = SpUtils.getLong2("motivation_total_time", 0L);
        // The stored total is divided by 60 before it is compared with the target minutes. For
        // example, 1900 / 60 ≈ 31.7, which exceeds a target of 30 and shows the prompt. A target
        // of 0 or less shows the prompt whatever the total.
        return motivation_reading_duration <=0 || ((float)motivation_total_time * 1.0f / 60) > motivation_reading_duration;
    }

    /**
     * 格式化时长，参数单位为分钟
     */
    public static String formatMotivationDuration(int motivation_reading_duration) {
        if (motivation_reading_duration < 0) {
            motivation_reading_duration = 0;
        }
        // Negative input was already clamped to 0 above, so this branch covers 0 to 59.
        if (motivation_reading_duration < 60) {
            return String.format(Locale.getDefault(), "%d分钟", motivation_reading_duration);
        } else {
            // Integer division drops the remainder, so 150 minutes gives 2小时 and 119 gives 1小时.
            return String.format(Locale.getDefault(), "%d小时", motivation_reading_duration / 60);
        }
    }

    /**
     * 新人优先引导逻辑
     * 显示逻辑：
     * 未登录且计数小于3时展示，其他情况不展示。
     */
    public static boolean shouldShowNewbie() {
        // A missing count defaults to 1, so a user who has never logged in sees the guide.
        int loginCount = SpUtils.getInt2(AppConstants.LOGIN_DAYS_KEY, 1);
        if (!UserManager.isUserLogin() && loginCount < 3) {
            return true;
        }
        return false;
    }
}
