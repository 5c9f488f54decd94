/*
 * Stores reader values in one private SharedPreferences file named by NAME. The save overloads
 * write primitives and strings, and the getters read them back with 0, false or null for a missing
 * key. saveObject and getObject add Java serialization on top of the string slot through serObject
 * and deserObject, which print the stack trace and return null on any failure.
 */
package com.valrovel.cn.read.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * desc: 阅读相关的数据保存（SharedPreferences，对象序列化为Base64字符串）
 */
public class SaveHelper {
    private static final String NAME = "SaveHelper";

    /**
     * The application context makes every caller, Activity or not, reach the same preferences
     * file.
     */
    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so a getter called
     * right after already sees the new value.
     */
    public static void save(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static void save(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static void save(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    public static void save(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getSp(context).getInt(key, 0);
    }

    public static boolean getBoolean(Context context, String key) {
        return getSp(context).getBoolean(key, false);
    }

    public static long getLong(Context context, String key) {
        return getSp(context).getLong(key, 0);
    }

    public static String getString(Context context, String key) {
        return getSp(context).getString(key, null);
    }

    /**
     * A null object or a failed serialization stores null, so a later getObject returns null.
     */
    public static void saveObject(Context context, String key, Object object) {
        save(context, key, serObject(object));
    }

    public static Object getObject(Context context, String key) {
        return deserObject(getString(context, key));
    }

    /**
     * 对象序列化为字符串
     */
    public static String serObject(Object object) {
        if (object == null) {
            return null;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            // Closing flushes the object stream's buffer into bos; taking the bytes before this
            // could lose the tail.
            oos.close();
            return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 字符串反序列化为对象
     */
    public static Object deserObject(String str) {
        if (str == null) {
            return null;
        }
        try {
            // NO_WRAP matches the flag used when encoding.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.NO_WRAP)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
