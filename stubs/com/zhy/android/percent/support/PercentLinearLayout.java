/*
 * Lays its children out exactly as a plain LinearLayout; percent attributes such as
 * layout_widthPercent are ignored in this stub, unlike the library's layout, which sizes children
 * by them.
 */
package com.zhy.android.percent.support;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for percent-support-extends (not served here): the project's layouts give it plain
 * sizes, so it lays its children out as a LinearLayout does.
 */
public class PercentLinearLayout extends LinearLayout {

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
