/*
 * Fills the view fields of ChooseRepairStaffAdapter.PicHeadHolder from the row's source view by
 * id, and clears them in unbind. The binding keeps its holder until unbind, and after that a
 * second unbind throws.
 */
package com.dorrovio.employeemanager.newVersion.work.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class ChooseRepairStaffAdapter$PicHeadHolder_ViewBinding implements Unbinder {
  private ChooseRepairStaffAdapter.PicHeadHolder target;

  @UiThread
  public ChooseRepairStaffAdapter$PicHeadHolder_ViewBinding(ChooseRepairStaffAdapter.PicHeadHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosName = Utils.findRequiredViewAsType(source, R.id.tv_posName, "field 'tvPosName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // cbCheck is requested as a CheckBox, so the view at cb_check must be one, or the lookup fails
    // with an error naming the field.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    // vDivider is fetched without a type check because the holder declares it as a plain View.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.rlStaff = Utils.findRequiredViewAsType(source, R.id.rl_staff, "field 'rlStaff'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ChooseRepairStaffAdapter.PicHeadHolder target = this.target;
    // A target that is already null means unbind has run before, so the call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row views.
    target.ivIcon = null;
    target.tvName = null;
    target.tvPosName = null;
    target.tvStatus = null;
    target.cbCheck = null;
    target.vDivider = null;
    target.rlStaff = null;
  }
}
