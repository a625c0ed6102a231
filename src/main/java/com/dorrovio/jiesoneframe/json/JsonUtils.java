/*
 * Wraps one shared Gson instance, which is thread-safe, for writing and reading JSON.
 */
package com.dorrovio.jiesoneframe.json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson between objects and JSON text.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Throws JsonParseException where the text does not read as the class.
     */
    public static <T> T fromJson(String json, Class<T> clz) {
        return GSON.fromJson(json, clz);
    }

    /**
     * Null where the text does not read as the class.
     */
    public static <T> T fromJsonSafe(String json, Class<T> clz) {
        // Only parse errors become null; a null json string also gives null, straight from Gson.
        // Other exceptions still propagate.
        try {
            return GSON.fromJson(json, clz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
