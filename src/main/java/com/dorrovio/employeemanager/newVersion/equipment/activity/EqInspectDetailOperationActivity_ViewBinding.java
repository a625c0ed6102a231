/*
 * Binds the views of the inspection detail operation screen to fields of an
 * EqInspectDetailOperationActivity, and later releases them. The constructor looks each view up by
 * id inside the given source view and stores it on the activity. unbind sets every one of those
 * fields back to null. The two calls are meant to be used in order: construct once while the
 * layout is attached, then call unbind a single time when the activity no longer needs its views.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.widget.ContainsEmojiEditText;

public class EqInspectDetailOperationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the bindings as already cleared.
   */
  private EqInspectDetailOperationActivity target;

  /**
   * Must run on the UI thread after the layout holding every id below has been inflated into
   * source. Each lookup is required: if a view is absent or is not of the named class, the lookup
   * fails, and the quoted field name is the text that failure reports. The results go straight
   * into the activity's package-visible fields.
   */
  @UiThread
  public EqInspectDetailOperationActivity_ViewBinding(EqInspectDetailOperationActivity target,
      View source) {
    this.target = target;

    target.etOperationDescription = Utils.findRequiredViewAsType(source, R.id.et_operation_description, "field 'etOperationDescription'", ContainsEmojiEditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvMaxCount = Utils.findRequiredViewAsType(source, R.id.tv_max_count, "field 'tvMaxCount'", TextView.class);
    target.tvAddPic = Utils.findRequiredViewAsType(source, R.id.tv_add_pic, "field 'tvAddPic'", TextView.class);
    target.llAddPic = Utils.findRequiredViewAsType(source, R.id.ll_add_pic, "field 'llAddPic'", LinearLayout.class);
    target.rvXinzengImage = Utils.findRequiredViewAsType(source, R.id.rv_xinzeng_image, "field 'rvXinzengImage'", RecyclerView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
    target.btnError = Utils.findRequiredViewAsType(source, R.id.btn_error, "field 'btnError'", Button.class);
    target.btnNormal = Utils.findRequiredViewAsType(source, R.id.btn_normal, "field 'btnNormal'", Button.class);
    target.llOperationStatus = Utils.findRequiredViewAsType(source, R.id.ll_operation_status, "field 'llOperationStatus'", LinearLayout.class);
    target.llEqInfo = Utils.findRequiredViewAsType(source, R.id.ll_eq_info, "field 'llEqInfo'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  /**
   * Reads and clears target before touching any field, so a second call finds null and throws
   * instead of running twice. Nulling each field drops the activity's references to its views.
   * Because of CallSuper, an overriding subclass must call this through super.
   */
  @Override
  @CallSuper
  public void unbind() {
    EqInspectDetailOperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOperationDescription = null;
    target.tvCount = null;
    target.tvMaxCount = null;
    target.tvAddPic = null;
    target.llAddPic = null;
    target.rvXinzengImage = null;
    target.btnCommit = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvCommunity = null;
    target.tvPosition = null;
    target.tvPlanTime = null;
    target.btnError = null;
    target.btnNormal = null;
    target.llOperationStatus = null;
    target.llEqInfo = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
  }
}
