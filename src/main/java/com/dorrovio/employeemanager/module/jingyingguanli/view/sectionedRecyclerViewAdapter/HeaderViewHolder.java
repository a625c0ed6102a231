package com.dorrovio.employeemanager.module.jingyingguanli.view.sectionedRecyclerViewAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Header {@link RecyclerView.ViewHolder} type used by {@link SimpleSectionedAdapter}.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Protected, so only subclasses can create header holders.
     */
    protected HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
