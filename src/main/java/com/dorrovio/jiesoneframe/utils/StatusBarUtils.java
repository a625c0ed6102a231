/*
 * A builder: with() starts with every option off, the setters chain, and process() applies them
 * all to the window at once. Nothing changes until process is called.
 */
package com.dorrovio.jiesoneframe.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

/**
 * Lays a screen under a transparent status bar and navigation bar, optionally hiding both.
 */
public class StatusBarUtils {

    private final Activity activity;
    private boolean transparentStatusBar;
    private boolean transparentNavigation;
    private boolean immersive;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    public StatusBarUtils setTransparentStatusBar(boolean transparent) {
        transparentStatusBar = transparent;
        return this;
    }

    public StatusBarUtils setTransparentNavigation(boolean transparent) {
        transparentNavigation = transparent;
        return this;
    }

    public StatusBarUtils setImmersive(boolean immersive) {
        this.immersive = immersive;
        return this;
    }

    public void process() {
        // Always set, so content lays out from the top, under the status bar, and keeps stable
        // insets when bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // The window must draw the bar backgrounds itself for the colours set below to show.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (transparentStatusBar) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (transparentNavigation) {
            // Lets the content also lay out under the navigation bar.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
        if (immersive) {
            // Hides both bars. STICKY shows them briefly after a swipe and then hides them again.
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        // Replaces the decor view's whole set of visibility flags, so flags set elsewhere are
        // cleared.
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
