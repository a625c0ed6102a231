/*
 * Connects each view field of EqDetailRepairListAdapter.ViewHolder to its view in the inflated
 * row, and later releases those references. The constructor looks up every id under the source
 * view and assigns it to the matching holder field, and it throws if any id is missing or the view
 * has the wrong type. unbind clears the same fields. The constructor must run before unbind, and
 * unbind may succeed only once per binding.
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

public class EqDetailRepairListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind nulls it, so null means the bindings
   * were already cleared.
   */
  private EqDetailRepairListAdapter.ViewHolder target;

  @UiThread
  public EqDetailRepairListAdapter$ViewHolder_ViewBinding(EqDetailRepairListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted field name goes into that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tv_warn, "field 'tvWarn'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llRepairOrderOrPlan = Utils.findRequiredViewAsType(source, R.id.ll_repair_order_Or_Plan, "field 'llRepairOrderOrPlan'", LinearLayout.class);
    // The two divider fields are plain View, so no class check is made for them.
    target.vEqDetailRepairOrderOrPlanDivide = Utils.findRequiredView(source, R.id.v_eq_detail_repair_order_Or_Plan_divide, "field 'vEqDetailRepairOrderOrPlanDivide'");
    target.vEqDetailRepairRecordDivide = Utils.findRequiredView(source, R.id.v_eq_detail_repair_record_divide, "field 'vEqDetailRepairRecordDivide'");
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvRepairManName = Utils.findRequiredViewAsType(source, R.id.tv_repair_man_name, "field 'tvRepairManName'", TextView.class);
    target.llEqDetailRepairRecord = Utils.findRequiredViewAsType(source, R.id.ll_eq_detail_repair_record, "field 'llEqDetailRepairRecord'", LinearLayout.class);
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the instance reference is
    // dropped.
    EqDetailRepairListAdapter.ViewHolder target = this.target;
    // A second unbind call reaches this throw, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor set is nulled, so the holder no longer references the row's
    // views.
    target.tvTitle = null;
    target.llTitle = null;
    target.tvWarn = null;
    target.tvOrderStatus = null;
    target.tvContent = null;
    target.tvLocation = null;
    target.tvTime = null;
    target.llRepairOrderOrPlan = null;
    target.vEqDetailRepairOrderOrPlanDivide = null;
    target.vEqDetailRepairRecordDivide = null;
    target.tvNum = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvNameTitle = null;
    target.tvRepairManName = null;
    target.llEqDetailRepairRecord = null;
    target.llOrderStatus = null;
  }
}
