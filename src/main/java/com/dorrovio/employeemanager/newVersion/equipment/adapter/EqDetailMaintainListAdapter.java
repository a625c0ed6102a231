/*
 * Lays out one device's maintenance archive as a single flat list. A position first indexes the
 * orders, then the plans, then the records, and each section is offset by the sizes of the
 * sections before it. setMaintainData replaces the whole result, appendData grows only the
 * records, and clear empties it; all three refresh the whole list. Every row inflates the same
 * layout into EqDetailInspectListAdapter.ViewHolder, and binding chooses which of its blocks is
 * shown. A null section list counts as an empty section.
 */
package com.dorrovio.employeemanager.newVersion.equipment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.newVersion.equipment.activity.EqPlanActivity_252;
import com.dorrovio.employeemanager.newVersion.equipment.activity.EqPlanDetailActivity;
import com.dorrovio.employeemanager.newVersion.work.activity.RepairDetailActivity;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInfoDetailMaintainListBean;

import java.util.ArrayList;

/**
 * Maintenance archive of one device as one flat list of three sections: maintenance orders
 * (sbbyList), maintenance plans (byjhList), then maintenance records (list); the first row of each
 * section carries its title. Rows use the archive row layout, whose blocks are named after this
 * list.
 */
public class EqDetailMaintainListAdapter extends RecyclerView.Adapter<EqDetailInspectListAdapter.ViewHolder> {
    private final Activity activity;
    /**
     * Null means no rows. getItemCount checks for null, while the section helpers and binding
     * assume it is set, which holds because binding only happens when the count is above zero.
     */
    private EqInfoDetailMaintainListBean.ResultBean data;

    public EqDetailMaintainListAdapter(Activity activity) {
        this.activity = activity;
    }

    public void clear() {
        data = null;
        notifyDataSetChanged();
    }

    public void setMaintainData(EqInfoDetailMaintainListBean.ResultBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Only the records section grows with later pages.
     */
    public void appendData(EqInfoDetailMaintainListBean.ResultBean data) {
        // A null page, or no current data, merges nothing, but the list is still refreshed.
        if (data != null && this.data != null) {
            // Null record lists are replaced by empty ones so addAll always gets a list; this also
            // writes into the incoming page bean.
            if (data.getList() == null) data.setList(new ArrayList<>());
            if (this.data.getList() == null) this.data.setList(new ArrayList<>());
            // Orders and plans in the appended page are ignored.
            this.data.getList().addAll(data.getList());
        }
        notifyDataSetChanged();
    }

    private int orders() {
        return data.getSbbyList() == null ? 0 : data.getSbbyList().size();
    }

    private int plans() {
        return data.getByjhList() == null ? 0 : data.getByjhList().size();
    }

    @Override
    public int getItemCount() {
        // For example, 2 orders, 3 plans and 4 records give 9 rows: 0–1 are orders, 2–4 are plans
        // and 5–8 are records.
        return data == null ? 0 : orders() + plans() + (data.getList() == null ? 0 : data.getList().size());
    }

    @Override
    public EqDetailInspectListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EqDetailInspectListAdapter.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_270_eq_detail_inspect, parent, false));
    }

    @Override
    public void onBindViewHolder(EqDetailInspectListAdapter.ViewHolder holder, int position) {
        // All three blocks are set on every bind because a recycled holder still shows whatever
        // block the previous row left visible.
        holder.llMaintainOrder.setVisibility(position < orders() ? View.VISIBLE : View.GONE);
        holder.llMaintainPlan.setVisibility(position >= orders() && position < orders() + plans() ? View.VISIBLE : View.GONE);
        holder.llEqDetailMaintainRecord.setVisibility(position >= orders() + plans() ? View.VISIBLE : View.GONE);
        // Marks the first row of each section; with 2 orders and 3 plans that is positions 0, 2
        // and 5. An empty section shares its start with the next one, so the title falls on the
        // next non-empty section.
        boolean first = position == 0 || position == orders() || position == orders() + plans();
        holder.llTitle.setVisibility(first ? View.VISIBLE : View.GONE);
        if (position < orders()) { // 保养工单
            holder.tvTitle.setText("保养工单");
            // The divider shows only between rows of a section, never above a title row.
            holder.vEqDetailInspectOrderDivide.setVisibility(first ? View.GONE : View.VISIBLE);
            final EqInfoDetailMaintainListBean.ResultBean.SbbyListBean order = data.getSbbyList().get(position);
            holder.tvEqId.setText(order.getEquipId());
            holder.tvOrderStatus.setText(order.getStatusDesc());
            holder.tvLocation.setText(order.getEquipArea());
            holder.tvTime.setText(order.getCreateTime());
            // order is captured per bind, so the listener opens this row's workorder code.
            holder.itemView.setOnClickListener(v -> RepairDetailActivity.start(activity, order.getWorkorderCode()));
        } else if (position < orders() + plans()) { // 保养计划
            holder.tvTitle.setText("保养计划");
            holder.vEqDetailInspectPlanDivide.setVisibility(first ? View.GONE : View.VISIBLE);
            // The plan index is the position minus the orders; with 2 orders, position 3 is plan
            // 1.
            final EqInfoDetailMaintainListBean.ResultBean.ByjhListBean plan = data.getByjhList().get(position - orders());
            holder.tvOrderEqName.setVisibility(View.GONE);
            holder.tvEqCycle.setText(plan.getCycleNum());
            holder.tvEqTimeAround.setText(plan.getBeginTime() + "~" + plan.getEndTime());
            holder.itemView.setOnClickListener(v -> EqPlanDetailActivity.start(activity, EqPlanActivity_252.PlanType.BAOYANG, plan.getPlanId()));
        } else { // 保养记录
            holder.tvTitle.setText("保养记录");
            holder.vEqDetailInspectRecordDivide.setVisibility(first ? View.GONE : View.VISIBLE);
            // The record index subtracts both earlier sections; with 2 orders and 3 plans,
            // position 6 is record 1.
            EqInfoDetailMaintainListBean.ResultBean.ListBean record = data.getList().get(position - orders() - plans());
            holder.tvRecordEqName.setVisibility(View.GONE);
            holder.tvInspectTime.setText(record.getActualTime());
            holder.tvRepairManName.setText(record.getEmployeeName());
            holder.tvEqStatus.setText(record.getEqStatusDesc());
            holder.tvEqRunStatus.setText(record.getDetail());
            // Clears any order or plan click handler a recycled holder may still carry, so record
            // rows do nothing on tap.
            holder.itemView.setOnClickListener(null);
        }
    }
}
