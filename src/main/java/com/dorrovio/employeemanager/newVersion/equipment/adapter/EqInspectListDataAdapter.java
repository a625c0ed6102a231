/*
 * Binds each inspection plan to a card that previews up to the first two entries of its equipment
 * list. When the plan's count is above two, the card also shows a summary row. bindData first
 * hides both preview slots and then shows one slot per available entry. The third block depends on
 * the parsed count string, not on the list.
 */
package com.dorrovio.employeemanager.newVersion.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInspectListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

/**
 * Describe:巡检列表adapter
 */
public class EqInspectListDataAdapter extends BaseRecyclerAdapter<EqInspectListBean.ResultBean.ListBean> {
    public EqInspectListDataAdapter(Context context, ArrayList<EqInspectListBean.ResultBean.ListBean> list) {
        super(context, list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position, final EqInspectListBean.ResultBean.ListBean listBean) {
        TextView tvEqclass = holder.getTextView(R.id.tv_eq_class);
        RelativeLayout rlEq1 = (RelativeLayout) holder.getView(R.id.rl_eq_1);
        // Hidden first because holders are recycled. A plan with fewer entries must not keep a
        // slot filled for an earlier plan.
        rlEq1.setVisibility(View.GONE);
        TextView tvEqStatus1 = holder.getTextView(R.id.tv_eq_status_1);
        TextView tvEqName1 = holder.getTextView(R.id.tv_eq_name_1);
        TextView tvPosition1 = holder.getTextView(R.id.tv_position_1);
        TextView tvCostTime1 = holder.getTextView(R.id.tv_costTime_1);
        TextView tvCycleTime1 = holder.getTextView(R.id.tv_cycleTime_1);

        RelativeLayout rlEq2 = (RelativeLayout) holder.getView(R.id.rl_eq_2);
        rlEq2.setVisibility(View.GONE);
        TextView tvEqStatus2 = holder.getTextView(R.id.tv_eq_status_2);
        TextView tvEqName2 = holder.getTextView(R.id.tv_eq_name_2);
        TextView tvPosition2 = holder.getTextView(R.id.tv_position_2);
        TextView tvCostTime2 = holder.getTextView(R.id.tv_costTime_2);
        TextView tvCycleTime2 = holder.getTextView(R.id.tv_cycleTime_2);

        RelativeLayout rlEq3 = (RelativeLayout) holder.getView(R.id.rl_eq_3);
        // Summary row. Its visibility is set below from the count field, not from the list size.
        TextView tvEqSum = holder.getTextView(R.id.tv_eq_sum);

        tvEqclass.setText(listBean.getPlanName());

        // The count string is joined into the text as is, so a count of "5" reads 共有5设备，点击查看.
        tvEqSum.setText("共有" + listBean.getCount() + "设备，点击查看");

        // One slot per entry. With a single entry only the first slot shows. With three or more,
        // only the first two are previewed.
        if (listBean.getEqList().size() >= 1) {
            rlEq1.setVisibility(View.VISIBLE);
            tvEqStatus1.setText(listBean.getEqList().get(0).getDoStatus());
            tvEqName1.setText(listBean.getEqList().get(0).getEquipName());

            tvPosition1.setText(listBean.getEqList().get(0).getEquipArea());
            tvCostTime1.setText("巡检期限:" + listBean.getEqList().get(0).getCostTime());
            tvCycleTime1.setText("巡检周期:" + listBean.getEqList().get(0).getCycleTime());
        }
        if (listBean.getEqList().size() >= 2) {
            rlEq2.setVisibility(View.VISIBLE);
            tvEqStatus2.setText(listBean.getEqList().get(1).getDoStatus());
            tvEqName2.setText(listBean.getEqList().get(1).getEquipName());

            tvPosition2.setText(listBean.getEqList().get(1).getEquipArea());
            tvCostTime2.setText("巡检期限:" + listBean.getEqList().get(1).getCostTime());
            tvCycleTime2.setText("巡检周期:" + listBean.getEqList().get(1).getCycleTime());
        }
        // The count is parsed from its string, and the summary shows when it exceeds 2. A count of
        // 3 shows it even if the list holds just two entries.
        if (Integer.parseInt(listBean.getCount()) > 2) {
            rlEq3.setVisibility(View.VISIBLE);
        } else {
            rlEq3.setVisibility(View.GONE);
        }

    }



    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_25_eq_inspect_list;
    }
}
