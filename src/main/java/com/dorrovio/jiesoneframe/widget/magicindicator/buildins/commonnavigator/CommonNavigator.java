/*
 * Owns the views of the title row and rebuilds them whenever the adapter reports a change. The
 * pager's callbacks arrive through MagicIndicator. onPageSelected marks the titles and snaps the
 * indicator. onPageScrolled blends the two titles involved, moves the indicator and, outside
 * adjust mode, scrolls the row. mSelectedIndex is shared between these methods and survives a
 * rebuild.
 */
package com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dorrovio.jiesoneframe.widget.magicindicator.buildins.commonnavigator.abs.NavigatorAdapter;

/**
 * A row of titles from a NavigatorAdapter with its indicator under them. In adjust mode the titles
 * share the width equally; otherwise each takes its own width and the row scrolls so that the
 * current title stays at scrollPivotX of the width.
 */
public class CommonNavigator extends FrameLayout {

    private NavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    /**
     * A fraction of the navigator's width. 0.5 centres the current title, and 0 puts it at the
     * left edge.
     */
    private float mScrollPivotX = 0.5f;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitles;
    private IPagerIndicator mIndicator;
    private int mSelectedIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * Read only when the views are built and when scrolling, so set it before setAdapter or call
     * notifyDataSetChanged afterwards.
     */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public NavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(NavigatorAdapter adapter) {
        mAdapter = adapter;
        // Each call registers another observer on the adapter.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Builds the titles and the indicator again from the adapter and marks the selected title.
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        mScrollView = new HorizontalScrollView(getContext());
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(mAdjustMode);
        FrameLayout content = new FrameLayout(getContext());
        mTitles = new LinearLayout(getContext());
        // Requires an adapter. Title views must be Views implementing IPagerTitleView, and the
        // indicator must be a View, as both are cast. In adjust mode each title gets width 0 and
        // weight 1, so all titles share the width equally.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            mTitles.addView((View) mAdapter.getTitleView(getContext(), i), mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(mTitles, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator != null) {
            content.addView((View) mIndicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        mScrollView.addView(content, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mScrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Reapplies the selection kept from before the rebuild. If the new count is smaller, no
        // title matches it.
        onPageSelected(mSelectedIndex);
    }

    public void onPageSelected(int position) {
        mSelectedIndex = position;
        // Before the first build there are no titles, so only the index is stored.
        int count = mTitles == null ? 0 : mTitles.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                title(i).onSelected(i, count);
            } else {
                title(i).onDeselected(i, count);
            }
        }
        if (mIndicator != null) {
            // An offset of 0 snaps the indicator onto the selected title.
            mIndicator.onPageScrolled(mTitles, position, 0);
        }
    }

    /**
     * While the pager moves between the selected page and its neighbour, the selected title leaves
     * and the neighbour enters; the indicator and the scroll follow.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mTitles == null ? 0 : mTitles.getChildCount();
        // Also returns before the first build, when count is 0.
        if (position >= count) {
            return;
        }
        // position is the page on the left of the swipe, so the selected page is either position
        // (moving right) or position + 1 (moving left). Example: selected 2, position 2, offset
        // 0.3 enters title 3 at 0.3. Selected 2, position 1, offset 0.7 enters title 1 at 0.3.
        if (position + 1 < count && (position == mSelectedIndex || position + 1 == mSelectedIndex)) {
            boolean leftToRight = position == mSelectedIndex;
            int entering = leftToRight ? position + 1 : position;
            float percent = leftToRight ? positionOffset : 1 - positionOffset;
            title(mSelectedIndex).onLeave(mSelectedIndex, count, percent, leftToRight);
            title(entering).onEnter(entering, count, percent, leftToRight);
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(mTitles, position, positionOffset);
        }
        if (!mAdjustMode) {
            View current = mTitles.getChildAt(position);
            // On the last title, next is the same view, so the centre stays put.
            View next = mTitles.getChildAt(Math.min(position + 1, count - 1));
            float centre = (current.getLeft() + current.getRight()) / 2f
                    + ((next.getLeft() + next.getRight()) / 2f - (current.getLeft() + current.getRight()) / 2f) * positionOffset;
            // The centre is interpolated between the centres of the two titles. Example: centres
            // 100 and 300 at offset 0.5 give 200, and a 400-wide navigator with pivot 0.5 then
            // scrolls to 0. HorizontalScrollView clamps values outside its range.
            mScrollView.scrollTo((int) (centre - getWidth() * mScrollPivotX), 0);
        }
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) mTitles.getChildAt(index);
    }
}
