/*
 * Fills the recipient picker list, one row per ChooseRecipientListListItemBean, with the
 * employee's name, phone and organisation name. Rows are display-only here: no click handlers are
 * attached, and the position is not used.
 */
package com.dorrovio.employeemanager.module.warehouse.adapter;

import android.content.Context;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ChooseRecipientListResponseBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

public class ChooseRecipientListAdapter extends BaseRecyclerAdapter<ChooseRecipientListResponseBean.ChooseRecipientListListItemBean> {

    public ChooseRecipientListAdapter(Context context, List<ChooseRecipientListResponseBean.ChooseRecipientListListItemBean> list) {
        super(context, list);
    }

    /**
     * One layout for every row; the index argument is ignored.
     */
    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_choose_recipient_list_layout;
    }

    @Override
    public void bindData(RecyclerViewHolder recyclerViewHolder, int position, ChooseRecipientListResponseBean.ChooseRecipientListListItemBean item) {
        // The same three views are set on every bind, so a recycled row has all its earlier values
        // overwritten.
        recyclerViewHolder.setText(R.id.name_text,item.getEmployee_name());
        recyclerViewHolder.setText(R.id.phone_text,item.getEmployee_phone());
        recyclerViewHolder.setText(R.id.org_text,item.getOrg_name());
    }
}
