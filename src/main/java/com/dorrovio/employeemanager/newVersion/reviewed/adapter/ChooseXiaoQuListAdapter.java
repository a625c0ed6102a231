/*
 * Shows a list of HouseComItemBean entries as single text rows carrying the item's com name, and
 * hands a tapped row's item to one listener. It reuses the organization-list row layout. Binding
 * goes from onBindViewHolder through bindItem, which takes the item at the given position from the
 * inherited data list. The listener is looked up on each tap, so it can be registered before or
 * after binding.
 */
package com.dorrovio.employeemanager.newVersion.reviewed.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseComListRspBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

/**
 * 描述：小区列表
 */
public class ChooseXiaoQuListAdapter extends BaseAdapter<HouseComListRspBean.HouseComItemBean> {
    /**
     * The single receiver of selections. Null means taps are ignored.
     */
    private OnComSelectListener listener;

    /**
     * Overwrites any previous listener. Null disables callbacks.
     */
    public void setOnItemClickListener2(OnComSelectListener listener) {
        this.listener = listener;
    }

    public interface OnComSelectListener {
        void onItemSelected(HouseComListRspBean.HouseComItemBean item);
    }

    public ChooseXiaoQuListAdapter(Context context, ArrayList<HouseComListRspBean.HouseComItemBean> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_asset_data_organization_list_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders that are not this adapter's ViewHolder are skipped.
        if (holder instanceof ViewHolder) {
            final ViewHolder iHolder = (ViewHolder) holder;
            bindItem(iHolder, position);
        }
    }

    private void bindItem(final ViewHolder holder, final int position) {
        final HouseComListRspBean.HouseComItemBean item = data.get(position);

        holder.nameText.setText(item.getComName());
        // Rebound on every bind, so a recycled row always reports the item at its current
        // position.
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked when the tap happens, not when the row was bound.
                if (listener != null) {
                    listener.onItemSelected(item);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Driven by the data list size, so an empty list renders nothing.
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;


        public ViewHolder(View itemView) {
            super(itemView);
            // The row exposes only tv_msg.
            nameText = (TextView) itemView.findViewById(R.id.tv_msg);
        }
    }
}
