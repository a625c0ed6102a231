/*
 * Connects a WorkDetailActivity_new to the views of its layout. The constructor resolves each
 * required id under a root view and stores the result in the activity field of the same name, and
 * unbind later sets all those fields back to null. The private target reference links the two
 * calls: it is assigned at construction and cleared by the first unbind, so a binding can be
 * released only once.
 */
package com.dorrovio.employeemanager.module.work.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

/**
 * Exposed as a ButterKnife Unbinder, so a holder needs only unbind to release the views.
 */
public class WorkDetailActivity_new_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind relies on that to detect a repeated call.
   */
  private WorkDetailActivity_new target;

  /**
   * Runs on the main thread. Every listed id must exist under source with a compatible class; the
   * first missing or mismatched view throws IllegalStateException, and the fields after it are
   * left unassigned.
   */
  @UiThread
  public WorkDetailActivity_new_ViewBinding(WorkDetailActivity_new target, View source) {
    // Assigned before the lookups, so even a throwing lookup leaves target pointing at the
    // activity.
    this.target = target;

    // Each lookup searches source for the id, casts the view to the requested class, and uses the
    // quoted field text only to build the failure message.
    target.tvJobDesc = Utils.findRequiredViewAsType(source, R.id.tv_jobDesc, "field 'tvJobDesc'", TextView.class);
    target.rvDaibanContentImage = Utils.findRequiredViewAsType(source, R.id.rv_daiban_content_image, "field 'rvDaibanContentImage'", RecyclerView.class);
    target.ivContentFile = Utils.findRequiredViewAsType(source, R.id.iv_content_file, "field 'ivContentFile'", ImageView.class);
    target.tvContentFile = Utils.findRequiredViewAsType(source, R.id.tv_content_file, "field 'tvContentFile'", TextView.class);
    target.tvContentFileType = Utils.findRequiredViewAsType(source, R.id.tv_content_file_type, "field 'tvContentFileType'", TextView.class);
    target.llContentFile = Utils.findRequiredViewAsType(source, R.id.ll_content_file, "field 'llContentFile'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_createName, "field 'tvCreateName'", TextView.class);
    target.tvCreatePosName = Utils.findRequiredViewAsType(source, R.id.tv_createPosName, "field 'tvCreatePosName'", TextView.class);
    target.ivCreatePhone = Utils.findRequiredViewAsType(source, R.id.iv_create_Phone, "field 'ivCreatePhone'", ImageView.class);
    target.tvEmpName = Utils.findRequiredViewAsType(source, R.id.tv_empName, "field 'tvEmpName'", TextView.class);
    target.tvExecutePosName = Utils.findRequiredViewAsType(source, R.id.tv_executePosName, "field 'tvExecutePosName'", TextView.class);
    target.ivExecutePhone = Utils.findRequiredViewAsType(source, R.id.iv_execute_phone, "field 'ivExecutePhone'", ImageView.class);
    target.tvPlanOverTime = Utils.findRequiredViewAsType(source, R.id.tv_planOverTime, "field 'tvPlanOverTime'", TextView.class);
    target.tvJobStatus = Utils.findRequiredViewAsType(source, R.id.tv_jobStatus, "field 'tvJobStatus'", TextView.class);
    target.rvZhixingImage = Utils.findRequiredViewAsType(source, R.id.rv_zhixing_image, "field 'rvZhixingImage'", RecyclerView.class);
    target.llZhixingqingkuang = Utils.findRequiredViewAsType(source, R.id.ll_zhixingqingkuang, "field 'llZhixingqingkuang'", LinearLayout.class);
    target.ivZhixingFile = Utils.findRequiredViewAsType(source, R.id.iv_zhixing_file, "field 'ivZhixingFile'", ImageView.class);
    target.tvZhixingFile = Utils.findRequiredViewAsType(source, R.id.tv_zhixing_file, "field 'tvZhixingFile'", TextView.class);
    target.tvZhixingFileType = Utils.findRequiredViewAsType(source, R.id.tv_zhixing_file_type, "field 'tvZhixingFileType'", TextView.class);
    target.llZhixingFile = Utils.findRequiredViewAsType(source, R.id.ll_zhixing_file, "field 'llZhixingFile'", LinearLayout.class);
    target.tvDoTime = Utils.findRequiredViewAsType(source, R.id.tv_doTime, "field 'tvDoTime'", TextView.class);
    target.tvDoStatus = Utils.findRequiredViewAsType(source, R.id.tv_doStatus, "field 'tvDoStatus'", TextView.class);
    // tv_checkStatus is required by this binding, so any layout used with this activity must
    // include it.
    target.tvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_checkStatus, "field 'tvCheckStatus'", TextView.class);
    target.tvAuditerName = Utils.findRequiredViewAsType(source, R.id.tv_auditerName, "field 'tvAuditerName'", TextView.class);
    target.tvAuditerPosName = Utils.findRequiredViewAsType(source, R.id.tv_auditerPosName, "field 'tvAuditerPosName'", TextView.class);
    target.ivAuditerPhone = Utils.findRequiredViewAsType(source, R.id.iv_auditer_phone, "field 'ivAuditerPhone'", ImageView.class);
    // sc_work_todo must be a NestedScrollView, or a subclass of it, in the layout.
    target.scWorkTodo = Utils.findRequiredViewAsType(source, R.id.sc_work_todo, "field 'scWorkTodo'", NestedScrollView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    // The only RelativeLayout lookup; common_title_layout_root in the layout must be of that
    // class.
    target.commonTitleLayoutRoot = Utils.findRequiredViewAsType(source, R.id.common_title_layout_root, "field 'commonTitleLayoutRoot'", RelativeLayout.class);
    target.viewWorkinfoParentLocationRoot = Utils.findRequiredViewAsType(source, R.id.view_workinfo_parent_location_root, "field 'viewWorkinfoParentLocationRoot'", LinearLayout.class);
  }

  /**
   * As CallSuper marks, overrides must call this implementation, or the fields are not cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so target can be nulled before the fields are reset.
    WorkDetailActivity_new target = this.target;
    // Calling unbind a second time throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call fails the check and this binding stops referencing the
    // activity.
    this.target = null;

    // Resets exactly the fields set in the constructor, in the same order. A lookup added above
    // needs a matching reset here.
    target.tvJobDesc = null;
    target.rvDaibanContentImage = null;
    target.ivContentFile = null;
    target.tvContentFile = null;
    target.tvContentFileType = null;
    target.llContentFile = null;
    target.tvCreateTime = null;
    target.tvCreateName = null;
    target.tvCreatePosName = null;
    target.ivCreatePhone = null;
    target.tvEmpName = null;
    target.tvExecutePosName = null;
    target.ivExecutePhone = null;
    target.tvPlanOverTime = null;
    target.tvJobStatus = null;
    target.rvZhixingImage = null;
    target.llZhixingqingkuang = null;
    target.ivZhixingFile = null;
    target.tvZhixingFile = null;
    target.tvZhixingFileType = null;
    target.llZhixingFile = null;
    target.tvDoTime = null;
    target.tvDoStatus = null;
    target.tvCheckStatus = null;
    target.tvAuditerName = null;
    target.tvAuditerPosName = null;
    target.ivAuditerPhone = null;
    target.scWorkTodo = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rightLayout = null;
    target.commonTitleLayoutRoot = null;
    // After this line every bound field is null, so the activity must not use them once unbind has
    // run.
    target.viewWorkinfoParentLocationRoot = null;
  }
}
