/*
 * Wraps one shared Gson instance for parsing and serializing; serializing null returns the empty
 * JSON object "{}" instead of Gson's "null".
 */
package com.welveria.network.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {

    private static Gson gson = new Gson();

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return object != null
                ? gson.toJson(object)
                : "{}";
    }

}
