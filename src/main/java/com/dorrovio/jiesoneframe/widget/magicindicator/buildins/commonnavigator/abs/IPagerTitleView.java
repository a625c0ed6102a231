/*
 * Titles get single select and deselect calls plus running leave and enter percentages while the
 * pager scrolls. Index and totalCount let one implementation vary its look by position.
 */
package com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs;

/**
 * One title of the tab row. The navigator tells it when it is selected or not, and while the
 * pager scrolls, how far it is leaving or entering the selection.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
