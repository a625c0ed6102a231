/*
 * A FrameLayout that holds at most one CommonNavigator and passes pager callbacks to it.
 * ViewPagerHelper.bind is what calls those callbacks.
 */
package com.dorrovio.jiesoneframe.widget.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * The tab strip a layout holds: it shows its navigator and hands the pager's moves on to it.
 */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator mNavigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonNavigator getNavigator() {
        return mNavigator;
    }

    public void setNavigator(CommonNavigator navigator) {
        // Clears the old navigator first, so only the new one is shown and receives callbacks.
        removeAllViews();
        mNavigator = navigator;
        addView(navigator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Callbacks that arrive before a navigator is set are dropped.
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        // Passed on whether or not the position changed, so the navigator can re-mark its titles.
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }
}
