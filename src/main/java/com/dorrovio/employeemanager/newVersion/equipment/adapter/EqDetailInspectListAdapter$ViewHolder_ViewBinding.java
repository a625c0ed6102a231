/*
 * Finds each view that the inspection row's ViewHolder needs inside the row view and stores it in
 * the holder's fields, and unbind() clears them again. The constructor looks up every view by its
 * resource id inside the source row view. Where the field type needs it, the view is cast to
 * TextView or LinearLayout. The three divider fields stay plain View. unbind() nulls the same
 * fields and drops the holder reference, so each binding can be undone only once.
 */
package com.dorrovio.employeemanager.newVersion.equipment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

/**
 * Implements ButterKnife's Unbinder, so the holder's view references can be released through
 * unbind().
 */
public class EqDetailInspectListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; set to null by unbind(), which is what the second-call check tests.
     */
    private EqDetailInspectListAdapter.ViewHolder target;

    /**
     * Every lookup is required: if source has no view with an id, or it has the wrong type, Utils
     * throws with the quoted field description, so binding fails instead of leaving a field null.
     */
    @UiThread
    public EqDetailInspectListAdapter$ViewHolder_ViewBinding(EqDetailInspectListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        // Divider views are looked up without a type cast, since the adapter only changes their
        // visibility.
        target.vEqDetailInspectOrderDivide = Utils.findRequiredView(source, R.id.v_eq_detail_inspect_order_divide, "field 'vEqDetailInspectOrderDivide'");
        target.tvEqId = Utils.findRequiredViewAsType(source, R.id.tv_eq_id, "field 'tvEqId'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llMaintainOrder = Utils.findRequiredViewAsType(source, R.id.ll_maintain_order, "field 'llMaintainOrder'", LinearLayout.class);
        target.vEqDetailInspectPlanDivide = Utils.findRequiredView(source, R.id.v_eq_detail_inspect_plan_divide, "field 'vEqDetailInspectPlanDivide'");
        target.tvOrderEqName = Utils.findRequiredViewAsType(source, R.id.tv_order_eq_name, "field 'tvOrderEqName'", TextView.class);
        target.tvEqCycle = Utils.findRequiredViewAsType(source, R.id.tv_eq_cycle, "field 'tvEqCycle'", TextView.class);
        target.tvEqTimeAround = Utils.findRequiredViewAsType(source, R.id.tv_eq_time_around, "field 'tvEqTimeAround'", TextView.class);
        target.llMaintainPlan = Utils.findRequiredViewAsType(source, R.id.ll_maintain_plan, "field 'llMaintainPlan'", LinearLayout.class);
        target.vEqDetailInspectRecordDivide = Utils.findRequiredView(source, R.id.v_eq_detail_inspect_record_divide, "field 'vEqDetailInspectRecordDivide'");
        target.tvRecordEqName = Utils.findRequiredViewAsType(source, R.id.tv_record_eq_name, "field 'tvRecordEqName'", TextView.class);
        target.tvInspectTime = Utils.findRequiredViewAsType(source, R.id.tv_inspect_time, "field 'tvInspectTime'", TextView.class);
        target.tvRepairManName = Utils.findRequiredViewAsType(source, R.id.tv_repair_man_name, "field 'tvRepairManName'", TextView.class);
        target.tvEqStatus = Utils.findRequiredViewAsType(source, R.id.tv_eq_status, "field 'tvEqStatus'", TextView.class);
        target.tvEqRunStatus = Utils.findRequiredViewAsType(source, R.id.tv_eq_run_status, "field 'tvEqRunStatus'", TextView.class);
        target.llEqDetailMaintainRecord = Utils.findRequiredViewAsType(source, R.id.ll_eq_detail_maintain_record, "field 'llEqDetailMaintainRecord'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local first, so the field can be cleared before the holder's
        // fields are nulled.
        EqDetailInspectListAdapter.ViewHolder target = this.target;
        // A second unbind() finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields nulled here match the constructor's assignments one for one, which releases
        // the holder's references to the row's views.
        target.tvTitle = null;
        target.llTitle = null;
        target.vEqDetailInspectOrderDivide = null;
        target.tvEqId = null;
        target.tvOrderStatus = null;
        target.tvLocation = null;
        target.tvTime = null;
        target.llMaintainOrder = null;
        target.vEqDetailInspectPlanDivide = null;
        target.tvOrderEqName = null;
        target.tvEqCycle = null;
        target.tvEqTimeAround = null;
        target.llMaintainPlan = null;
        target.vEqDetailInspectRecordDivide = null;
        target.tvRecordEqName = null;
        target.tvInspectTime = null;
        target.tvRepairManName = null;
        target.tvEqStatus = null;
        target.tvEqRunStatus = null;
        target.llEqDetailMaintainRecord = null;
    }
}
