/*
 * Binds the plan-detail screen's views into the package-visible fields of an EqPlanDetailActivity,
 * then clears them again on unbind. Every binding is a typed lookup that fails at once if a view
 * is missing or has the wrong class. No listeners are attached, so unbind only has to null the
 * fields and the target.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class EqPlanDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; unbind sets it to null, and that null marks the bindings as cleared.
     */
    private EqPlanDetailActivity target;

    @UiThread
    public EqPlanDetailActivity_ViewBinding(EqPlanDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // text names the field in that error. The lookups are independent of each other, so their
        // order does not matter.
        target.tvEqName = Utils.findRequiredViewAsType(source, R.id.tv_eq_name, "field 'tvEqName'", TextView.class);
        target.tvEqNum = Utils.findRequiredViewAsType(source, R.id.tv_eq_num, "field 'tvEqNum'", TextView.class);
        target.tvEqProject = Utils.findRequiredViewAsType(source, R.id.tv_eq_project, "field 'tvEqProject'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
        // The do-time row and the start, end and cycle rows bound below are the rows the activity
        // turns visible depending on plan type.
        target.tvDoTime = Utils.findRequiredViewAsType(source, R.id.tv_do_time, "field 'tvDoTime'", TextView.class);
        target.rlDoTime = Utils.findRequiredViewAsType(source, R.id.rl_do_time, "field 'rlDoTime'", RelativeLayout.class);
        target.tvPlanStarttime = Utils.findRequiredViewAsType(source, R.id.tv_plan_starttime, "field 'tvPlanStarttime'", TextView.class);
        target.rlPlanStarttime = Utils.findRequiredViewAsType(source, R.id.rl_plan_starttime, "field 'rlPlanStarttime'", RelativeLayout.class);
        target.tvPlanEndtime = Utils.findRequiredViewAsType(source, R.id.tv_plan_endtime, "field 'tvPlanEndtime'", TextView.class);
        target.rlPlanEndtime = Utils.findRequiredViewAsType(source, R.id.rl_plan_endtime, "field 'rlPlanEndtime'", RelativeLayout.class);
        target.tvPlanCycle = Utils.findRequiredViewAsType(source, R.id.tv_plan_cycle, "field 'tvPlanCycle'", TextView.class);
        target.rlPlanCycle = Utils.findRequiredViewAsType(source, R.id.rl_plan_cycle, "field 'rlPlanCycle'", RelativeLayout.class);
        target.tvWayName = Utils.findRequiredViewAsType(source, R.id.tv_way_name, "field 'tvWayName'", TextView.class);
        target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
        target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
        target.tvContentName = Utils.findRequiredViewAsType(source, R.id.tv_content_name, "field 'tvContentName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // llFee is the container the activity hides when the budget is zero, so it must wrap tvFee
        // in the layout.
        target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EqPlanDetailActivity target = this.target;
        // A second unbind throws here because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the views. No listeners were
        // set in this binding, so there is nothing else to detach.
        target.tvEqName = null;
        target.tvEqNum = null;
        target.tvEqProject = null;
        target.tvPosition = null;
        target.tvDuty = null;
        target.tvDoTime = null;
        target.rlDoTime = null;
        target.tvPlanStarttime = null;
        target.rlPlanStarttime = null;
        target.tvPlanEndtime = null;
        target.rlPlanEndtime = null;
        target.tvPlanCycle = null;
        target.rlPlanCycle = null;
        target.tvWayName = null;
        target.tvWay = null;
        target.tvFee = null;
        target.tvContentName = null;
        target.tvContent = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvRight = null;
        target.llFee = null;
    }
}
