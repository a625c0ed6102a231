package com.dorrovio.jiesoneframe.widget.swipe.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Supplies drag and swipe flags for each ViewHolder, so each item can enable its own directions.
 */
public interface SwipeFlagsProvider {

    /**
     * Returns the drag flags for the given ViewHolder.
     */
    public int getDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    /**
     * Returns the swipe flags for the given ViewHolder.
     */
    public int getSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

}
