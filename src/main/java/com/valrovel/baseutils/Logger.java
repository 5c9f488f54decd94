package com.valrovel.baseutils;

import android.util.Log;

/**
 * 标准日志工具类
 */
public final class Logger {

    /**
     * 一般性意义的DEBUG信息
     *
     * @param tag     显示Log日志的
     * @param content 需要显示的日志内容
     */
    public static void debug(String tag, String content) {
        // Each method logs only when AppUtils.isDebuggable() is true. Otherwise the call does
        // nothing.
        if (AppUtils.isDebuggable()) {
            Log.d(tag, content);
        }
    }

    /**
     * 提供对象输出，以对象的类名作为日志标签
     * @param obj 对象
     * @param content 日志内容
     */
    public static void errorForObject(Object obj, String content) {
        if (AppUtils.isDebuggable()) {
            String tag = "tag";
            if (obj != null) {
                String clazzName = obj.getClass().getName();
                // lastIndexOf gives -1 when ".com." is absent, so adding 1 keeps the full class
                // name. Otherwise the tag starts at "com.": "a.com.b.C" gives "com.b.C", logged
                // under "hhhhh-com.b.C".
                tag = clazzName.substring(clazzName.lastIndexOf(".com.") + 1, clazzName.length());
            }
            Log.e("hhhhh-" + tag, content);
        }
    }

    /**
     * 错误信息
     *
     * @param tag     显示Log日志的
     * @param content 需要显示的日志内容
     */
    public static void error(String tag, String content) {
        if (AppUtils.isDebuggable()) {
            Log.e(tag, content);
        }
    }

    /**
     * 一般性意义的消息
     *
     * @param tag     显示Log日志的
     * @param content 需要显示的日志内容
     */
    public static void info(String tag, String content) {
        if (AppUtils.isDebuggable()) {
            Log.i(tag, content);
        }
    }

    /**
     * 详细信息，包括跟踪信息，详细状态信息等
     *
     * @param tag     显示Log日志的
     * @param content 需要显示的日志内容
     */
    public static void verbose(String tag, String content) {
        if (AppUtils.isDebuggable()) {
            Log.v(tag, content);
        }
    }

    /**
     * 提示消息
     *
     * @param tag     显示Log日志的
     * @param content 需要显示的日志内容
     */
    public static void warn(String tag, String content) {
        if (AppUtils.isDebuggable()) {
            Log.w(tag, content);
        }
    }
}
