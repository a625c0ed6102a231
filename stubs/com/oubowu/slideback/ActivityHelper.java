package com.oubowu.slideback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Replacement for the slideback library, which is not served here. The library follows the app's
 * activities to draw the one beneath a screen being slid away; this replacement slides over a
 * plain background, so it follows nothing.
 */
public class ActivityHelper implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
