package com.xdandroid.hellodaemon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Replacement for the keep-alive library's work service (not served here): a service whose
 * subclass says when its work should stop or runs, and starts and stops it.
 */
public abstract class AbsWorkService extends Service {

    /** Stops what DaemonEnv scheduled; the replacement schedules nothing. */
    public static void cancelJobAlarmSub() {
    }

    /**
     * This stub never calls these four, unlike the library's start handling, which checks them and
     * then calls startWork.
     */
    public abstract Boolean shouldStopService(Intent intent, int flags, int startId);

    public abstract Boolean isWorkRunning(Intent intent, int flags, int startId);

    public abstract void startWork(Intent intent, int flags, int startId);

    public abstract void stopWork(Intent intent, int flags, int startId);

    public abstract IBinder onBind(Intent intent, Void alwaysNull);

    public abstract void onServiceKilled(Intent rootIntent);

    @Override
    public IBinder onBind(Intent intent) {
        return onBind(intent, null);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        onServiceKilled(rootIntent);
    }
}
