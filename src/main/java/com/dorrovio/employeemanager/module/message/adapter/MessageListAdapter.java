package com.dorrovio.employeemanager.module.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MessageListItemBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

/**
 * Shows one row per notification type, with an icon, a name, the last message and an unread badge.
 */
public class MessageListAdapter extends BaseAdapter<MessageListItemBean> {
    public MessageListAdapter(Context mContext, ArrayList<MessageListItemBean> data) {
        super(mContext, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InvoiceViewHolder(inflater.inflate(R.layout.item_message_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only one view type is ever created, so this check just keeps any other holder from being
        // bound.
        if (viewHolder instanceof InvoiceViewHolder) {
            bindItem((InvoiceViewHolder) viewHolder, position);
        }
    }

    private void bindItem(InvoiceViewHolder holder, final int position) {
        final MessageListItemBean item = data.get(position);
        Glide.with(mContext).load(item.getNotifyTypeIcon()).into(holder.msgItemHeadIcon);
        // Counts above 99 are capped in the text. For example, 150 shows as "99+" and 99 shows as
        // "99".
        holder.newMsgNumber.setText(item.getNotifySum() > 99 ? "99+" : String.valueOf(item.getNotifySum()));
        // INVISIBLE keeps the badge's space in the row. A count of zero or less hides it without
        // shifting the layout.
        holder.newMsgNumber.setVisibility(item.getNotifySum() > 0 ? View.VISIBLE : View.INVISIBLE);
        holder.convItemName.setText(item.getNotifyTypeName());
        holder.msgItemContent.setText(item.getLastMsg());
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after rows are bound.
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



    public class InvoiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.msg_item_head_icon)
        ImageView msgItemHeadIcon;
        @BindView(R.id.new_msg_number)
        TextView newMsgNumber;
        @BindView(R.id.conv_item_name)
        TextView convItemName;
        @BindView(R.id.msg_item_content)
        TextView msgItemContent;
        @BindView(R.id.root_view)
        LinearLayout rootView;

        public InvoiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
