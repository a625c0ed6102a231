package com.xdandroid.hellodaemon;

import android.content.Context;
import android.content.Intent;

/**
 * Replacement for the keep-alive library, which is not served here: starts the work service. The
 * system's periodic restarts of the real library are a device's part and are not copied.
 */
public class DaemonEnv {

    static Context context;

    /**
     * This ignores serviceClass and wakeUpInterval, which the library stores.
     */
    public static void initialize(Context context, Class<? extends AbsWorkService> serviceClass, Integer wakeUpInterval) {
        DaemonEnv.context = context.getApplicationContext();
    }

    public static void startServiceMayBind(Class<? extends AbsWorkService> serviceClass) {
        context.startService(new Intent(context, serviceClass));
    }
}
