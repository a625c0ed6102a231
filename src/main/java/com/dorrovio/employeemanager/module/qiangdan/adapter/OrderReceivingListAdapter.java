/*
 * Binds each order item to a row that shows its order number, destination address, optional
 * description and creation time, plus a call button shown only when the item's send status equals
 * the string "2". Rows are inflated from item_order_receiving_list_layout. A tap on the row goes
 * to the inherited item-click listener, and a tap on the call button passes the item's mobile
 * number to the CallListener set through setOnItemOperationListener. Each listener is checked when
 * the tap happens, so an unset listener makes that tap do nothing.
 */
package com.dorrovio.employeemanager.module.qiangdan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QiangDanListRspBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

public class OrderReceivingListAdapter extends BaseAdapter<QiangDanListRspBean.QiangDanItemBean> {

    /**
     * Optional receiver for call-button taps. It is read at tap time, not at bind time, so it can
     * be set after rows are already bound.
     */
    private CallListener itemListener;
    public void setOnItemOperationListener(CallListener itemListener) {
        this.itemListener = itemListener;
    }

    public OrderReceivingListAdapter(Context context, ArrayList<QiangDanListRspBean.QiangDanItemBean> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_order_receiving_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders created by this adapter are bound; any other holder type is left untouched.
        if (holder instanceof ViewHolder) {
            bindViewHolder((ViewHolder) holder, position);
        }
    }

    private void bindViewHolder(ViewHolder viewHolder, int position) {
        // The item comes from the inherited data list, so position must lie within that list's
        // bounds.
        QiangDanListRspBean.QiangDanItemBean item = data.get(position);

        viewHolder.orderNumText.setText("订单号："+item.getOutTradeNo());
        viewHolder.addressText.setText(item.getToAddress());
        viewHolder.describeText.setText(item.getHelpDesc());
        viewHolder.orderTimeText.setText(item.getCreateTime());

        // The whole description block is hidden when the description is null or empty, so no blank
        // label row remains.
        viewHolder.describeLayout.setVisibility(TextUtils.isEmpty(item.getHelpDesc())?View.GONE:View.VISIBLE);
        // Visibility is set in both branches because a recycled row keeps the state of the item it
        // showed before.
        viewHolder.callBtn.setVisibility("2".equals(item.getSendStatus())?View.VISIBLE:View.GONE);

        // Listeners are replaced on every bind and capture this bind's item and position, so a tap
        // reports what the row last displayed.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item,position);
                }
            }
        });
        viewHolder.callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onCallClick(item.getMobile());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Looks up the row's child views once per inflated row, so later binds reuse them; each cast
     * assumes the layout uses that view type for the ID.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootView;
        public TextView orderNumText;
        public TextView addressText;
        public TextView describeText;
        public LinearLayout describeLayout;
        public TextView orderTimeText;
        public TextView callBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = (LinearLayout) itemView.findViewById(R.id.root_view);
            orderNumText = (TextView) itemView.findViewById(R.id.order_num_text);
            addressText = (TextView) itemView.findViewById(R.id.address_text);
            describeText = (TextView) itemView.findViewById(R.id.describe_text);
            describeLayout = (LinearLayout) itemView.findViewById(R.id.describe_layout);
            orderTimeText = (TextView) itemView.findViewById(R.id.order_time_text);
            callBtn = (TextView) itemView.findViewById(R.id.call_btn);
        }
    }

    /**
     * Implemented by the host to act on a call tap; the mobile value is passed exactly as the item
     * returns it.
     */
    public interface CallListener {
        void onCallClick(String mobile);
    }
}
