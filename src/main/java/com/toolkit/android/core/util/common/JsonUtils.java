/*
 * Converts objects to and from JSON through one Gson instance that every caller shares.
 */
package com.toolkit.android.core.util.common;

import com.google.gson.Gson;

public class JsonUtils {

    public static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
