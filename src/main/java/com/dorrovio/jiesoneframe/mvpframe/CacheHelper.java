/*
 * Each get wraps the same private "cache" preferences file, so separate wrappers see each other's
 * writes.
 */
package com.dorrovio.jiesoneframe.mvpframe;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings the app keeps between runs, such as the last phone number signed in with.
 */
public class CacheHelper {

    private final SharedPreferences prefs;

    private CacheHelper(Context context) {
        prefs = context.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    public static CacheHelper get(Context context) {
        return new CacheHelper(context);
    }

    public String getAsString(String key) {
        // Null when the key was never stored.
        return prefs.getString(key, null);
    }

    public void put(String key, String value) {
        // apply writes to disk in the background; reads see the value at once.
        prefs.edit().putString(key, value).apply();
    }
}
