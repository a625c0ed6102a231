/*
 * Binds rows of DecorateUseFireApplyListBean.ListBean items for a RecyclerView through
 * BaseRecyclerAdapter. bindData copies one item's room name, user name and creation time into
 * three text views of the row, and getItemLayoutId supplies the row layout.
 */
package com.dorrovio.employeemanager.module.decorate.adapter;

import android.content.Context;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateUseFireApplyListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class DecorateUseFireApplyAdapter extends BaseRecyclerAdapter<DecorateUseFireApplyListBean.ListBean> {
    public DecorateUseFireApplyAdapter(Context context, ArrayList<DecorateUseFireApplyListBean.ListBean> items) {
        super(context, items);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, DecorateUseFireApplyListBean.ListBean item) {
        holder.setText(R.id.room_info_text,item.getRoomName());
        holder.setText(R.id.user_name_text, item.getUserName());
        holder.setText(R.id.time_text, item.getCreateTime());
    }

    @Override
    public int getItemLayoutId(int position) {
        // The position is ignored, so every row uses this one layout and the list has a single row
        // type.
        return R.layout.item_decorate_use_fire_room_list_layout;
    }
}
