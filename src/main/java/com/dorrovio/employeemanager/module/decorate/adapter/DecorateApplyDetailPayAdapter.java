/*
 * Binds the fee lines of a decoration request into rows of item_decorate_apply_detail_pay_layout,
 * each showing the fee standard's name and its amount.
 */
package com.dorrovio.employeemanager.module.decorate.adapter;

import android.content.Context;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateApplyDetailBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class DecorateApplyDetailPayAdapter extends BaseRecyclerAdapter<DecorateApplyDetailBean.RoomPayListItemBean> {

    public DecorateApplyDetailPayAdapter(Context mContext, ArrayList<DecorateApplyDetailBean.RoomPayListItemBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getItemLayoutId(int viewtype) {
        return R.layout.item_decorate_apply_detail_pay_layout;
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, final int position, DecorateApplyDetailBean.RoomPayListItemBean bean) {

        holder.setText(R.id.pay_project_text, bean.getStandardName());
        // The amount is shown as getMoney returns it, with the yuan sign ￥ in front. No rounding
        // or formatting is done here, so 1200.5 shows as ￥1200.5.
        holder.setText(R.id.money_text, "￥" + bean.getMoney());

    }
}
