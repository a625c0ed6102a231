/*
 * Each scroll step reaches the indicator together with the title row, so it can place itself
 * between the current title and the next.
 */
package com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

/**
 * What marks the selected title, drawn over the row of titles. It follows the pager: position is
 * the page on the left, positionOffset how far the next one has come in.
 */
public interface IPagerIndicator {

    void onPageScrolled(ViewGroup titles, int position, float positionOffset);
}
