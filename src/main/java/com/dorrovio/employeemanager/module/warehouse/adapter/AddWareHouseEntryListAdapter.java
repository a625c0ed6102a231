/*
 * Shows the goods lines being put together for a warehouse entry, one row per
 * WareHouseEntryShopItemBean, and passes each row's delete and change buttons on to an outside
 * OperateListener. The base adapter takes the row layout from getItemLayoutId and calls bindData
 * for each row. bindData fills five text views and attaches new click handlers every time the row
 * is bound. The listener is optional, and button taps do nothing until one has been set.
 */
package com.dorrovio.employeemanager.module.warehouse.adapter;

import android.content.Context;
import android.view.View;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseEntryShopItemBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

public class AddWareHouseEntryListAdapter extends BaseRecyclerAdapter<WareHouseEntryShopItemBean> {
    /**
     * Stays null until setOperateListener is called. The handlers read it when the button is
     * clicked, not when the row is bound, so a listener set after the rows are drawn still
     * receives the taps.
     */
    private OperateListener operateListener;

    /**
     * Callbacks raised by the row buttons. The adapter never changes its own list, so removing or
     * editing the entry and refreshing the view is left to the implementer.
     */
    public interface OperateListener{
        void onItemChange(int position, WareHouseEntryShopItemBean bean);

        void onItemDelete(int position);
    }

    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }

    public AddWareHouseEntryListAdapter(Context context, List<WareHouseEntryShopItemBean> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_add_ware_house_entry_list_layout;
    }

    @Override
    public void bindData(RecyclerViewHolder recyclerViewHolder, int position, WareHouseEntryShopItemBean item) {
        recyclerViewHolder.setText(R.id.shop_name_text,item.getGoodsName());
        recyclerViewHolder.setText(R.id.unit_text,item.getUnitSlave());
        recyclerViewHolder.setText(R.id.entry_money_text,item.getGoodsPrice());
        recyclerViewHolder.setText(R.id.num_text,item.getInstockNum());
        recyclerViewHolder.setText(R.id.all_money_edit,item.getTotalPrice());

        //删除
        recyclerViewHolder.setClickListener(R.id.del_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operateListener != null) {
                    operateListener.onItemDelete(position);
                }
            }
        });

        //修改
        recyclerViewHolder.setClickListener(R.id.change_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operateListener != null) {
                    operateListener.onItemChange(position,item);
                }
            }
        });
    }
}
