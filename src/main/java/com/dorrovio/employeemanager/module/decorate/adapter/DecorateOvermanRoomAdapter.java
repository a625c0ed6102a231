/*
 * Binds records into rows of item_decorate_overman_room_list_layout, showing room name, user name
 * and creation time. These rows have no click handling.
 */
package com.dorrovio.employeemanager.module.decorate.adapter;

import android.content.Context;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateOvermanListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class DecorateOvermanRoomAdapter extends BaseRecyclerAdapter<DecorateOvermanListBean.ListBean> {

    public DecorateOvermanRoomAdapter(Context mContext, ArrayList<DecorateOvermanListBean.ListBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getItemLayoutId(int viewtype) {
        return R.layout.item_decorate_overman_room_list_layout;
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, final int position, DecorateOvermanListBean.ListBean bean) {
        // Every field is set on each bind, so a recycled row never keeps text from the item it
        // showed before.
        holder.setText(R.id.room_info_text, bean.getRoomName());
        holder.setText(R.id.user_name_text, bean.getUserName());
        holder.setText(R.id.time_text, bean.getCreateTime());
    }
}
