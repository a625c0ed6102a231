/*
 * Lists operation names over a copy of the given list, so later changes to the caller's list do
 * not reach the rows. BaseAdapter supplies the inflater, the data field and click handling.
 */
package com.dorrovio.employeemanager.newVersion.work.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryOperateListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The further operations under the detail screen's right button, one name a row; a tap hands the
 * operation to the listener set with setOnItemClickListener2.
 */
public class RepairOperationListAdapter extends BaseAdapter<QueryOperateListBean.ResultBean.ListBean> {

    public RepairOperationListAdapter(Context context, List<QueryOperateListBean.ResultBean.ListBean> operations) {
        // The copy is taken here; a null operations list throws.
        super(context, new ArrayList<>(operations));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleViewHolder(inflater.inflate(R.layout.item_24_choose_repairtype, parent, false));
    }

    /**
     * Casts the row's root view to TextView, so item_24_choose_repairtype must have a TextView as
     * its root.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
