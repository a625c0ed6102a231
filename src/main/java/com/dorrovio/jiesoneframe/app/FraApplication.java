/*
 * onCreate stores the instance, registers the activity tracker and installs the subclass's crash
 * handler, in that order.
 */
package com.dorrovio.jiesoneframe.app;

import android.app.Application;
import android.content.Context;

import com.dorrovio.jiesoneframe.crash.CrashHandler;
import com.oubowu.slideback.ActivityHelper;

/**
 * Base of the app's Application: keeps the instance for the framework, installs the app's crash
 * handler and tracks activities for slide-back.
 */
public abstract class FraApplication extends Application {

    private static FraApplication instance;
    private static ActivityHelper activityHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getAppContext works for everything later in onCreate, the crash
        // handler included; called before onCreate, getAppContext throws.
        instance = this;
        activityHelper = new ActivityHelper();
        // Registered early, so activities created after this point are tracked.
        registerActivityLifecycleCallbacks(activityHelper);
        createCrashHandler().install();
    }

    public static FraApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static ActivityHelper getActivityHelper() {
        return activityHelper;
    }

    /**
     * Called once per process, from onCreate.
     */
    public abstract CrashHandler createCrashHandler();

    public abstract void logOut();
}
