/*
 * Fills the supplier picker list, one row per ChooseProviderListListItemBean, showing the supplier
 * name and supplier number. It only displays rows: no click handlers are attached here, and the
 * position argument is not used.
 */
package com.dorrovio.employeemanager.module.warehouse.adapter;

import android.content.Context;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ChooseProviderListResponseBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

public class ChooseProviderListAdapter extends BaseRecyclerAdapter<ChooseProviderListResponseBean.ChooseProviderListListItemBean> {

    public ChooseProviderListAdapter(Context context, List<ChooseProviderListResponseBean.ChooseProviderListListItemBean> list) {
        super(context, list);
    }

    /**
     * Returns one layout whatever the index, so every row shares a single view type.
     */
    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_choose_provider_list_layout;
    }

    @Override
    public void bindData(RecyclerViewHolder recyclerViewHolder, int position, ChooseProviderListResponseBean.ChooseProviderListListItemBean item) {
        recyclerViewHolder.setText(R.id.name_text,item.getSupplierName());
        recyclerViewHolder.setText(R.id.num_text,item.getSupplierNo());
    }
}
