/*
 * Connects a ViewPager to a MagicIndicator through a page-change listener that passes on both
 * scrolling and selection.
 */
package com.dorrovio.jiesoneframe.widget.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Makes a tab strip follow a pager: its scrolling and its selected page.
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
        // The pager fires no selection for the page it already shows, so the strip is set to that
        // page at once. A pager already past page 0 is shown correctly this way.
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
