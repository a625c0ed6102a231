/*
 * Lists room binding entries with name, user type, mobile, room name and bind time, and gives each
 * row an audit button labelled with the item's room status text. The mode passed at construction
 * decides whether the buttons are enabled for every row (mode 1) or only for items whose status is
 * 5. Button taps go to one listener, which is checked when each tap happens.
 */
package com.dorrovio.employeemanager.newVersion.reviewed.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RoomBindListRspBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

/**
 * 房屋住户审核列表
 */
public class RoomUserAuditListAdapter extends BaseAdapter<RoomBindListRspBean.RoomBindItemBean> {
    private OnRoomAuditListener listener;
    /**
     * Fixed at construction. Only the value 1 is tested.
     */
    private int mode;

    /**
     * Replaces any earlier listener. Null makes taps do nothing.
     */
    public void setOnItemClickListener2(OnRoomAuditListener listener) {
        this.listener = listener;
    }

    public interface OnRoomAuditListener {
        void onAuditClick(RoomBindListRspBean.RoomBindItemBean item);
    }

    public RoomUserAuditListAdapter(Context context, int mode, ArrayList<RoomBindListRspBean.RoomBindItemBean> data) {
        super(context, data);

        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_room_bind_list_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Holders of other types are left unbound.
            final ViewHolder iHolder = (ViewHolder) holder;
            bindItem(iHolder, position);
        }
    }

    private void bindItem(final ViewHolder holder, final int position) {
        final RoomBindListRspBean.RoomBindItemBean item = data.get(position);

        holder.userName.setText(item.getName());
        holder.identityText.setText(item.getUserType());
        holder.phoneText.setText(item.getMobile());
        holder.roomText.setText(item.getRoomname());
        holder.dateText.setText(item.getBindTime());
        // Mode 1 enables every button. In mode 0, an item with status 5 is enabled and one with
        // status 3 is not. This is set on every bind, so a recycled row does not keep another
        // item's enabled state.
        holder.auditButton.setEnabled(mode == 1 || item.getStatus() == 5);
        holder.auditButton.setText(item.getUserRoomStatus());

        // Attached whatever the enabled state is. Android does not deliver clicks to a disabled
        // view, so disabled rows never reach the listener.
        holder.auditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAuditClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the data list, so an empty list shows no rows.
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * auditButton is held as a TextView, and the auditBtn view in the row layout is cast to
         * that type.
         */
        public TextView userName, identityText, phoneText, roomText, dateText, auditButton;


        public ViewHolder(View itemView) {
            super(itemView);
            userName = (TextView) itemView.findViewById(R.id.userName);
            identityText = (TextView) itemView.findViewById(R.id.userIdentity);
            phoneText = (TextView) itemView.findViewById(R.id.phoneText);
            roomText = (TextView) itemView.findViewById(R.id.roomText);
            dateText = (TextView) itemView.findViewById(R.id.dateText);
            auditButton = (TextView) itemView.findViewById(R.id.auditBtn);
        }
    }
}
