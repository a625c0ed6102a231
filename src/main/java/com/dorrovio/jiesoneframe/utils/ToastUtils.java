/*
 * Uses the application context, so no activity is needed, but the call must run on a thread with a
 * Looper, normally the main one.
 */
package com.dorrovio.jiesoneframe.utils;

import android.widget.Toast;

import com.dorrovio.jiesoneframe.app.FraApplication;

/**
 * Short toasts from anywhere in the app.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(FraApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
