package com.valrovel.baseutils.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Gives this install one stable device id: the Android id when there is one, otherwise a random
 * UUID, kept in preferences once made.
 */
public class UniqueIdHolder {

    private static final String PREFS_NAME = "device_id";
    private static final String KEY_UNIQUE_ID = "unique_id";

    private static String uniqueId;

    public static synchronized String getUniqueId(Context context) {
        if (uniqueId == null) {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            uniqueId = prefs.getString(KEY_UNIQUE_ID, null);
            if (TextUtils.isEmpty(uniqueId)) {
                uniqueId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (TextUtils.isEmpty(uniqueId)) {
                    uniqueId = UUID.randomUUID().toString();
                }
                prefs.edit().putString(KEY_UNIQUE_ID, uniqueId).apply();
            }
        }
        return uniqueId;
    }
}
