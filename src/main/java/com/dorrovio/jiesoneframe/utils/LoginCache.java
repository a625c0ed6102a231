/*
 * Reads and writes one private preferences file through the application context, looking it up
 * again on each call. Writes use apply, so they reach disk in the background while reads see them
 * at once.
 */
package com.dorrovio.jiesoneframe.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrovio.jiesoneframe.app.FraApplication;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * What the signed-in user leaves behind between runs: searches (newest first), the custom API
 * address of devMode, and the chat password and avatar.
 */
public class LoginCache {

    private static final String SEPARATOR = "\n";

    private static SharedPreferences prefs() {
        return FraApplication.getAppContext().getSharedPreferences("login_cache", Context.MODE_PRIVATE);
    }

    public static void saveSearchHistory(String search) {
        ArrayList<String> history = getSearchHistory();
        // Removing first moves a repeated search to the front instead of listing it twice.
        // Example: history b, a, then saving a, gives a, b.
        history.remove(search);
        history.add(0, search);
        // Entries are joined with newlines into one string, and no limit is put on how many are
        // kept.
        prefs().edit().putString("searchHistory", String.join(SEPARATOR, history)).apply();
    }

    public static ArrayList<String> getSearchHistory() {
        String history = prefs().getString("searchHistory", "");
        // An empty stored string means no history. Without this check, split would give one empty
        // entry.
        return history.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(history.split(SEPARATOR)));
    }

    public static void clearSearchHistory() {
        prefs().edit().remove("searchHistory").apply();
    }

    public static void saveCustomApiUrl(String url) {
        prefs().edit().putString("customApiUrl", url).apply();
    }

    public static String getCustomApiUrl() {
        // Empty when none was saved.
        return prefs().getString("customApiUrl", "");
    }

    public static void saveImPassword(String password) {
        prefs().edit().putString("imPassword", password).apply();
    }

    public static void saveAvatarPath(String path) {
        prefs().edit().putString("avatarPath", path).apply();
    }
}
