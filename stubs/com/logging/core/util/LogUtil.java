package com.logging.core.util;

import android.util.Log;

/**
 * Stand-in for the logging library's LogUtil (not served): writes to the Android log.
 */
public class LogUtil {

    public static void e(String message) {
        Log.e("LogUtil", message);
    }
}
