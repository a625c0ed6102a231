/*
 * Lists the items of one payment as read-only rows showing product name, quantity with unit, and
 * amount paid. bindItem builds the displayed strings from the bean at each position, and rows have
 * no click handling. The row count is simply the size of the data list passed to the constructor.
 */
package com.dorrovio.employeemanager.module.meixiangcard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardPayDetailListRspBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

/**
 * 功能描述：  美享卡支付详情适配器
 */
public class MxCardPayDetailListAdapter extends BaseAdapter<MxCardPayDetailListRspBean.PayDetailItemBean> {


    /**
     * Three text views found once per inflated row and reused on every rebind of that holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView storeNameText;
        public TextView unitText;
        public TextView moneyText;

        public ViewHolder(View view) {
            super(view);
            this.storeNameText = (TextView) view.findViewById(R.id.store_name_text);
            this.unitText = (TextView) view.findViewById(R.id.unit_name_text);
            this.moneyText = (TextView) view.findViewById(R.id.money_text);
        }
    }



    public MxCardPayDetailListAdapter(Context context, ArrayList<MxCardPayDetailListRspBean.PayDetailItemBean> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mxcard_pay_detail_list_layout, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are ignored rather than cast.
        if (holder instanceof ViewHolder) {
            bindItem((ViewHolder) holder, position);
        }
    }

    private void bindItem(final ViewHolder holder, final int position) {
        MxCardPayDetailListRspBean.PayDetailItemBean itemBean = data.get(position);
        holder.storeNameText.setText(itemBean.getProductName());
        // Quantity is shown immediately followed by the unit with no separator; for example, 2 and
        // box display as 2box.
        holder.unitText.setText(itemBean.getNum() + itemBean.getUnit());
        // The amount is prefixed with a full-width yuan sign and shown as returned, with no
        // formatting or rounding.
        holder.moneyText.setText("￥" + itemBean.getTotalPayMoney());

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

}
