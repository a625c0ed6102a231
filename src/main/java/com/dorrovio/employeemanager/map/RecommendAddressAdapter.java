/*
 * Shows nearby places as rows of title and address, and marks at most one of them: the index last
 * passed to setSelectedPosition.
 */
package com.dorrovio.employeemanager.map;

import android.content.Context;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

/**
 * Places near the map centre, each with its title and address; the selected one shows a check mark.
 */
public class RecommendAddressAdapter extends BaseRecyclerAdapter<PoiItem> {

    /**
     * -1 matches no row, so every check mark stays hidden until a selection is set.
     */
    private int selectedPosition = -1;

    public RecommendAddressAdapter(Context context, List<PoiItem> datas) {
        super(context, datas);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, because both the old and the new index must redraw.
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_recommend_address;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, PoiItem item) {
        holder.setText(R.id.address_title, item.getTitle());
        holder.setText(R.id.address_snippet, item.getSnippet());
        // Matched by index, so the mark stays on that position if the list changes under it.
        holder.getView(R.id.address_checked).setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }
}
