/*
 * Callback receiving a clicked element together with its adapter position.
 */
package com.dorrovio.jiesoneframe.widget.toolsfinal.adapter;

public interface OnItemClickListener<T> {
    public void onItemClick(T item, int position);
}
