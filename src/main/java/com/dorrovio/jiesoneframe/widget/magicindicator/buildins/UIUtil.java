/*
 * Converts dp to pixels. The +0.5 rounds to the nearest pixel, so 10 dp at density 2.75 gives 28.
 */
package com.dorrovio.jiesoneframe.widget.magicindicator.buildins;

import android.content.Context;

/**
 * Size helpers for the tab indicator.
 */
public class UIUtil {

    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
