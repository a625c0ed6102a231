/*
 * Connects a WorkDaiShenDetailActivity to the views of its inflated layout, and later disconnects
 * it. The constructor takes the activity and a root view, looks up each required view id under
 * that root and writes the result straight into the matching activity field; unbind clears those
 * same fields. The private target field is the only state the two share: it is set on construction
 * and nulled by the first unbind. So unbind may run only once per binding, and only after
 * construction.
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
 * Implements the ButterKnife Unbinder contract, so whoever holds this object as an Unbinder can
 * release the bound views through unbind alone.
 */
public class WorkDaiShenDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields receive the views. It is non-null from construction until the first
   * unbind, and unbind uses that test to reject a second call.
   */
  private WorkDaiShenDetailActivity target;

  /**
   * Meant for the main thread, since it reads the view hierarchy. source must contain every id
   * below; if an id is absent, or its view is not an instance of the requested class, the lookup
   * throws IllegalStateException naming the field from the description string.
   */
  @UiThread
  public WorkDaiShenDetailActivity_ViewBinding(WorkDaiShenDetailActivity target, View source) {
    // Stored before any lookup runs. If a later lookup throws, target is already set and the
    // fields assigned before the failing line keep their views.
    this.target = target;

    // Lookups run top to bottom and stop at the first failure. Each call finds the id under source
    // and casts the view to the given class; the quoted text is used only in the error message.
    target.tvJobDesc = Utils.findRequiredViewAsType(source, R.id.tv_jobDesc, "field 'tvJobDesc'", TextView.class);
    target.rvDaibanContentImage = Utils.findRequiredViewAsType(source, R.id.rv_daiban_content_image, "field 'rvDaibanContentImage'", RecyclerView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tvCreateTime'", TextView.class);
    target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_createName, "field 'tvCreateName'", TextView.class);
    target.tvCreatePosName = Utils.findRequiredViewAsType(source, R.id.tv_createPosName, "field 'tvCreatePosName'", TextView.class);
    target.ivCreatePhone = Utils.findRequiredViewAsType(source, R.id.iv_create_Phone, "field 'ivCreatePhone'", ImageView.class);
    target.tvEmpName = Utils.findRequiredViewAsType(source, R.id.tv_empName, "field 'tvEmpName'", TextView.class);
    target.tvExecutePosName = Utils.findRequiredViewAsType(source, R.id.tv_executePosName, "field 'tvExecutePosName'", TextView.class);
    target.ivExecutePhone = Utils.findRequiredViewAsType(source, R.id.iv_execute_phone, "field 'ivExecutePhone'", ImageView.class);
    target.tvPlanOverTime = Utils.findRequiredViewAsType(source, R.id.tv_planOverTime, "field 'tvPlanOverTime'", TextView.class);
    target.tvAuditerName = Utils.findRequiredViewAsType(source, R.id.tv_auditerName, "field 'tvAuditerName'", TextView.class);
    target.tvAuditerPosName = Utils.findRequiredViewAsType(source, R.id.tv_auditerPosName, "field 'tvAuditerPosName'", TextView.class);
    target.ivAuditerPhone = Utils.findRequiredViewAsType(source, R.id.iv_auditer_phone, "field 'ivAuditerPhone'", ImageView.class);
    target.tvJobStatus = Utils.findRequiredViewAsType(source, R.id.tv_jobStatus, "field 'tvJobStatus'", TextView.class);
    target.rvZhixingImage = Utils.findRequiredViewAsType(source, R.id.rv_zhixing_image, "field 'rvZhixingImage'", RecyclerView.class);
    // Container views are requested as LinearLayout, so the layout must declare these ids on a
    // LinearLayout or a subclass of it, or the cast check throws.
    target.llZhixingqingkuang = Utils.findRequiredViewAsType(source, R.id.ll_zhixingqingkuang, "field 'llZhixingqingkuang'", LinearLayout.class);
    target.llWorkDetailYanshichuli = Utils.findRequiredViewAsType(source, R.id.ll_work_detail_yanshichuli, "field 'llWorkDetailYanshichuli'", LinearLayout.class);
    target.tvWorkDetailJiedanren = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_jiedanren, "field 'tvWorkDetailJiedanren'", TextView.class);
    target.tvWorkDetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_phone, "field 'tvWorkDetailPhone'", TextView.class);
    target.ivWorkDetailPhone = Utils.findRequiredViewAsType(source, R.id.iv_work_detail_phone, "field 'ivWorkDetailPhone'", ImageView.class);
    target.tvWorkDetailShenqingshijian = Utils.findRequiredViewAsType(source, R.id.tv_work_detail_shenqingshijian, "field 'tvWorkDetailShenqingshijian'", TextView.class);
    target.llWorkDetailYanshiInfo = Utils.findRequiredViewAsType(source, R.id.ll_work_detail_yanshi_info, "field 'llWorkDetailYanshiInfo'", LinearLayout.class);
    // Typed as the androidx NestedScrollView, so the layout has to use that class, or a subclass,
    // for sc_work_todo.
    target.scWorkTodo = Utils.findRequiredViewAsType(source, R.id.sc_work_todo, "field 'scWorkTodo'", NestedScrollView.class);
    // Both of these controls are requested as TextView; any TextView subclass in the layout, such
    // as a Button, satisfies the cast.
    target.btWorkDetailFalse = Utils.findRequiredViewAsType(source, R.id.bt_work_detail_false, "field 'btWorkDetailFalse'", TextView.class);
    target.btWorkDetailTrue = Utils.findRequiredViewAsType(source, R.id.bt_work_detail_true, "field 'btWorkDetailTrue'", TextView.class);
    target.llWorkDetailTrueOrFalse = Utils.findRequiredViewAsType(source, R.id.ll_work_detail_true_or_false, "field 'llWorkDetailTrueOrFalse'", LinearLayout.class);
    target.tvDoTime = Utils.findRequiredViewAsType(source, R.id.tv_doTime, "field 'tvDoTime'", TextView.class);
    target.tvDoStatus = Utils.findRequiredViewAsType(source, R.id.tv_doStatus, "field 'tvDoStatus'", TextView.class);
    target.rvXinzengYuangong = Utils.findRequiredViewAsType(source, R.id.rv_xinzeng_yuangong, "field 'rvXinzengYuangong'", RecyclerView.class);
    target.llXinzengYuangong = Utils.findRequiredViewAsType(source, R.id.ll_xinzeng_yuangong, "field 'llXinzengYuangong'", LinearLayout.class);
    target.tvYanshiJobStatus = Utils.findRequiredViewAsType(source, R.id.tv_yanshiJobStatus, "field 'tvYanshiJobStatus'", TextView.class);
    target.tvYanshiTime = Utils.findRequiredViewAsType(source, R.id.tv_yanshiTime, "field 'tvYanshiTime'", TextView.class);
    target.tvYanshiStatus = Utils.findRequiredViewAsType(source, R.id.tv_yanshiStatus, "field 'tvYanshiStatus'", TextView.class);
    target.llYanshiqingkuang = Utils.findRequiredViewAsType(source, R.id.ll_yanshiqingkuang, "field 'llYanshiqingkuang'", LinearLayout.class);
    target.ivContentFile = Utils.findRequiredViewAsType(source, R.id.iv_content_file, "field 'ivContentFile'", ImageView.class);
    target.tvContentFile = Utils.findRequiredViewAsType(source, R.id.tv_content_file, "field 'tvContentFile'", TextView.class);
    target.llContentFile = Utils.findRequiredViewAsType(source, R.id.ll_content_file, "field 'llContentFile'", LinearLayout.class);
    target.ivZhixingFile = Utils.findRequiredViewAsType(source, R.id.iv_zhixing_file, "field 'ivZhixingFile'", ImageView.class);
    target.tvZhixingFile = Utils.findRequiredViewAsType(source, R.id.tv_zhixing_file, "field 'tvZhixingFile'", TextView.class);
    target.llZhixingFile = Utils.findRequiredViewAsType(source, R.id.ll_zhixing_file, "field 'llZhixingFile'", LinearLayout.class);
    target.tvContentFileType = Utils.findRequiredViewAsType(source, R.id.tv_content_file_type, "field 'tvContentFileType'", TextView.class);
    target.tvZhixingFileType = Utils.findRequiredViewAsType(source, R.id.tv_zhixing_file_type, "field 'tvZhixingFileType'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'rightLayout'", LinearLayout.class);
    // The only view here requested as RelativeLayout; if the layout changes its class, this lookup
    // throws.
    target.commonTitleLayoutRoot = Utils.findRequiredViewAsType(source, R.id.common_title_layout_root, "field 'commonTitleLayoutRoot'", RelativeLayout.class);
    target.viewWorkinfoParentLocationRoot = Utils.findRequiredViewAsType(source, R.id.view_workinfo_parent_location_root, "field 'viewWorkinfoParentLocationRoot'", LinearLayout.class);
  }

  /**
   * CallSuper requires subclasses that override this to call through to it; otherwise these fields
   * stay assigned.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's fields are reset.
    WorkDaiShenDetailActivity target = this.target;
    // A second call fails here with an exception rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above, and drops this object's
    // own reference to the activity.
    this.target = null;

    // Every field the constructor assigned is reset, one for one, so the activity holds no view
    // references from this binding after unbind returns. A lookup added above needs a matching
    // line here.
    target.tvJobDesc = null;
    target.rvDaibanContentImage = null;
    target.tvCreateTime = null;
    target.tvCreateName = null;
    target.tvCreatePosName = null;
    target.ivCreatePhone = null;
    target.tvEmpName = null;
    target.tvExecutePosName = null;
    target.ivExecutePhone = null;
    target.tvPlanOverTime = null;
    target.tvAuditerName = null;
    target.tvAuditerPosName = null;
    target.ivAuditerPhone = null;
    target.tvJobStatus = null;
    target.rvZhixingImage = null;
    target.llZhixingqingkuang = null;
    target.llWorkDetailYanshichuli = null;
    target.tvWorkDetailJiedanren = null;
    target.tvWorkDetailPhone = null;
    target.ivWorkDetailPhone = null;
    target.tvWorkDetailShenqingshijian = null;
    target.llWorkDetailYanshiInfo = null;
    target.scWorkTodo = null;
    target.btWorkDetailFalse = null;
    target.btWorkDetailTrue = null;
    target.llWorkDetailTrueOrFalse = null;
    target.tvDoTime = null;
    target.tvDoStatus = null;
    target.rvXinzengYuangong = null;
    target.llXinzengYuangong = null;
    target.tvYanshiJobStatus = null;
    target.tvYanshiTime = null;
    target.tvYanshiStatus = null;
    target.llYanshiqingkuang = null;
    target.ivContentFile = null;
    target.tvContentFile = null;
    target.llContentFile = null;
    target.ivZhixingFile = null;
    target.tvZhixingFile = null;
    target.llZhixingFile = null;
    target.tvContentFileType = null;
    target.tvZhixingFileType = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rightLayout = null;
    target.commonTitleLayoutRoot = null;
    // Last reset. From here on, the activity's bound fields read null, so activity code that
    // touches them after unbind gets a NullPointerException.
    target.viewWorkinfoParentLocationRoot = null;
  }
}
