/*
 * Binds views for EqDetailFragment. The constructor looks up the thirteen @BindView views in the
 * inflated layout and assigns each to the fragment field of the same name, and unbind sets them
 * all back to null. Utils.findRequiredViewAsType throws if an id is absent or the view has another
 * type, and its message names the field.
 */
package com.dorrovio.employeemanager.newVersion.equipment.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class EqDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it, which is how a second unbind is detected.
   */
  private EqDetailFragment target;

  @UiThread
  public EqDetailFragment_ViewBinding(EqDetailFragment target, View source) {
    this.target = target;

    // Each lookup casts to the field's type. A missing or mismatched view stops binding at that
    // line with an exception that names the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.tvSupplierPhone = Utils.findRequiredViewAsType(source, R.id.tv_supplier_phone, "field 'tvSupplierPhone'", TextView.class);
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receiveTime, "field 'tvReceiveTime'", TextView.class);
    target.tvPositionEnter = Utils.findRequiredViewAsType(source, R.id.tv_position_enter, "field 'tvPositionEnter'", TextView.class);
    target.btnGoFix = Utils.findRequiredViewAsType(source, R.id.btn_go_fix, "field 'btnGoFix'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EqDetailFragment target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the destroyed view hierarchy be garbage-collected while the
    // fragment object itself lives on.
    target.tvName = null;
    target.tvNum = null;
    target.tvCommunity = null;
    target.tvSpecification = null;
    target.tvType = null;
    target.tvRelation = null;
    target.tvPosition = null;
    target.tvDuty = null;
    target.tvSupplier = null;
    target.tvSupplierPhone = null;
    target.tvReceiveTime = null;
    target.tvPositionEnter = null;
    target.btnGoFix = null;
  }
}
