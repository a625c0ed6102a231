/*
 * Collects status bar settings through chained setters and applies them to the activity's window
 * only in init. init must run after the screen's layout is set, since it reaches the first child
 * of the content view.
 */
package com.dorrovio.employeemanager.newVersion.Utils.barlibrary;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Sets a screen's status bar: its colour (a colour resource), dark or light icons, and whether the
 * content keeps clear of the bar. Each setter only records; init applies them.
 */
public class ImmersionBar {

    private final Activity activity;
    /**
     * A colour resource id, passed to getColor in init; the default gives a transparent bar.
     */
    private int statusBarColor = android.R.color.transparent;
    private boolean fitsSystemWindows;
    private boolean darkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = colorRes;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    public void init() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(statusBarColor));
        // Replaces the decor view's whole system UI visibility, so any flag set there earlier is
        // cleared. The light status bar flag gives dark icons.
        activity.getWindow().getDecorView().setSystemUiVisibility(darkFont ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // With no layout set yet, the content has no child and the fits setting is skipped.
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
    }

    /** Nothing is held beyond the screen itself, so there is nothing to release. */
    public void destroy() {
    }
}
