package com.dorrovio.jiesoneframe.widget.swipe.touch;

/**
 * Reports swipes and decides, per item and direction, whether a swipe is allowed.
 */
public interface SwipeListener {

    /**
     * Called when an item has been swiped.
     *
     * @param direction The direction to which the ViewHolder is swiped.
     */
    public void onSwipe(int direction);

    /**
     * Can confirm whether this item can be swiped
     */
    public boolean canSwipe(int direction, int position);
}
