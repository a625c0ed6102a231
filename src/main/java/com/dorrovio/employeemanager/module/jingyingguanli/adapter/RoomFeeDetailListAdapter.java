/*
 * Renders fee line items. Each row shows the bean's check state, item type name, billing cycle in
 * parentheses and receivable amount. A discount line appears only for a non-empty, non-zero
 * discount. Rows whose type name is the water or electricity fee also show both meter readings
 * when both are non-blank. Every optional view is reset on each bind, because rows are recycled.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.RoomFeeListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.StringUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class RoomFeeDetailListAdapter extends BaseRecyclerAdapter<RoomFeeListBean.ResultBean.ListBean> {

    public RoomFeeDetailListAdapter(Context context, ArrayList<RoomFeeListBean.ResultBean.ListBean> datas) {
        super(context, datas);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_30_room_fee_detail_list;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, RoomFeeListBean.ResultBean.ListBean bean) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_check);
        // The check state is read from the bean. This adapter sets no listener, so toggling must
        // update the bean and rebind.
        checkBox.setChecked(bean.isCheck());
        holder.getTextView(R.id.tv_type).setText(bean.getItemTypeName());
        holder.setText(R.id.tv_zhouqi, "(" + bean.getBillingCycle() + ")");
        // The amount is inserted exactly as returned, with no number formatting.
        holder.setText(R.id.tv_money, "¥ " + bean.getReceivableMoney());

        // Null or empty hides the line. "0.00" parses to 0.0 and also hides it, while "5" shows
        // "减免：￥ 5". A non-numeric string makes parseDouble throw NumberFormatException.
        if(TextUtils.isEmpty(bean.getDiscountMoney())||Double.parseDouble(bean.getDiscountMoney())==0){
            holder.getView(R.id.discounts_money_text).setVisibility(View.GONE);
        }else {
            holder.setText(R.id.discounts_money_text,"减免：￥ " + bean.getDiscountMoney());
            holder.getView(R.id.discounts_money_text).setVisibility(View.VISIBLE);
        }

        // Both readings are hidden first, so a recycled row that last showed a water bill does not
        // keep its readings.
        holder.getTextView(R.id.this_time_meter_reading_title).setVisibility(View.GONE);
        holder.getTextView(R.id.last_time_meter_reading_title).setVisibility(View.GONE);
        // The match is on the display name text, not on a type code.
        if ("水费".equals(bean.getItemTypeName()) || "电费".equals(bean.getItemTypeName())) {
            // Both readings are required; if either one is blank, both stay hidden.
            if (!StringUtils.isBlank(bean.getCurrentNumber()) && !StringUtils.isBlank(bean.getLastNumber())) {
                holder.getTextView(R.id.this_time_meter_reading_title).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.this_time_meter_reading_title).setText("本次抄表：" + bean.getCurrentNumber());

                holder.getTextView(R.id.last_time_meter_reading_title).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.last_time_meter_reading_title).setText("上次抄表：" + bean.getLastNumber());
            }
        }
    }
}
