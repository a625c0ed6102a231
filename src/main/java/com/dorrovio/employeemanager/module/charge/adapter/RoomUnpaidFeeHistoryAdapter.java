/*
 * Fills each row of an unpaid fee list from one fee entry through the base adapter's
 * getItemLayoutId and bindData hooks. bindData sets the checkbox from the entry's check flag,
 * shows a discount line only for a nonzero discount, and picks the icon and type label from the
 * item type code. For codes 1002 and 1003 it also shows the current and last meter readings when
 * both are present. It then writes the billing cycle and the receivable amount. Every view whose
 * state depends on the entry is set on each bind, because rows are reused.
 */
package com.dorrovio.employeemanager.module.charge.adapter;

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

public class RoomUnpaidFeeHistoryAdapter extends BaseRecyclerAdapter<RoomFeeListBean.ResultBean.ListBean> {

    public RoomUnpaidFeeHistoryAdapter(Context act, ArrayList<RoomFeeListBean.ResultBean.ListBean> list) {
        super(act, list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, RoomFeeListBean.ResultBean.ListBean bean) {
        // Set from the entry on every bind so a reused row does not keep the tick of the entry it
        // showed before.
        CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_check);
        checkBox.setChecked(bean.isCheck());
        // Both reading lines start hidden so a reused row that last showed a water or electricity
        // fee loses its readings; only the 1002 and 1003 cases turn them back on.
        holder.getTextView(R.id.this_time_meter_reading_title).setVisibility(View.GONE);
        holder.getTextView(R.id.last_time_meter_reading_title).setVisibility(View.GONE);
        // isEmpty short-circuits, so a null or empty discount hides the line without parsing. "0"
        // or "0.00" parse to 0.0 and also hide it, while "12.5" shows it. A value that is not a
        // number makes parseDouble throw NumberFormatException.
        if (!TextUtils.isEmpty(bean.getDiscountMoney()) && Double.parseDouble(bean.getDiscountMoney()) != 0.0) {
            holder.getView(R.id.tv_derate_money).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_derate_money, "减免：￥ " + bean.getDiscountMoney());
        } else {
            holder.getView(R.id.tv_derate_money).setVisibility(View.GONE);
        }
        // Item type codes: 1001 property, 1002 water, 1003 electricity, 1004 parking space
        switch (bean.getItemType()) {
            // A switch on a null String throws NullPointerException, so the item type must be
            // non-null.
            case "1001":
                holder.setImageResource(R.id.ivLogo, R.drawable.image_room_fee_history_wuyefei);
                holder.setText(R.id.tv_type, "物业费");
                break;
            case "1002":
                holder.setImageResource(R.id.ivLogo, R.drawable.image_room_fee_history_shuifei);
                holder.setText(R.id.tv_type, "水费");
                // Readings appear only when both the current and last numbers are non-blank; if
                // either is missing, both lines stay hidden from the reset above.
                if (!StringUtils.isBlank(bean.getCurrentNumber()) && !StringUtils.isBlank(bean.getLastNumber())) {
                    holder.getTextView(R.id.this_time_meter_reading_title).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.this_time_meter_reading_title).setText("本次抄表：" + bean.getCurrentNumber());
                    holder.getTextView(R.id.last_time_meter_reading_title).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.last_time_meter_reading_title).setText("上次抄表：" + bean.getLastNumber());
                }
                break;
            case "1003":
                holder.setImageResource(R.id.ivLogo, R.drawable.image_room_fee_history_dianfei);
                holder.setText(R.id.tv_type, "电费");
                if (!StringUtils.isBlank(bean.getCurrentNumber()) && !StringUtils.isBlank(bean.getLastNumber())) {
                    holder.getTextView(R.id.this_time_meter_reading_title).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.this_time_meter_reading_title).setText("本次抄表：" + bean.getCurrentNumber());
                    holder.getTextView(R.id.last_time_meter_reading_title).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.last_time_meter_reading_title).setText("上次抄表：" + bean.getLastNumber());
                }
                break;
            case "1004":
                holder.setImageResource(R.id.ivLogo, R.drawable.cheliangguanli);
                holder.setText(R.id.tv_type, "车位费");
                break;
            // Any code outside the four listed gets a generic icon and the entry's own type name
            // as its label.
            default:
                holder.setImageResource(R.id.ivLogo, R.drawable.lifepaycost);
                holder.setText(R.id.tv_type, bean.getItemTypeName());
                break;
        }
        holder.setText(R.id.tv_jiaofeishijian, bean.getBillingCycle());
        // The amount is shown exactly as the entry holds it, with no number formatting.
        holder.setText(R.id.tv_money, "¥ " + bean.getReceivableMoney());
    }

    @Override
    public int getItemLayoutId(int type) {
        // The view type is ignored, so every row uses this one layout.
        return R.layout.item_30_room_unpaid_fee_history;
    }
}
