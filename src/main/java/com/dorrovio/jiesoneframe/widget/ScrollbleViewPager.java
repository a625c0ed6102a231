/*
 * A ViewPager subclass that adds nothing of its own and can be built from code or from a layout.
 */
package com.dorrovio.jiesoneframe.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The main screen's pager of tabs.
 */
public class ScrollbleViewPager extends ViewPager {

    public ScrollbleViewPager(Context context) {
        super(context);
    }

    public ScrollbleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
