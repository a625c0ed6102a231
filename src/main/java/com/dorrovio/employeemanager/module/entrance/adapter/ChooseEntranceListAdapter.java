/*
 * Shows a list of devices from QueryEntranceListBean results, one row per entry with the device
 * name and an online state label. Rows are built in PicHeadHolder and filled in bindItem. A tap on
 * the row layout hands the entry and its position to the listener set through
 * setOnItemClickListener2. That listener is passed to the base class and also kept in the
 * itemClickListener field that the click handler reads.
 */
package com.dorrovio.employeemanager.module.entrance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryEntranceListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.OnItemClickListener;

import java.util.ArrayList;

public class ChooseEntranceListAdapter extends BaseAdapter<QueryEntranceListBean.ResultBean> {

    public ChooseEntranceListAdapter(Context context, ArrayList<QueryEntranceListBean.ResultBean> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicHeadHolder(inflater.inflate(R.layout.item_entrance_list_item_layout, parent, false));
    }

    @Override
    public void setOnItemClickListener2(OnItemClickListener<QueryEntranceListBean.ResultBean> listener) {
        super.setOnItemClickListener2(listener);
        // The row click handler reads itemClickListener, so the listener is assigned here as well
        // as being passed to the base class.
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PicHeadHolder) {
            bindItem(((PicHeadHolder) holder), position);
        }
    }

    private void bindItem(final ChooseEntranceListAdapter.PicHeadHolder holder, final int position) {
        // The entry is read once into a final local, so the click handler hands over this same
        // object together with the bound position.
        final QueryEntranceListBean.ResultBean item = data.get(position);
        // TextUtils.isEmpty is true for both null and "", so a missing name shows as an empty
        // string.
        holder.nameText.setText(TextUtils.isEmpty(data.get(position).getDevName()) ? "" : data.get(position).getDevName());
        // An online value of exactly 1 selects the first label and orange #ff5500 text; any other
        // value, such as 0 or 2, selects the second label in grey #999999.
        holder.statusText.setText(1 == data.get(position).getOnline() ? "在线" : "离线");
        holder.statusText.setTextColor(Color.parseColor(1 == data.get(position).getOnline() ? "#ff5500" : "#999999"));
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before a listener is set are ignored.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return data.size();
    }

    public class PicHeadHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView statusText;
        public LinearLayout itemLayout;

        public PicHeadHolder(View itemView) {
            super(itemView);
            nameText = ((TextView) itemView.findViewById(R.id.entrance_item_name));
            statusText = ((TextView) itemView.findViewById(R.id.entrance_item_status));
            itemLayout = ((LinearLayout) itemView.findViewById(R.id.entrance_item_layout));
        }
    }
}
