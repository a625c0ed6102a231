/*
 * Base class for a single swipe direction: it holds the direction and the target view. Subclasses
 * decide the limit check, drive an OverScroller to scroll in or out, and compute positions;
 * position is one reusable instance per helper, open to subclasses.
 */
package com.dorrovio.jiesoneframe.widget.swipe;

import android.view.View;
import android.widget.OverScroller;

/**
 * Moves a swiped view in one direction and keeps where it stands in position.
 */
abstract class SwipeHelper {

    private final int direction;
    private final View targetView;
    protected final SwipePosition position = new SwipePosition();

    SwipeHelper(int direction, View targetView) {
        this.direction = direction;
        this.targetView = targetView;
    }

    public View getTargetView() {
        return targetView;
    }

    public int getDirection() {
        return direction;
    }

    public abstract boolean isPastLimit(int dx, float x);

    public abstract void startAutoScrollIn(OverScroller overScroller, int scrollX, int duration);

    public abstract void startAutoScrollOut(OverScroller overScroller, int scrollX, int duration);

    public abstract SwipePosition calculatePosition(int x, int y);
}
