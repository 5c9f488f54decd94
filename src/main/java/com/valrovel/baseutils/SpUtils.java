package com.valrovel.baseutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.UUID;

public final class SpUtils {

    private static final String PREFS_NAME = "config";
    private static final int MODE_PRIVATE = 0;

    /**
     * We use UUID as xor key to "encrypt/decrypt" keys and values before written in/read from SharedPreferences
     */
    private static String cachedUuid = null;
    private static final String KEY_UUID = "UUID";

    /**
     * Resolved when the class is initialized, so AppUtils.getContext() must already return a
     * context before SpUtils is first used.
     */
    private static final Context appContext = AppUtils.getContext().getApplicationContext();

    /**
     * Deletes the XML file behind the "config" preferences, including the stored UUID, using a
     * path built by hand from the package name.
     */
    public static void deleteConfigFile(Context context) {
        File file = new File("/data/data/" + context.getPackageName()
                + "/shared_prefs/" + PREFS_NAME + ".xml");
        if (file.exists()) {
            file.delete();
        }
    }

    private static String decryptString(String str) {
        if (str == null) {
            return null;
        }
        // Undoes encryptString by Base64-decoding and then XORing again with the same key. The
        // bytes become a String in the platform default charset, which matches str.getBytes() in
        // encryptString.
        byte[] data = Base64.decode(str, Base64.DEFAULT);
        // raw is not all char. we use it as byte array, not a char array
        data = xorBytes(data, getXorKey());
        return new String(data);
    }

    private static String encryptString(String str) {
        if (str == null) {
            return null;
        }
        // XOR first, then Base64, the reverse order of decryptString. The same key and text always
        // give the same output, which is what lets an encoded key find its entry again. DEFAULT
        // ends the output with a line break that trim removes.
        byte[] data = xorBytes(str.getBytes(), getXorKey());
        // raw is not all char. we use it as byte array, not a char array
        return Base64.encodeToString(data, Base64.DEFAULT).trim();
    }

    /**
     * Changes the array in place and returns that same array. The compound assignment narrows back
     * to byte, so only the low eight bits of xorKey matter, and XORing twice restores the input.
     */
    private static byte[] xorBytes(byte[] a, int xorKey) {
        if (a == null) {
            return null;
        }

        for (int i = 0, length = a.length; i < length; i++) {
            a[i] ^= xorKey;
        }
        return a;
    }

    /**
     * Looks up the encoded form of key, so a value stored under the plain key is not found.
     */
    public static boolean getBoolean2(String key, boolean defValue) {
        SharedPreferences settings = appContext.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return settings.getBoolean(encryptString(key), defValue);
    }

    public static int getInt2(String key, int defValue) {
        SharedPreferences settings = appContext.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return settings.getInt(encryptString(key), defValue);
    }

    public static long getLong2(String key, long defValue) {
        SharedPreferences settings = appContext.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return settings.getLong(encryptString(key), defValue);
    }

    /**
     * 得到保存在SharedPreferences中的一个对象
     *
     * @param key SharedPreferences的key值
     * @return Object key值对应的value
     */
    public static Object getObject(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        try {
            // Returns null when the key is absent, its value is empty, or decoding or
            // deserialization throws; the exception is printed, not rethrown.
            String rawString = prefs.getString(key, "");
            if (rawString.equals("")) {
                return null;
            }

            byte[] bytes = Base64.decode(rawString.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            Object result = ois.readObject();

            bais.close();
            ois.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The default is encoded before the lookup and decoded after, so it comes back unchanged when
     * the key is absent. A null default yields null.
     */
    public static String getString2(String key, String defValue) {
        SharedPreferences settings = appContext.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return decryptString(settings.getString(encryptString(key), encryptString(defValue)));
    }

    /**
     * Sums the UUID string's bytes onto a start of 1; for a two-character id "ab" (bytes 97 and
     * 98) the key would be 196.
     */
    private static int getXorKey() {
        String s = getUuid();
        byte[] data = s.getBytes();
        int r = 1;
        for (byte b : data) {
            r += b;
        }
        return r;
    }

    /**
     * Synchronized so concurrent first callers agree on one id. The id goes through the raw
     * accessors because encoding it would need the key derived from it. If all eight commits fail,
     * the new id exists only in this process.
     */
    public static synchronized String getUuid() {
        if (cachedUuid == null) {
            cachedUuid = getRawString(KEY_UUID, "");
            if (TextUtils.isEmpty(cachedUuid)) {
                cachedUuid = UUID.randomUUID().toString();
                // retry a few times until the new uuid is persisted
                for (int i = 0; i < 8; i++) {
                    if (putRawString(KEY_UUID, cachedUuid)) {
                        break;
                    }
                }
            }
        }

        return cachedUuid;
    }

    private static String getRawString(String key, String defValue) {
        SharedPreferences settings = appContext.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        return settings.getString(key, defValue);
    }

    /**
     * 保存单个对象到SharedPreferences里面
     *
     * @param object 要保存的对象
     * @param key    这个对象对应的key
     * @return true保存成功；false保存失败;
     */
    public static boolean putObject(Object object, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        if (object == null) {
            return prefs.edit().remove(key).commit();
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        try {
            // A write failure, such as an object that is not serializable, returns false without
            // touching the preferences.
            oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        String oAuth_Base64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        try {
            baos.close();
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, oAuth_Base64);
        return editor.commit();
    }

    /**
     * Each put encodes the key, commits synchronously and returns whether the commit succeeded.
     */
    public static boolean putBoolean(String key, boolean value) {
        SharedPreferences settings = appContext.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(encryptString(key), value);
        return editor.commit();
    }

    public static boolean putInt(String key, int value) {
        SharedPreferences settings = appContext.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(encryptString(key), value);
        return editor.commit();
    }

    public static boolean putLong(String key, long value) {
        SharedPreferences settings = appContext.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(encryptString(key), value);
        return editor.commit();
    }

    public static boolean putString(String key, String value) {
        SharedPreferences settings = appContext.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(encryptString(key), encryptString(value));
        return editor.commit();
    }

    /**
     * Stores key and value without encoding; only getUuid calls it.
     */
    private static boolean putRawString(String key, String value) {
        SharedPreferences settings = appContext.getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        return editor.commit();
    }
}
