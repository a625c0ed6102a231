/*
 * Subclasses put their work in onSafeClick; onClick filters taps by time.
 */
package com.dorrovio.jiesoneframe.mvpframe;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets through one tap in half a second, so a quick second tap does nothing.
 */
public abstract class SafeClickListener implements View.OnClickListener {

    /** Far enough back that the first tap always counts. */
    private long lastClick = -500;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Only accepted taps move lastClick: taps at 1000, 1300 and 1500 ms run twice, dropping
        // the one at 1300.
        if (now - lastClick >= 500) {
            lastClick = now;
            onSafeClick(v);
        }
    }

    protected abstract void onSafeClick(View v);
}
