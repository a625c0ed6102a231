/*
 * Binds rows of DecorateUseFireListBean.ListBean items for a RecyclerView through
 * BaseRecyclerAdapter. bindData writes one item's fire name, user name and creation time into the
 * row's text views, and getItemLayoutId gives the row layout.
 */
package com.dorrovio.employeemanager.module.decorate.adapter;

import android.content.Context;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateUseFireListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class DecorateUseFireListAdapter extends BaseRecyclerAdapter<DecorateUseFireListBean.ListBean> {
    public DecorateUseFireListAdapter(Context context, ArrayList<DecorateUseFireListBean.ListBean> items) {
        super(context, items);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, DecorateUseFireListBean.ListBean item) {
        holder.setText(R.id.detail_text,item.getFireName());
        holder.setText(R.id.user_name_text, item.getUserName());
        holder.setText(R.id.time_text, item.getCreateTime());
    }

    @Override
    public int getItemLayoutId(int position) {
        // Every position gets this layout, so the list has one row type.
        return R.layout.item_decorate_fire_apply_list;
    }
}
