/*
 * Shows the list of warehouse exit records, one row per WareHouseExitListItemBean, with ticket
 * number, operation time, total amount, recipient and department. It follows
 * WareHouseEntryListAdapter except that the single supplier view is replaced by the recipient and
 * organisation views. No click handling is attached.
 */
package com.dorrovio.employeemanager.module.warehouse.adapter;

import android.content.Context;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.WareHouseExitListResponseBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

public class WareHouseExitListAdapter extends BaseRecyclerAdapter<WareHouseExitListResponseBean.WareHouseExitListItemBean> {
    public WareHouseExitListAdapter(Context context, List<WareHouseExitListResponseBean.WareHouseExitListItemBean> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_ware_house_exit_list_layout;
    }

    @Override
    public void bindData(RecyclerViewHolder recyclerViewHolder, int position, WareHouseExitListResponseBean.WareHouseExitListItemBean item) {
        recyclerViewHolder.setText(R.id.ware_num_text,item.getTickNo());
        recyclerViewHolder.setText(R.id.ware_date_text,item.getOpertTime());
        // The yuan sign is simply prepended to the raw value, so 80 shows as ￥80 with no decimal
        // formatting.
        recyclerViewHolder.setText(R.id.ware_money_text,"￥"+item.getAllAccount());
        // Fills the recipient view from getManName and the department view from getOrgName.
        // Together these take the place of the supplier column used in the entry list.
        recyclerViewHolder.setText(R.id.ware_recipient_text,item.getManName());
        recyclerViewHolder.setText(R.id.ware_department_text,item.getOrgName());
    }
}
