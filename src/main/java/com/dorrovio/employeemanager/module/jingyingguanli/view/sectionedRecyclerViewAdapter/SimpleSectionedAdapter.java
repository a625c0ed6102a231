package com.dorrovio.employeemanager.module.jingyingguanli.view.sectionedRecyclerViewAdapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link SectionedRecyclerViewAdapter} that uses {@link HeaderViewHolder} for its headers.
 */
public abstract class SimpleSectionedAdapter<VH extends RecyclerView.ViewHolder> extends SectionedRecyclerViewAdapter<HeaderViewHolder, VH, RecyclerView.ViewHolder> {
}
