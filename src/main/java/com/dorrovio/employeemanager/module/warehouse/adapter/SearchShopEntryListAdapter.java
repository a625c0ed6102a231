/*
 * Lists goods found by a search during a warehouse entry, showing each item's goods name and goods
 * id. It shares item_dialog_search_shop_list_layout with SearchShopExitListAdapter but binds fewer
 * of its views.
 */
package com.dorrovio.employeemanager.module.warehouse.adapter;

import android.content.Context;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseEntryShopItemBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

public class SearchShopEntryListAdapter extends BaseRecyclerAdapter<WareHouseEntryShopItemBean> {

    public SearchShopEntryListAdapter(Context context, List<WareHouseEntryShopItemBean> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_dialog_search_shop_list_layout;
    }

    @Override
    public void bindData(RecyclerViewHolder recyclerViewHolder, int position, WareHouseEntryShopItemBean item) {
        // repertory_num_text in the shared layout is not set here, so it keeps whatever the layout
        // itself defines.
        recyclerViewHolder.setText(R.id.name_text,item.getGoodsName());
        recyclerViewHolder.setText(R.id.num_text,item.getGoodsId());
    }
}
