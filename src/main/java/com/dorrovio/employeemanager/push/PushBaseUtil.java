/*
 * Base for the push helpers: initPush stores the Context that subclasses use later, and TAG labels
 * their log lines.
 */
package com.dorrovio.employeemanager.push;

import android.content.Context;

public abstract class PushBaseUtil {
    public Context mContext;
    public static String TAG = "MY-PUSH";

    public void initPush(Context context) {
        this.mContext = context;
    }

}
