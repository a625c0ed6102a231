/*
 * Stores the login bean as one JSON string under a single key in its own preferences file. All
 * instances share that file, so a bean saved by any instance is loaded by all of them.
 */
package com.dorrovio.jiesoneframe.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrovio.jiesoneframe.app.FraApplication;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.LoginInfoBean;
import com.google.gson.Gson;

/**
 * Keeps the signed-in employee as JSON in the app's preferences, across restarts.
 */
public class LoginInfoPrefs {

    private static final String KEY = "loginInfo";

    private final SharedPreferences prefs = FraApplication.getAppContext().getSharedPreferences("login_info", Context.MODE_PRIVATE);

    public void save(LoginInfoBean bean) {
        prefs.edit().putString(KEY, new Gson().toJson(bean)).apply();
    }

    public LoginInfoBean load() {
        String json = prefs.getString(KEY, null);
        // Null when nothing is saved or after clear, so callers must handle null.
        return json == null ? null : new Gson().fromJson(json, LoginInfoBean.class);
    }

    public void clear() {
        prefs.edit().remove(KEY).apply();
    }
}
