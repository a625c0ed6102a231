/*
 * Renders past payment records and picks the icon and label from the bean's item type code. The
 * codes "0" to "3" map to fixed drawables and labels; any other code falls back to a generic icon
 * and the bean's own type name. Water ("1") and electricity ("2") rows also show the current and
 * previous meter readings when both are non-blank. Billing cycle, payment time and receivable
 * amount are written for every row. A derate line appears only for a non-empty, non-zero discount.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.QueryCloudPayListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.StringUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

// 费用缴纳历史adapter
public class RoomFeeHistoryAdapter extends BaseRecyclerAdapter<QueryCloudPayListBean.ResultBean.ListBean> {

    public RoomFeeHistoryAdapter(Context context, ArrayList<QueryCloudPayListBean.ResultBean.ListBean> datas) {
        super(context, datas);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_30_room_fee_history;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, QueryCloudPayListBean.ResultBean.ListBean bean) {
        // Reset before the switch because only codes "1" and "2" make the readings visible again.
        // Without this, a recycled row would keep stale readings.
        holder.getTextView(R.id.this_time_meter_reading_title).setVisibility(View.GONE);
        holder.getTextView(R.id.last_time_meter_reading_title).setVisibility(View.GONE);
        // A switch on a String calls hashCode on it, so a null item type throws
        // NullPointerException.
        switch (bean.getItemType()) {
            case "1":
                holder.setImageResource(R.id.ivLogo, R.drawable.image_room_fee_history_shuifei);
                holder.setText(R.id.tv_type, "水费");
                // Both readings must be non-blank; otherwise both stay hidden from the reset
                // above.
                if (!StringUtils.isBlank(bean.getCurrentNumber()) && !StringUtils.isBlank(bean.getLastNumber())) {
                    holder.getTextView(R.id.this_time_meter_reading_title).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.this_time_meter_reading_title).setText("本次抄表：" + bean.getCurrentNumber());

                    holder.getTextView(R.id.last_time_meter_reading_title).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.last_time_meter_reading_title).setText("上次抄表：" + bean.getLastNumber());
                }
                break;
            case "2":
                holder.setImageResource(R.id.ivLogo, R.drawable.image_room_fee_history_dianfei);
                holder.setText(R.id.tv_type, "电费");
                if (!StringUtils.isBlank(bean.getCurrentNumber()) && !StringUtils.isBlank(bean.getLastNumber())) {
                    holder.getTextView(R.id.this_time_meter_reading_title).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.this_time_meter_reading_title).setText("本次抄表：" + bean.getCurrentNumber());

                    holder.getTextView(R.id.last_time_meter_reading_title).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.last_time_meter_reading_title).setText("上次抄表：" + bean.getLastNumber());
                }
                break;
            // Property fee rows show no meter readings, so they keep the hidden state set above.
            case "0":
                holder.setImageResource(R.id.ivLogo, R.drawable.image_room_fee_history_wuyefei);
                holder.setText(R.id.tv_type, "物业费");
                break;
            case "3":
                holder.setImageResource(R.id.ivLogo, R.drawable.cheliangguanli);
                holder.setText(R.id.tv_type, "车位费");
                break;
            // For example, code "4" gets the lifepaycost icon and whatever text getItemTypeName
            // returns as its label.
            default:
                holder.setImageResource(R.id.ivLogo, R.drawable.lifepaycost);
                holder.setText(R.id.tv_type, bean.getItemTypeName());
                break;
        }
        holder.setText(R.id.tv_zhouqi, "(" + bean.getBillingCycle() + ")");
        // The operate time is shown as returned, without any date formatting.
        holder.setText(R.id.tv_jiaofeishijian, "缴费时间：" + bean.getOperateTime());
        holder.setText(R.id.tv_money,"¥ " + bean.getReceivableMoney());
        // Null or empty hides the line, as does "0" or "0.0". "12.5" shows "减免：￥ 12.5".
        // Non-numeric text makes parseDouble throw NumberFormatException.
        if(TextUtils.isEmpty(bean.getDiscountMoney())||Double.parseDouble(bean.getDiscountMoney())==0){
            holder.getView(R.id.tv_derate_money).setVisibility(View.GONE);
        }else {
            // Visibility is set on every bind, because a recycled row may have had the line
            // hidden.
            holder.getView(R.id.tv_derate_money).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_derate_money,"减免：￥ " + bean.getDiscountMoney());
        }
    }
}
