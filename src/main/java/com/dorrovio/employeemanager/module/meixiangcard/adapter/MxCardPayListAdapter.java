/*
 * Lists payment records. Each row shows a logo loaded from a URL, the payer's name, mobile number,
 * creation time, and the amount prefixed with a minus sign. Tapping anywhere on a row's root
 * layout hands that record and its position to the itemClickListener inherited from the base
 * adapter, if one is set. Rows are rebuilt from the data list on every bind, so a recycled holder
 * always reflects the record at its current position.
 */
package com.dorrovio.employeemanager.module.meixiangcard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardPayListRspBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

/**
 * 功能描述：  美享卡支付记录列表适配器
 */
public class MxCardPayListAdapter extends BaseAdapter<MxCardPayListRspBean.PayItemBean> {


    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView payLogoImage;
        public TextView nameText;
        public TextView phoneText;
        public TextView timeText;
        public TextView moneyText;
        public TextView refundStatusText;
        public LinearLayout rootView;

        public ViewHolder(View view) {
            super(view);
            this.payLogoImage = (ImageView) view.findViewById(R.id.pay_logo_img);
            this.nameText = (TextView) view.findViewById(R.id.user_name_text);
            this.phoneText = (TextView) view.findViewById(R.id.user_phone_text);
            this.timeText = (TextView) view.findViewById(R.id.time_text);
            this.moneyText = (TextView) view.findViewById(R.id.money_text);
            this.refundStatusText = (TextView) view.findViewById(R.id.refund_status_text);
            this.rootView = (LinearLayout) view.findViewById(R.id.root_view);
        }
    }



    public MxCardPayListAdapter(Context context, ArrayList<MxCardPayListRspBean.PayItemBean> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mxcard_pay_list_layout, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            bindItem((ViewHolder) holder, position);
        }
    }

    private void bindItem(final ViewHolder holder, final int position) {
        final MxCardPayListRspBean.PayItemBean payItem = data.get(position);
        // Image loading is handed to ImageLoader with the adapter's context and the row's logo
        // view as target.
        ImageLoader.loadImage(mContext, payItem.getImageUrl(), holder.payLogoImage);
        holder.nameText.setText(payItem.getName());
        // Prepends a minus sign to the amount text as returned; for example, 30.00 shows as
        // -30.00.
        holder.moneyText.setText("-"+payItem.getTotalMoney());
        holder.phoneText.setText(payItem.getMobile());
        holder.timeText.setText(payItem.getCreateTime());

        // A new listener is set on each bind, replacing the one from the holder's previous row, so
        // a recycled row reports its current record.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one registered after binding still
                // receives clicks.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(payItem, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

}
