/*
 * Lists the approval log of a visit, one row per approver with name, verdict, reject detail and
 * time. A true isStatus marks a rejection: the verdict shows the reject label in red (-65536 is
 * 0xFFFF0000) and the reject detail is shown. False shows the agree label in green (-16711936 is
 * 0xFF00FF00) with the detail hidden.
 */
package com.dorrovio.employeemanager.module.visit.adapter;

import android.content.Context;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.VisitDetailBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class VisitCheckListAdapter extends BaseRecyclerAdapter<VisitDetailBean.LogItemBean> {
    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_visit_check_list_layout;
    }

    public VisitCheckListAdapter(Context context, ArrayList<VisitDetailBean.LogItemBean> arrayList) {
        super(context, arrayList);
    }

    @Override
    public void bindData(RecyclerViewHolder recyclerViewHolder, int i, VisitDetailBean.LogItemBean logItemBean) {
        recyclerViewHolder.setText(R.id.check_name_text, logItemBean.getApproveEmpName());
        recyclerViewHolder.setText(R.id.status_text, logItemBean.isStatus() ? "驳回" : "同意");
        recyclerViewHolder.getTextView(R.id.status_text).setTextColor(logItemBean.isStatus() ? -65536 : -16711936);
        recyclerViewHolder.setText(R.id.chkmsg_text, logItemBean.getRejectDetail());
        recyclerViewHolder.getTextView(R.id.chkmsg_text).setVisibility(logItemBean.isStatus() ? 0 : 8);
        recyclerViewHolder.getTextView(R.id.time_text).setText(logItemBean.getCreateTime());
        // The divider is hidden on the last row only: with 3 items, i = 2 gives 2 >= 2, so the
        // divider is GONE.
        recyclerViewHolder.getView(R.id.line_view).setVisibility(i >= getItemCount() - 1 ? 8 : 0);
    }
}
