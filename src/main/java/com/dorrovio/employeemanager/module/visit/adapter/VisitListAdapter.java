/*
 * Binds each entry of a visit list to one row showing its room name, visitor name and creation
 * time. The row layout comes from getItemLayoutId, and the base adapter calls bindData for each
 * position with the matching ListBean from the list passed to the constructor.
 */
package com.dorrovio.employeemanager.module.visit.adapter;

import android.content.Context;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.VisitListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class VisitListAdapter extends BaseRecyclerAdapter<VisitListBean.ListBean> {
    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_visit_list_layout;
    }

    public VisitListAdapter(Context context, ArrayList<VisitListBean.ListBean> arrayList) {
        super(context, arrayList);
    }

    @Override
    public void bindData(RecyclerViewHolder recyclerViewHolder, int i, VisitListBean.ListBean listBean) {
        recyclerViewHolder.setText(R.id.room_info_text, listBean.getRoomName());
        recyclerViewHolder.setText(R.id.visit_user_text, listBean.getVistUserName());
        recyclerViewHolder.setText(R.id.time_text, listBean.getCreateTime());
    }
}
