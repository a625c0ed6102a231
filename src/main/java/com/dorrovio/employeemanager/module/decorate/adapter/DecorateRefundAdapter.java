/*
 * Binds refund list records into rows of item_decorate_room_list_layout2, showing the room, the
 * user, the acceptor's name in the status field, and the creation time labelled as the decoration
 * request time (装修申请时间).
 */
package com.dorrovio.employeemanager.module.decorate.adapter;

import android.content.Context;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateRefundBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class DecorateRefundAdapter extends BaseRecyclerAdapter<DecorateRefundBean.ListBean> {

    public DecorateRefundAdapter(Context mContext, ArrayList<DecorateRefundBean.ListBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getItemLayoutId(int viewtype) {
        return R.layout.item_decorate_room_list_layout2;
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, final int position, DecorateRefundBean.ListBean bean) {
        holder.setText(R.id.room_info_text, bean.getRoomName());
        holder.setText(R.id.user_name_text, bean.getUserName());
        // Here the status field shows a name, never a status value, and it is never hidden.
        holder.setText(R.id.status_text, bean.getAcceptUserName());

        holder.setText(R.id.time_text, "装修申请时间：" + bean.getCreateTime());
    }
}
