/*
 * Fills the view fields of ChooseRepairManualStaffAdapter.PicHeadHolder and clears them again. The
 * constructor looks up each field's view by id under the row's source view and stores it in the
 * holder, and unbind nulls every one of those fields. The binding holds its holder from
 * construction until unbind, and unbind may run only once.
 */
package com.dorrovio.employeemanager.newVersion.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class ChooseRepairManualStaffAdapter$PicHeadHolder_ViewBinding implements Unbinder {
  private ChooseRepairManualStaffAdapter.PicHeadHolder target;

  @UiThread
  public ChooseRepairManualStaffAdapter$PicHeadHolder_ViewBinding(ChooseRepairManualStaffAdapter.PicHeadHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with an error that names the field when the id is not found under
    // source, or when the view is not of the requested class. The quoted field names are used only
    // in that message.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosName = Utils.findRequiredViewAsType(source, R.id.tv_posName, "field 'tvPosName'", TextView.class);
    target.llStaff = Utils.findRequiredViewAsType(source, R.id.ll_staff, "field 'llStaff'", RelativeLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // vDivide is fetched without a type check because the holder declares it as a plain View.
    target.vDivide = Utils.findRequiredView(source, R.id.v_divide, "field 'vDivide'");
  }

  @CallSuper
  @Override
  public void unbind() {
    ChooseRepairManualStaffAdapter.PicHeadHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row views.
    target.cbCheck = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvPosName = null;
    target.llStaff = null;
    target.tv_status = null;
    target.vDivide = null;
  }
}
