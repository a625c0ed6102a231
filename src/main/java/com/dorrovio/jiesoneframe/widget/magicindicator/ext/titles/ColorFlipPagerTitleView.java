/*
 * Overrides the scroll callbacks so the colour swaps at the halfway mark instead of only at
 * selection.
 */
package com.dorrovio.jiesoneframe.widget.magicindicator.ext.titles;

import android.content.Context;

import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A text title whose colour flips while the pager scrolls, when the page it stands for is half in.
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // At leavePercent 0.4 the leaving title still shows the selected colour; from 0.5 on it
        // shows the normal one.
        setTextColor(leavePercent >= 0.5f ? mNormalColor : mSelectedColor);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(enterPercent >= 0.5f ? mSelectedColor : mNormalColor);
    }
}
