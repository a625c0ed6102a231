/*
 * Connects each @BindView field of AddRepairResultActivity to the view with the matching id inside
 * the given source view. Unbind then releases those references once.
 */
package com.dorrovio.employeemanager.module.repairs.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class AddRepairResultActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind. Its null value marks a binding that has already been cleared.
   */
  private AddRepairResultActivity target;

  @UiThread
  public AddRepairResultActivity_ViewBinding(AddRepairResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted field text names the field in that error.
    target.ivAddRepairResult = Utils.findRequiredViewAsType(source, R.id.iv_add_repair_result, "field 'ivAddRepairResult'", ImageView.class);
    target.tvAddRepairResult = Utils.findRequiredViewAsType(source, R.id.tv_add_repair_result, "field 'tvAddRepairResult'", TextView.class);
    target.tvAddRepairResultDescription = Utils.findRequiredViewAsType(source, R.id.tv_add_repair_result_description, "field 'tvAddRepairResultDescription'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRepairResultActivity target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view drops the activity's references to the layout, so views are not reachable
    // through it after unbind.
    target.ivAddRepairResult = null;
    target.tvAddRepairResult = null;
    target.tvAddRepairResultDescription = null;
    target.btnBack = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
  }
}
