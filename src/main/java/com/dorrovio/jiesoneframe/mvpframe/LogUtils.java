/*
 * Three levels share one tag, and AppConfig.DEBUG is read at each call, so switching it at run
 * time takes effect at once.
 */
package com.dorrovio.jiesoneframe.mvpframe;

import android.util.Log;

import com.dorrovio.jiesoneframe.config.AppConfig;

/**
 * Log lines under one tag, written only in debug builds.
 */
public class LogUtils {

    private static final String TAG = "employeemanager";

    public static void e(String msg) {
        if (AppConfig.DEBUG) {
            // String.valueOf turns a null message into "null".
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        if (AppConfig.DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (AppConfig.DEBUG) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
