/*
 * Shows the list of warehouse entry records, one row per WareHouseEntryListItemBean, with ticket
 * number, operation time, total amount and supplier name. It is display-only: bindData sets no
 * click handlers, and the position is unused.
 */
package com.dorrovio.employeemanager.module.warehouse.adapter;

import android.content.Context;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseEntryListResponseBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

public class WareHouseEntryListAdapter extends BaseRecyclerAdapter<WareHouseEntryListResponseBean.WareHouseEntryListItemBean> {
    public WareHouseEntryListAdapter(Context context, List<WareHouseEntryListResponseBean.WareHouseEntryListItemBean> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_ware_house_entry_list_layout;
    }

    @Override
    public void bindData(RecyclerViewHolder recyclerViewHolder, int position, WareHouseEntryListResponseBean.WareHouseEntryListItemBean item) {
        recyclerViewHolder.setText(R.id.ware_num_text,item.getTickNo());
        recyclerViewHolder.setText(R.id.ware_date_text,item.getOpertTime());
        // The amount becomes text by string concatenation after a yuan sign, so a value of 250.5
        // displays as ￥250.5, with no rounding or number formatting applied.
        recyclerViewHolder.setText(R.id.ware_money_text,"￥"+item.getAllAccount());
        recyclerViewHolder.setText(R.id.ware_provider_text,item.getSupplierName());
    }
}
