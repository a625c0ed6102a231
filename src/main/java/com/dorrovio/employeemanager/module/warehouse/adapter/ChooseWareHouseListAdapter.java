/*
 * Fills the warehouse picker list, one row per ChooseWareHouseListItemBean, with the warehouse
 * name and address. No click handling is added here, and the position is unused.
 */
package com.dorrovio.employeemanager.module.warehouse.adapter;

import android.content.Context;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ChooseWareHouseListResponseBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

public class ChooseWareHouseListAdapter extends BaseRecyclerAdapter<ChooseWareHouseListResponseBean.ChooseWareHouseListItemBean> {

    public ChooseWareHouseListAdapter(Context context, List<ChooseWareHouseListResponseBean.ChooseWareHouseListItemBean> list) {
        super(context, list);
    }

    /**
     * Every row uses the same layout regardless of the index.
     */
    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_choose_ware_house_list_layout;
    }

    @Override
    public void bindData(RecyclerViewHolder recyclerViewHolder, int position, ChooseWareHouseListResponseBean.ChooseWareHouseListItemBean item) {
        // Only these two views are bound, and they are set on every bind, so a recycled row never
        // keeps text from a previous item.
        recyclerViewHolder.setText(R.id.name_text,item.getStocksName());
        recyclerViewHolder.setText(R.id.address_text,item.getStocksAddrees());
    }
}
