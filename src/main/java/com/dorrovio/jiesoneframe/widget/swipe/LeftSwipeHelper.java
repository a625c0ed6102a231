/*
 * Left-direction swipe geometry: direction -1 goes to the base helper, and the target view's width
 * bounds each limit, scroll and clamp.
 */
package com.dorrovio.jiesoneframe.widget.swipe;

import android.view.View;
import android.widget.OverScroller;

class LeftSwipeHelper extends SwipeHelper {

    public LeftSwipeHelper(View targetView) {
        super(-1, targetView);
    }

    @Override
    public boolean isPastLimit(int dx, float x) {
        return (x < (dx - getTargetView().getWidth()));
    }

    /**
     * With direction -1 the limit equals the view width, so a width of 300 allows dragging back
     * only for dx of 300 or more, and a zero-width view never allows it.
     */
    public boolean canDragBack(int dx) {
        int limit = -getTargetView().getWidth() * getDirection();
        return dx >= limit && limit != 0;
    }

    public boolean isBeyondLimit(int scrollX) {
        return scrollX > (-getTargetView().getWidth() * getDirection());
    }

    @Override
    public void startAutoScrollIn(OverScroller overScroller, int scrollX, int duration) {
        overScroller.startScroll(Math.abs(scrollX), 0, getTargetView().getWidth() - Math.abs(scrollX), 0, duration);
    }

    @Override
    public void startAutoScrollOut(OverScroller overScroller, int scrollX, int duration) {
        overScroller.startScroll(-Math.abs(scrollX), 0, Math.abs(scrollX), 0, duration);
    }

    @Override
    public SwipePosition calculatePosition(int x, int y) {
        // Mutates and returns the inherited position object; atOrigin reflects the unclamped x, so
        // an x of -5 is clamped to 0 but not marked as at origin.
        position.x = x;
        position.y = y;
        position.atOrigin = false;
        if (position.x == 0) {
            position.atOrigin = true;
        }
        if (position.x < 0) {
            position.x = 0;
        }

        if (position.x > getTargetView().getWidth()) {
            position.x = getTargetView().getWidth();
        }
        return position;
    }
}
