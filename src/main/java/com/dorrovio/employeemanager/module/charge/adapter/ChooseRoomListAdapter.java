/*
 * Lists rooms as single text lines and reports the room the user taps. RecyclerView inflates each
 * row in onCreateViewHolder, then onBindViewHolder hands it to bindItem. bindItem writes the room
 * name and attaches a click handler that passes that room to the listener registered through
 * setOnItemClickListener2.
 */
package com.dorrovio.employeemanager.module.charge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseHouseListRspBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

public class ChooseRoomListAdapter extends BaseAdapter<HouseHouseListRspBean.HouseHouseItemBean> {

    /**
     * The handler reads this field at tap time, so the listener may be set at any point; while
     * null, taps are ignored.
     */
    private RoomSelectListener listener;

    public ChooseRoomListAdapter(Context context, ArrayList<HouseHouseListRspBean.HouseHouseItemBean> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView does
        // the attaching.
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.item_asset_data_organization_list_layout, parent, false));
        return viewHolder;
    }

    public void setOnItemClickListener2(RoomSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // Guards the cast; only this adapter's ViewHolder is ever created in onCreateViewHolder,
        // so the check passes for every row here.
        if (holder1 instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) holder1;
            bindItem(holder, position);
        }
    }

    private void bindItem(ViewHolder holder, int position) {
        // The bound room is captured and a fresh handler set on each bind, so a recycled row
        // reports the room it currently displays.
        final HouseHouseListRspBean.HouseHouseItemBean bean = data.get(position);
        holder.msgText.setText(bean.getRoomName());
        holder.msgText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Count tracks the inherited data list; changes to it show after a notify call.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView msgText;

        public ViewHolder(View itemView) {
            super(itemView);
            msgText = itemView.findViewById(R.id.tv_msg);
        }
    }

    public interface RoomSelectListener {
        void onSelect(HouseHouseListRspBean.HouseHouseItemBean item);
    }
}
