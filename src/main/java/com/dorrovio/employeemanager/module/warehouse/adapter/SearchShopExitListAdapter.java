/*
 * Lists goods found by a search during a warehouse exit, showing the name, id and current stock of
 * each WareHouseExitShopItemBean. It uses the same row layout as SearchShopEntryListAdapter.
 */
package com.dorrovio.employeemanager.module.warehouse.adapter;

import android.content.Context;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseExitShopItemBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

public class SearchShopExitListAdapter extends BaseRecyclerAdapter<WareHouseExitShopItemBean> {

    public SearchShopExitListAdapter(Context context, List<WareHouseExitShopItemBean> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_dialog_search_shop_list_layout;
    }

    @Override
    public void bindData(RecyclerViewHolder recyclerViewHolder, int position, WareHouseExitShopItemBean item) {
        recyclerViewHolder.setText(R.id.name_text,item.getGoodsName());
        recyclerViewHolder.setText(R.id.num_text,item.getGoodsId());
        // Unlike the entry search, this also fills the stock view. The text is a fixed label
        // joined directly to getStoreNum(), so a store number of 12 appears as that label
        // immediately followed by 12.
        recyclerViewHolder.setText(R.id.repertory_num_text,"库存:"+item.getStoreNum());
    }
}
