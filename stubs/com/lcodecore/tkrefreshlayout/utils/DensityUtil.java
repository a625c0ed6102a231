package com.lcodecore.tkrefreshlayout.utils;

import android.content.Context;

/** Stand-in for the refresh library's size helper (not served here). */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
