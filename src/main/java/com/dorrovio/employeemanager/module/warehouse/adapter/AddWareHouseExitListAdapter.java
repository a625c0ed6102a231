/*
 * Shows the goods lines being put together for a warehouse exit, one row per
 * WareHouseExitShopItemBean, and passes each row's delete and change buttons on to an outside
 * OperateListener. The base adapter takes the row layout from getItemLayoutId and calls bindData
 * for each row. bindData fills six text views, including both the stored quantity and the outgoing
 * quantity, and attaches new click handlers. Button taps do nothing until setOperateListener has
 * supplied a listener.
 */
package com.dorrovio.employeemanager.module.warehouse.adapter;

import android.content.Context;
import android.view.View;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseExitShopItemBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

public class AddWareHouseExitListAdapter extends BaseRecyclerAdapter<WareHouseExitShopItemBean> {
    /**
     * Read at click time rather than at bind time, so a listener set after the rows are drawn
     * still takes effect.
     */
    private OperateListener operateListener;

    /**
     * Taps are only reported here. Deleting or editing the list entry and refreshing the view are
     * the implementer's job.
     */
    public interface OperateListener{
        void onItemChange(int position, WareHouseExitShopItemBean bean);

        void onItemDelete(int position);
    }

    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }

    public AddWareHouseExitListAdapter(Context context, List<WareHouseExitShopItemBean> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_add_ware_house_exit_list_layout;
    }

    @Override
    public void bindData(RecyclerViewHolder recyclerViewHolder, int position, WareHouseExitShopItemBean item) {
        recyclerViewHolder.setText(R.id.shop_name_text,item.getGoodsName());
        recyclerViewHolder.setText(R.id.money_text,item.getGoodsPrice());
        recyclerViewHolder.setText(R.id.unit_text,item.getUnitSlave());
        // Both quantities are set side by side: getStoreNum fills num_text and getOutstockNum
        // fills exit_num_text.
        recyclerViewHolder.setText(R.id.num_text,item.getStoreNum());
        recyclerViewHolder.setText(R.id.exit_num_text,item.getOutstockNum());
        recyclerViewHolder.setText(R.id.desc_text,item.getUseNote());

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
