/*
 * Binds each historical meter-reading record to one row of a recycler list. The base adapter holds
 * the data list and inflates the row layout given by getItemLayoutId, then calls bindData for each
 * position. bindData fills the reading cycle, the reader's name and the last and current usage,
 * and shows or hides the close icon according to the reading status.
 */
package com.dorrovio.employeemanager.module.waterandelectricity.adapter;

import android.content.Context;
import android.view.View;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AddWaterAndElectricityCurrentNumberBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

public class WaterAndElectricityHistoricaldataListAdapter extends BaseRecyclerAdapter<AddWaterAndElectricityCurrentNumberBean.ListBean> {
    public WaterAndElectricityHistoricaldataListAdapter(Context context, List<AddWaterAndElectricityCurrentNumberBean.ListBean> data) {
        super(context, data);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, AddWaterAndElectricityCurrentNumberBean.ListBean item) {
        holder.getTextView(R.id.tv_zhouqi).setText("抄表周期：" + item.getReadingCycle());
        holder.getTextView(R.id.tv_people).setText("抄表人：" + item.getCheckUserName());
        holder.getTextView(R.id.tv_num).setText("上次用量：" + item.getLastNumber() + "--本次用量：" + item.getCurrentNumber());
        // The close icon is hidden only when the status string equals "1"; any other value,
        // including an empty string, leaves it visible.
        if (item.getReadingStatus().equals("1")) {
            holder.getView(R.id.iv_Close).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_Close).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_addwater_historicaldata_list;
    }
}
