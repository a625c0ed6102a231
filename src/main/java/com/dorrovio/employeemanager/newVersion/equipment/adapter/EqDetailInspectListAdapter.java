/*
 * Shows one equipment's inspection data as a single RecyclerView list of three stacked sections:
 * sbxj entries first, then xjjh entries, then the entries of getList(). The whole response is kept
 * in inspectResult, which setInspectResult sets, appendInspectResult extends and clear drops, each
 * followed by a full refresh. getItemCount sums the three list sizes, and getItemViewType maps a
 * position to section code -1, -2 or -3 from those same sizes. bindViewHolder shows the matching
 * block of one shared row layout, a title on each section's first row, and the item's fields.
 * Tapping an sbxj row requests camera and storage permissions, stores the item in the static
 * pendingEquip and opens CaptureActivity.
 */
package com.dorrovio.employeemanager.newVersion.equipment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.ZXing.activity.CaptureActivity;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInfoDetailInspectListBean;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInspectListDetailBean;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

import java.util.ArrayList;

/**
 * Extends the raw RecyclerView.Adapter type, so onBindViewHolder casts each holder to this class's
 * ViewHolder.
 */
public class EqDetailInspectListAdapter extends RecyclerView.Adapter {
    /**
     * Host activity, used to inflate rows, to request permissions and to start the scanner.
     */
    private final Activity activity;

    /**
     * Static, so it outlives this adapter instance; it is filled just before CaptureActivity
     * starts with a fromActivity extra naming this adapter.
     */
    public static EqInspectListDetailBean.ResultBean.ListBean pendingEquip;
    /**
     * Current data; null means an empty list. Counts and binds read the three lists straight from
     * it, so changes to those lists show only after a notify call.
     */
    private EqInfoDetailInspectListBean.ResultBean inspectResult;
    public EqDetailInspectListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * viewType is ignored: all three sections share one layout and differ only in which inner
     * blocks are visible.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.item_270_eq_detail_inspect, parent, false);
        return new ViewHolder(rootView);
    }

    /**
     * With the result dropped, getItemCount returns 0, so no position is bound afterwards.
     */
    public void clear(){
        inspectResult = null;
        notifyDataSetChanged();
    }
    /**
     * Replaces the whole result, null included, and redraws every row.
     */
    public void setInspectResult(EqInfoDetailInspectListBean.ResultBean result){
        this.inspectResult = result;
        notifyDataSetChanged();
    }

    /**
     * Appends the new list items after the current record section and keeps the existing sbxj and
     * xjjh sections. If no result is set yet, the incoming result is used as it is. A
     * null result only refreshes the view, and a null incoming list is replaced by an empty one
     * first.
     */
    public void appendInspectResult(EqInfoDetailInspectListBean.ResultBean result){
        if (result != null) {
            if (result.getList() == null) result.setList(new ArrayList<>());
            if (inspectResult == null) {
                inspectResult = result;
            } else {
                if (inspectResult.getList() == null) inspectResult.setList(new ArrayList<>());
                // Only the record lists are merged; once a result is held, the incoming sbxj and
                // xjjh lists are ignored. Example: 4 held records plus 3 incoming give 7 record
                // rows.
                inspectResult.getList().addAll(result.getList());
            }
        }

        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Example: 2 sbxj, 3 xjjh and 4 record items give 9 rows. A null list counts 0, and a null
        // result gives 0, so getItemViewType is never reached without a result.
        int count = 0;
        if (inspectResult != null) {
            count = (inspectResult.getSbxjList() == null ? 0 : inspectResult.getSbxjList().size())
                    + (inspectResult.getXjjhList() == null ? 0 : inspectResult.getXjjhList().size())
                    + (inspectResult.getList() == null ? 0 : inspectResult.getList().size());

        }
        return count;
    }

    /**
     * Sections are split by running sizes: with 2 sbxj and 3 xjjh, positions 0–1 give -1, 2–4 give
     * -2 and 5 up to the count give -3. Negative codes cannot clash with a position, which is
     * returned as is when it lies past the count.
     */
    @Override
    public int getItemViewType(int position) {
        // A null sbxj or xjjh list counts as zero rows, as in getItemCount.
        if (position < sbxjCount()) {
            return -1;//巡检任务
        } else if (position < xjjhCount() + sbxjCount()) {
            return -2;//巡检计划
        } else if (position < getItemCount()) {
            return -3;//巡检记录
        }
        return position;
    }

    /**
     * Size of the first section; it reads inspectResult without a null check, so it needs a result
     * to be set.
     */
    private int sbxjCount() {
        return inspectResult.getSbxjList() == null ? 0 : inspectResult.getSbxjList().size();
    }

    private int xjjhCount() {
        return inspectResult.getXjjhList() == null ? 0 : inspectResult.getXjjhList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    /**
     * Each branch sets the visibility of all three blocks and of the title, because rows are
     * recycled across sections and would otherwise keep a header or block from an earlier bind.
     */
    public void bindViewHolder(ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case -1: {
                holder.llMaintainOrder.setVisibility(View.VISIBLE);
                holder.llEqDetailMaintainRecord.setVisibility(View.GONE);
                holder.llMaintainPlan.setVisibility(View.GONE);

                holder.tvTitle.setText("巡检任务");

                // Only position 0 shows the section title; later sbxj rows show the divider
                // instead.
                if (position == 0) {
                    holder.llTitle.setVisibility(View.VISIBLE);
                    holder.vEqDetailInspectOrderDivide.setVisibility(View.GONE);
                } else if (position < inspectResult.getSbxjList().size()) {
                    holder.llTitle.setVisibility(View.GONE);
                    holder.vEqDetailInspectOrderDivide.setVisibility(View.VISIBLE);
                }

                // The position indexes the sbxj list directly, because this section starts at row
                // 0.
                EqInfoDetailInspectListBean.ResultBean.SbxjListBean sbxjItem = inspectResult.getSbxjList().get(position);

                holder.tvEqId.setText(sbxjItem.getEquipId());
                holder.tvOrderStatus.setText(sbxjItem.getStatusDesc());
                holder.tvOrderStatus.setVisibility(View.VISIBLE);
                holder.tvLocation.setText(sbxjItem.getEquipArea());
                holder.tvTime.setText(sbxjItem.getPlanStart());

                // The listener captures this bind's sbxjItem and replaces any listener set on an
                // earlier bind of an sbxj row.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requests storage and camera permissions together; the subscriber
                        // receives one Boolean that is true only if all of them are granted.
                        new RxPermissions(activity).request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"
                        ).subscribe(new Action1() {
                            @Override
                            public void call(Object o) {
                                // The raw Action1 passes an Object, which is cast here to the
                                // Boolean result.
                                onPermissionResult((Boolean) o);
                            }

                            public void onPermissionResult(Boolean aBoolean) {
                                if (aBoolean) {
                                    // Remember the tapped equipment so the scanner can continue with it
                                    pendingEquip = new EqInspectListDetailBean.ResultBean.ListBean();
                                    // Copies the sbxj fields into the list bean type that
                                    // pendingEquip holds; planStart is stored as createTime.
                                    pendingEquip.setEquipName(sbxjItem.getEquipName());
                                    pendingEquip.setEquipId(sbxjItem.getEquipId());
                                    pendingEquip.setEquipArea(sbxjItem.getEquipArea());
                                    pendingEquip.setCreateTime(sbxjItem.getPlanStart());
                                    pendingEquip.setOrgName(sbxjItem.getOrgName());
                                    pendingEquip.setRecordId(sbxjItem.getRecordId());
                                    pendingEquip.setEquipModel(sbxjItem.getEquipModel());

                                    activity.startActivity(new Intent(activity, CaptureActivity.class)
                                            .putExtra("fromActivity", "EqDetailInspectListAdapter"));
                                } else {
                                    // Without the permissions the scanner is not opened and a
                                    // toast is shown.
                                    ToastUtils.showToast("您没有授权访问相机权限，请在设置中打开授权");
                                }
                            }
                        });
                    }
                });
            }
            break;
            case -2: {
                holder.llMaintainPlan.setVisibility(View.VISIBLE);
                holder.llMaintainOrder.setVisibility(View.GONE);
                holder.llEqDetailMaintainRecord.setVisibility(View.GONE);

                holder.tvTitle.setText("巡检计划");
                // The first xjjh row is at position sbxjCount(); with 2 sbxj rows, row 2 gets the
                // title and rows 3–4 get the divider.
                if (position == sbxjCount()) {
                    holder.llTitle.setVisibility(View.VISIBLE);
                    holder.vEqDetailInspectPlanDivide.setVisibility(View.GONE);
                } else {
                    holder.llTitle.setVisibility(View.GONE);
                    holder.vEqDetailInspectPlanDivide.setVisibility(View.VISIBLE);
                }

                // Subtracting the sbxj count turns the adapter position into an xjjh index:
                // position 3 with 2 sbxj rows reads xjjh item 1.
                EqInfoDetailInspectListBean.ResultBean.XjjhListBean xjjhListBean = inspectResult.getXjjhList().get(position - sbxjCount());


                // Plan rows show only the cycle and the begin~end time range; the name view stays
                // hidden.
                holder.tvOrderEqName.setVisibility(View.GONE);
                holder.tvEqCycle.setText(xjjhListBean.getCycleNum());
                holder.tvEqTimeAround.setText(xjjhListBean.getBeginTime() + "~" + xjjhListBean.getEndTime());
            }
            break;
            case -3: {
                holder.llMaintainPlan.setVisibility(View.GONE);
                holder.llMaintainOrder.setVisibility(View.GONE);
                holder.llEqDetailMaintainRecord.setVisibility(View.VISIBLE);

                holder.tvTitle.setText("巡检记录");
                // Records start after both earlier sections: with 2 sbxj and 3 xjjh items, row 5
                // gets the title.
                if(position == sbxjCount() + xjjhCount()){
                    holder.llTitle.setVisibility(View.VISIBLE);
                    holder.vEqDetailInspectRecordDivide.setVisibility(View.GONE);
                }else {
                    holder.llTitle.setVisibility(View.GONE);
                    holder.vEqDetailInspectRecordDivide.setVisibility(View.VISIBLE);
                }

                // Continuing that example, position 6 reads record 6 − 2 − 3 = 1.
                EqInfoDetailInspectListBean.ResultBean.ListBean listBean = inspectResult.getList().get(position - sbxjCount() - xjjhCount());

                holder.tvRecordEqName.setVisibility(View.GONE);
                holder.tvInspectTime.setText(listBean.getActualTime());
                holder.tvRepairManName.setText(listBean.getEmployeeName());
                holder.tvEqStatus.setText(listBean.getEqStatusDesc());
                holder.tvEqRunStatus.setText(listBean.getDetail());

            }
            break;
        }
    }

    /**
     * Delegates to inflateViewHolder, so every view type gets the same row layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Holds the views of all three section blocks; bindViewHolder shows one block per row and
     * hides the other two.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.v_eq_detail_inspect_order_divide)
        View vEqDetailInspectOrderDivide;
        @BindView(R.id.tv_eq_id)
        TextView tvEqId;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_maintain_order)
        LinearLayout llMaintainOrder;
        @BindView(R.id.v_eq_detail_inspect_plan_divide)
        View vEqDetailInspectPlanDivide;
        @BindView(R.id.tv_order_eq_name)
        TextView tvOrderEqName;
        @BindView(R.id.tv_eq_cycle)
        TextView tvEqCycle;
        @BindView(R.id.tv_eq_time_around)
        TextView tvEqTimeAround;
        @BindView(R.id.ll_maintain_plan)
        LinearLayout llMaintainPlan;
        @BindView(R.id.v_eq_detail_inspect_record_divide)
        View vEqDetailInspectRecordDivide;
        @BindView(R.id.tv_record_eq_name)
        TextView tvRecordEqName;
        @BindView(R.id.tv_inspect_time)
        TextView tvInspectTime;
        @BindView(R.id.tv_repair_man_name)
        TextView tvRepairManName;
        @BindView(R.id.tv_eq_status)
        TextView tvEqStatus;
        @BindView(R.id.tv_eq_run_status)
        TextView tvEqRunStatus;
        @BindView(R.id.ll_eq_detail_maintain_record)
        LinearLayout llEqDetailMaintainRecord;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from itemView; a missing id fails here, when the row is
            // created.
            ButterKnife.bind(this, itemView);
        }
    }
}
