package com.dorrovio.jiesoneframe.widget.swipe.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Observer for changes in which ViewHolder is selected and in its action state.
 */
public interface SelectedChangeListener {

    /**
     * Called when the selected {@link RecyclerView.ViewHolder} or its action state changes.
     *
     * @param viewHolder The ViewHolder that is being swiped or dragged.
     * @param actionState The new action state.
     */
    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
