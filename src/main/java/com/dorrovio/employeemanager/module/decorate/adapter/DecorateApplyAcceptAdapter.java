/*
 * Binds decoration requests awaiting acceptance into rows of item_decorate_room_list_layout. Each
 * row shows the room, the user, the acceptor's name and one or two labelled times, depending on
 * the row's type.
 */
package com.dorrovio.employeemanager.module.decorate.adapter;

import android.content.Context;
import android.view.View;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateApplyAcceptListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class DecorateApplyAcceptAdapter extends BaseRecyclerAdapter<DecorateApplyAcceptListBean.ListBean> {

    public DecorateApplyAcceptAdapter(Context mContext, ArrayList<DecorateApplyAcceptListBean.ListBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getItemLayoutId(int viewtype) {
        return R.layout.item_decorate_room_list_layout;
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, final int position, DecorateApplyAcceptListBean.ListBean bean) {
        holder.setText(R.id.room_info_text, bean.getRoomName());
        holder.setText(R.id.user_name_text, bean.getUserName());
        // The status field carries the acceptor's name, not a status value.
        holder.setText(R.id.status_text, bean.getAcceptUserName());

        // For type "yssq" the row shows two times: the decoration request time from
        // getZxsqCreateTime and the acceptance request time from getCreateTime. For any other
        // type, including null, createTime is labelled as the decoration request time.
        if ("yssq".equals(bean.getType())) {
            holder.getTextView(R.id.start_time_text).setVisibility(View.VISIBLE);
            holder.setText(R.id.start_time_text, "装修申请时间：" + bean.getZxsqCreateTime());
            holder.setText(R.id.time_text, "验收申请时间：" + bean.getCreateTime());
        } else {
            // Hiding start_time_text again is needed because a recycled row may have shown it for
            // a "yssq" item.
            holder.getTextView(R.id.start_time_text).setVisibility(View.GONE);
            holder.setText(R.id.time_text, "装修申请时间：" + bean.getCreateTime());
        }
    }
}
