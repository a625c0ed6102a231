package com.dorrovio.employeemanager.common.utils.baseadapter;

/**
 * Receives the clicked row's item and its adapter position.
 */
public interface OnItemClickListener<T> {

    void onItemClick(T item, int position);
}
