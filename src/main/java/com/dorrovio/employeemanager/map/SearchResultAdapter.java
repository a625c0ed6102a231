/*
 * Binds the input tips for the typed keyword, one row per tip, with its name above a second line
 * made from district and address.
 */
package com.dorrovio.employeemanager.map;

import android.content.Context;

import com.amap.api.services.help.Tip;
import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

/**
 * Input tips for the typed keyword: the place name over its district and address.
 */
public class SearchResultAdapter extends BaseRecyclerAdapter<Tip> {

    public SearchResultAdapter(Context context, List<Tip> datas) {
        super(context, datas);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_search_result;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, Tip item) {
        holder.setText(R.id.tip_name, item.getName());
        // Joined with no separator, so district AB and address C show as ABC; a null part appears
        // as the text null.
        holder.setText(R.id.tip_address, item.getDistrict() + item.getAddress());
    }
}
