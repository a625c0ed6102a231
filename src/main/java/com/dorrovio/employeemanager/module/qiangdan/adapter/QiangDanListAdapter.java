/*
 * Binds grab-able order items to rows showing amount, order number, address, weight in kilograms,
 * an optional description and an optional voice-recording block with its duration. Rows are
 * inflated from item_qiangdan_list_layout. A row tap is forwarded to the inherited item-click
 * listener with the item and its position, and a tap on the grab button passes the whole item to
 * the GrabListener registered through setOnItemOperationListener. Both listeners are read at tap
 * time and skipped when not set.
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

public class QiangDanListAdapter extends BaseAdapter<QiangDanListRspBean.QiangDanItemBean> {

    /**
     * Holds the grab handler; while it is null, grab taps are ignored.
     */
    private GrabListener itemListener;
    public void setOnItemOperationListener(GrabListener itemListener) {
        this.itemListener = itemListener;
    }

    public QiangDanListAdapter(Context context, ArrayList<QiangDanListRspBean.QiangDanItemBean> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_qiangdan_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            bindViewHolder((ViewHolder) holder, position);
        }
    }

    private void bindViewHolder(ViewHolder viewHolder, int position) {
        QiangDanListRspBean.QiangDanItemBean item = data.get(position);

        viewHolder.moneyText.setText(item.getRealMoney());
        viewHolder.orderNumText.setText(item.getOutTradeNo());
        viewHolder.addressText.setText(item.getToAddress());
        // The unit is appended to whatever getGoodsKilo returns, so a value of 5 shows as "5Kg".
        viewHolder.weightText.setText(item.getGoodsKilo() +"Kg");
        viewHolder.describeText.setText(item.getHelpDesc());
        viewHolder.voiceTimeText.setText(item.getRecordTime());

        // Only the description text itself is hidden here, not a surrounding layout, when it is
        // null or empty.
        viewHolder.describeText.setVisibility(TextUtils.isEmpty(item.getHelpDesc())?View.GONE:View.VISIBLE);
        // The voice block depends on the recording URL, not on the duration text, so a duration
        // without a URL stays hidden.
        viewHolder.voiceLayout.setVisibility(TextUtils.isEmpty(item.getRecordUrl())?View.GONE:View.VISIBLE);

        // A row tap reports the item and the position captured at this bind.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item,position);
                }
            }
        });
        // The grab button hands over the full item rather than an id, so the handler can read any
        // field it needs.
        viewHolder.grabBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onGrabClick(item);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Caches the row's child views once per inflated row; the casts assume the layout uses these
     * view types for the IDs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootView;
        public TextView moneyText;
        public TextView orderNumText;
        public TextView addressText;
        public TextView weightText;
        public TextView describeText;
        public LinearLayout voiceLayout;
        public TextView voiceTimeText;
        public TextView grabBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = (LinearLayout) itemView.findViewById(R.id.root_view);
            moneyText = (TextView) itemView.findViewById(R.id.money_text);
            orderNumText = (TextView) itemView.findViewById(R.id.order_num_text);
            addressText = (TextView) itemView.findViewById(R.id.address_text);
            weightText = (TextView) itemView.findViewById(R.id.weight_text);
            describeText = (TextView) itemView.findViewById(R.id.describe_text);
            voiceLayout = (LinearLayout) itemView.findViewById(R.id.voice_layout);
            voiceTimeText = (TextView) itemView.findViewById(R.id.voice_time_text);
            grabBtn = (TextView) itemView.findViewById(R.id.grab_btn);
        }
    }

    /**
     * Implemented by the host screen to act when a row's grab button is tapped.
     */
    public interface GrabListener {
        //抢单
        void onGrabClick(QiangDanListRspBean.QiangDanItemBean item);
    }
}
