/*
 * Lays its children out exactly as a plain RelativeLayout; percent attributes such as
 * layout_widthPercent are ignored in this stub, unlike the library's layout, which sizes children
 * by them.
 */
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for percent-support-extends (not served here): the project's layouts give it plain
 * sizes, so it lays its children out as a RelativeLayout does.
 */
public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
