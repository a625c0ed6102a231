/*
 * Shows an equipment's repair data as one RecyclerView list made of three sections in a row. The
 * sbwx list comes first under 维修工单, then the wxjh list under 维修计划, then the plain list under 维修记录.
 * One ResultBean in data feeds all three. getItemCount adds up their sizes, and getItemViewType
 * maps a flat position to -1, -2 or -3 by comparing it with running totals. bindViewHolder uses
 * that code to choose the block to show, the bean to read and the screen a tap opens. setData
 * replaces the bean, appendData extends only its record list, and clear empties the view.
 */
package com.dorrovio.employeemanager.newVersion.equipment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.newVersion.equipment.activity.EqPlanActivity_252;
import com.dorrovio.employeemanager.newVersion.equipment.activity.EqPlanDetailActivity;
import com.dorrovio.employeemanager.newVersion.work.activity.RepairDetailActivity;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInfoDetailRepairListBean;

import java.util.ArrayList;

public class EqDetailRepairListAdapter extends RecyclerView.Adapter{
    /**
     * Used both to inflate rows and as the starting context for the detail screens a tap opens.
     */
    private final Activity activity;

    /**
     * Whole response being shown. Null gives an item count of 0.
     */
    private EqInfoDetailRepairListBean.ResultBean data;

    public EqDetailRepairListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * All positions use the same item_270_eq_detail_repair layout and viewType is not read. Each
     * row's blocks are shown or hidden at bind time instead.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_270_eq_detail_repair,parent,false));
    }

    public void clear() {
        data = null;
        notifyDataSetChanged();
    }

    public void setData(EqInfoDetailRepairListBean.ResultBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Only the records section grows; orders and plans stay as setData left them. A null incoming
     * list is replaced by an empty one so addAll has a list to copy from. A page arriving when no
     * data is held is dropped.
     */
    public void appendData(EqInfoDetailRepairListBean.ResultBean data) {
        if (data != null && this.data != null) {
            if (data.getList() == null) {
                data.setList(new ArrayList<>());
            }
            if (this.data.getList() == null) this.data.setList(new ArrayList<>());
            // Appends in place to the list inside the bean held in data, so that bean itself gains
            // the new records.
            this.data.getList().addAll(data.getList());
        }

        // Runs even when the page was dropped, so every row is rebound either way.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero. Example: 2 orders, 1 plan and 3 records give 6 rows,
        // positions 0 to 5.
        return data == null ? 0 : (data.getSbwxList() == null ? 0 : data.getSbwxList().size())
                + (data.getWxjhList() == null ? 0 : data.getWxjhList().size())
                + (data.getList() == null ? 0 : data.getList().size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder,position);
    }

    @Override
    public int getItemViewType(int position) {
        // Boundaries follow the section order. With 2 orders and 1 plan, positions 0 and 1 give
        // -1, position 2 gives -2, and positions 3 up to the count give -3.
        if (position < data.getSbwxList().size()) {
            return -1;
        } else if (position < data.getSbwxList().size() + data.getWxjhList().size()) {
            return -2;
        } else if (position < getItemCount()) {
            return -3;
        }
        return position;
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // One row layout holds both an order/plan block and a record block. Each case shows one
        // block and hides the other, because a recycled holder keeps the visibility its last bind
        // set.
        switch (getItemViewType(position)) {
            case -1: { // 维修工单
                holder.llRepairOrderOrPlan.setVisibility(View.VISIBLE);
                holder.llEqDetailRepairRecord.setVisibility(View.GONE);

                holder.tvTitle.setText("维修工单");
                // Only a section's first row shows the title bar. Later rows hide it and show a
                // divider instead. For orders, that first row is position 0.
                if (position == 0) {
                    holder.llTitle.setVisibility(View.VISIBLE);
                    holder.vEqDetailRepairOrderOrPlanDivide.setVisibility(View.GONE);
                } else if (position < data.getSbwxList().size()) {
                    holder.llTitle.setVisibility(View.GONE);
                    holder.vEqDetailRepairOrderOrPlanDivide.setVisibility(View.VISIBLE);
                }

                // Orders fill positions 0 to size-1, so the flat position indexes the sbwx list
                // directly.
                final EqInfoDetailRepairListBean.ResultBean.SbwxListBean orderBean = data.getSbwxList().get(position);

                holder.tvOrderStatus.setText(orderBean.getStatusDesc());
                holder.tvOrderStatus.setVisibility(View.VISIBLE);
                holder.tvContent.setText(orderBean.getWorkorderDetail());
                holder.tvLocation.setText(orderBean.getEquipArea());
                holder.tvTime.setText(orderBean.getCreateTime());

                // A new listener is set on each bind, so a recycled row opens the work order of
                // its current bean.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RepairDetailActivity.start(activity,orderBean.getWorkorderCode());
                    }
                });
                break;
            }
            case -2: { // 维修计划
                holder.llRepairOrderOrPlan.setVisibility(View.VISIBLE);
                holder.llEqDetailRepairRecord.setVisibility(View.GONE);

                holder.tvTitle.setText("维修计划");
                // The first plan comes right after the last order, for example position 2 when
                // there are 2 orders.
                if (position == data.getSbwxList().size()) {
                    holder.llTitle.setVisibility(View.VISIBLE);
                    holder.vEqDetailRepairOrderOrPlanDivide.setVisibility(View.GONE);
                } else {
                    holder.llTitle.setVisibility(View.GONE);
                    holder.vEqDetailRepairOrderOrPlanDivide.setVisibility(View.VISIBLE);
                }

                // Subtracting the order count gives the index within the wxjh list. With 2 orders,
                // position 3 reads plan index 1.
                final EqInfoDetailRepairListBean.ResultBean.WxjhListBean planBean = data.getWxjhList().get(position - data.getSbwxList().size());

                // Plans have no status, so the whole status container is hidden.
                holder.llOrderStatus.setVisibility(View.GONE);
                holder.tvContent.setText(planBean.getDetail());
                holder.tvLocation.setText(planBean.getEquipArea());
                holder.tvTime.setText(planBean.getNextTime());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the plan detail screen with the WEIXIU plan type and this plan's
                        // id.
                        EqPlanDetailActivity.start(activity, EqPlanActivity_252.PlanType.WEIXIU,planBean.getPlanId());
                    }
                });
                break;
            }
            case -3: { // 维修记录
                holder.llRepairOrderOrPlan.setVisibility(View.GONE);
                holder.llEqDetailRepairRecord.setVisibility(View.VISIBLE);

                holder.tvTitle.setText("维修记录");
                // The first record follows all orders and plans, for example position 3 with 2
                // orders and 1 plan.
                if (position == data.getSbwxList().size() + data.getWxjhList().size()) {
                    holder.llTitle.setVisibility(View.VISIBLE);
                    holder.vEqDetailRepairRecordDivide.setVisibility(View.GONE);
                } else {
                    holder.llTitle.setVisibility(View.GONE);
                    holder.vEqDetailRepairRecordDivide.setVisibility(View.VISIBLE);
                }

                // Both earlier section sizes are subtracted. With 2 orders and 1 plan, position 5
                // reads record index 2.
                final EqInfoDetailRepairListBean.ResultBean.ListBean recordBean = data.getList().get(position - data.getWxjhList().size() - data.getSbwxList().size());

                holder.tvNum.setText(recordBean.getWorkorderId());
                holder.tvStartTime.setText(recordBean.getCreateTime());
                holder.tvEndTime.setText(recordBean.getOverTime());
                holder.tvRepairManName.setText(recordBean.getOperatorName());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records open the same repair detail screen as orders, keyed by the
                        // record's work order code.
                        RepairDetailActivity.start(activity ,recordBean.getWorkorderCode() );
                    }
                });
                break;
            }
        }
    }

    /**
     * ButterKnife.bind in the constructor fills the fields through the matching ViewBinding class.
     * They are package-visible so that class can assign them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.tv_warn)
        TextView tvWarn;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_repair_order_Or_Plan)
        LinearLayout llRepairOrderOrPlan;
        @BindView(R.id.v_eq_detail_repair_order_Or_Plan_divide)
        View vEqDetailRepairOrderOrPlanDivide;
        @BindView(R.id.v_eq_detail_repair_record_divide)
        View vEqDetailRepairRecordDivide;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.tv_name_title)
        TextView tvNameTitle;
        @BindView(R.id.tv_repair_man_name)
        TextView tvRepairManName;
        @BindView(R.id.ll_eq_detail_repair_record)
        LinearLayout llEqDetailRepairRecord;
        @BindView(R.id.ll_order_status)
        LinearLayout llOrderStatus;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

    }
}
