/*
 * install records the current default handler before replacing it, so each crash reaches onCrash
 * and then that earlier handler.
 */
package com.dorrovio.jiesoneframe.crash;

import android.util.Log;

/**
 * Catches uncaught exceptions, hands their stack trace to onCrash, then to the handler before it.
 */
public abstract class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler previous;

    public void install() {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        onCrash(Log.getStackTraceString(throwable));
        // With no earlier handler, onCrash is the only work done for the crash.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }

    public abstract void onCrash(String stackTraceString);
}
