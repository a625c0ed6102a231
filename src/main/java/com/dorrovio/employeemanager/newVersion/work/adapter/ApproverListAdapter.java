/*
 * Shows each approver of a log-detail result as one list row with the approver's name and phone.
 * bindData fills the row from its item and hides the divider on the last row, so the list ends
 * without a trailing line.
 */
package com.dorrovio.employeemanager.newVersion.work.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryLogDetailBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class ApproverListAdapter extends BaseRecyclerAdapter<QueryLogDetailBean.ResultBean.ApproverListBean> {

    public ApproverListAdapter(Context context, ArrayList<QueryLogDetailBean.ResultBean.ApproverListBean> arrayList) {
        super(context, arrayList);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, QueryLogDetailBean.ResultBean.ApproverListBean itemData) {
        View mView = holder.getView(R.id.v_divider);
        // The last row is the one at getItemCount() - 1. The else branch is still needed because a
        // reused holder could keep GONE from an earlier binding.
        if (position == getItemCount() - 1) {
            mView.setVisibility(View.GONE);
        } else {
            mView.setVisibility(View.VISIBLE);
        }
        TextView tv_name = holder.getTextView(R.id.tv_name);
        TextView tv_phone = holder.getTextView(R.id.tv_phone);
        tv_name.setText(itemData.getName());
        tv_phone.setText(itemData.getPhone());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every row uses this one layout, whatever the viewType.
        return R.layout.item_252_approver_list;
    }
}
