/*
 * Fills one recycler row per recharge record with the customer name, mobile, room, paid amount,
 * bonus amount, creation time and remaining balance. The bonus block is hidden when the bonus
 * value is empty or zero.
 */
package com.dorrovio.employeemanager.module.mxkrecharge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.MxkRechargeRecordListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class MxkRechareRecordAdapter extends BaseRecyclerAdapter<MxkRechargeRecordListBean.MxkRechargeRecordItemBean> {
    public MxkRechareRecordAdapter(Context context, ArrayList<MxkRechargeRecordListBean.MxkRechargeRecordItemBean> datas) {
        super(context, datas);
    }

    @Override
    public int getItemLayoutId(int layoutResId) {
        return R.layout.item_mxk_recharge_record_layout;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, MxkRechargeRecordListBean.MxkRechargeRecordItemBean itemEntity) {
        holder.setText(R.id.user_name_text, itemEntity.getName());
        holder.setText(R.id.phone_text, itemEntity.getMobile());
        holder.setText(R.id.room_info_text, itemEntity.getRoomName());
        holder.setText(R.id.chongzhi_price_text, itemEntity.getPayMoney());
        // An empty bonus short-circuits before parsing, so giveMoney must be empty or numeric,
        // because Double.parseDouble throws on other text. For example "0.00" parses to 0 and
        // hides the layout, while "5" shows it.
        holder.getView(R.id.zengsong_layout).setVisibility(TextUtils.isEmpty(itemEntity.getGiveMoney()) || Double.parseDouble(itemEntity.getGiveMoney()) == 0 ? View.GONE : View.VISIBLE);
        // The bonus text is set even when its layout is hidden, so a recycled row never shows a
        // stale amount when it becomes visible again.
        holder.setText(R.id.zengsong_price_text, itemEntity.getGiveMoney());
        holder.setText(R.id.date_text, itemEntity.getCreateTime());
        holder.setText(R.id.yue_price_text, itemEntity.getLeftMoney());
    }
}
