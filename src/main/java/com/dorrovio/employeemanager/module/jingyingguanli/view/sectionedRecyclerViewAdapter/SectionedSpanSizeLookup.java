package com.dorrovio.employeemanager.module.jingyingguanli.view.sectionedRecyclerViewAdapter;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * {@link GridLayoutManager.SpanSizeLookup} implementation to use if you want to support items to span all available columns in your grid.
 * This SpanSizeLookup will provide a span of 1 for all "normal" items (to be filled by the inherent class) and will span the whole
 * span count of the GridLayoutManager for all headers and footers.
 */
public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    protected SectionedRecyclerViewAdapter<?, ?, ?> sectionedAdapter = null;
    protected GridLayoutManager gridLayoutManager = null;

    public SectionedSpanSizeLookup(SectionedRecyclerViewAdapter<?, ?, ?> sectionedAdapter,
                                   GridLayoutManager gridLayoutManager) {
        this.sectionedAdapter = sectionedAdapter;
        this.gridLayoutManager = gridLayoutManager;
    }

    /**
     * Headers and footers take the full row and items take one column. For example, with 3 spans,
     * each section starts on a new row, and its items fill three per row.
     */
    @Override
    public int getSpanSize(int position) {
        return (sectionedAdapter.isHeader(position) || sectionedAdapter.isFooter(position)) ? gridLayoutManager.getSpanCount() : 1;
    }
}
