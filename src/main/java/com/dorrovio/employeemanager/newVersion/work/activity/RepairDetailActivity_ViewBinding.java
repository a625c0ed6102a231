/*
 * Connects RepairDetailActivity to its layout. The constructor looks up every view field by id
 * under the given root and assigns it straight into the activity's fields. unbind sets the same
 * fields back to null and detaches itself from the activity. The constructor has to run before the
 * activity touches any of these fields, and unbind can be called only once per binding. Every
 * field listed in the constructor also has to be cleared in unbind, so adding or removing a view
 * means changing both lists.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.newVersion.view.PlayOrderVoiceView;

/**
 * Binds each view field by id, as ButterKnife's generated bindings do (no annotation processor
 * runs here), and clears them again in unbind.
 */
public class RepairDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private RepairDetailActivity target;

  /**
   * Must run on the main thread, as the UiThread annotation declares, since it reads the view
   * tree.
   */
  @UiThread
  public RepairDetailActivity_ViewBinding(RepairDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException if the id is absent under source, or if
    // the view is not of the given class; the quoted field name is only used in that error text. A
    // failure partway through leaves the fields before it assigned and those after it untouched.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Every id in this user block must exist in the layout, since no lookup here is optional.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivUserPhone = Utils.findRequiredViewAsType(source, R.id.iv_user_phone, "field 'ivUserPhone'", ImageView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.llEqInfo = Utils.findRequiredViewAsType(source, R.id.ll_eq_info, "field 'llEqInfo'", LinearLayout.class);
    target.tvEqName = Utils.findRequiredViewAsType(source, R.id.tv_eq_name, "field 'tvEqName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.cbMoreContent = Utils.findRequiredViewAsType(source, R.id.cb_more_content, "field 'cbMoreContent'", CheckBox.class);
    target.llDoc = Utils.findRequiredViewAsType(source, R.id.ll_doc, "field 'llDoc'", LinearLayout.class);
    target.ivDoc = Utils.findRequiredViewAsType(source, R.id.iv_doc, "field 'ivDoc'", ImageView.class);
    target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
    target.tvDocType = Utils.findRequiredViewAsType(source, R.id.tv_doc_type, "field 'tvDocType'", TextView.class);
    // Ids keep their exact layout spelling, mixed case included, such as rc_logList; changing
    // either side alone makes the lookup throw.
    target.rcLogList = Utils.findRequiredViewAsType(source, R.id.rc_logList, "field 'rcLogList'", RecyclerView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    // povv must be a PlayOrderVoiceView or a subclass, otherwise the type check fails at bind
    // time.
    target.povv = Utils.findRequiredViewAsType(source, R.id.povv, "field 'povv'", PlayOrderVoiceView.class);
    // The three bottom buttons and their container are all required, whatever the activity later
    // does with them.
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", Button.class);
    target.btnMiddle = Utils.findRequiredViewAsType(source, R.id.btn_middle, "field 'btnMiddle'", Button.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
    target.llOperate = Utils.findRequiredViewAsType(source, R.id.ll_operate, "field 'llOperate'", LinearLayout.class);
    // nsvContent must be a NestedScrollView specifically; a plain ScrollView in the layout fails
    // the type check.
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    target.llFixInfo = Utils.findRequiredViewAsType(source, R.id.ll_fix_info, "field 'llFixInfo'", LinearLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvFixStatus = Utils.findRequiredViewAsType(source, R.id.tv_fix_status, "field 'tvFixStatus'", TextView.class);
    target.llAppointmentTime = Utils.findRequiredViewAsType(source, R.id.ll_appointment_time, "field 'llAppointmentTime'", LinearLayout.class);
    target.tvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'tvAppointmentTime'", TextView.class);
    // The capital C in ll_duty_Company and tv_duty_Company is part of the id.
    target.llDutyCompany = Utils.findRequiredViewAsType(source, R.id.ll_duty_Company, "field 'llDutyCompany'", LinearLayout.class);
    target.tvDutyCompany = Utils.findRequiredViewAsType(source, R.id.tv_duty_Company, "field 'tvDutyCompany'", TextView.class);
    target.llHaveTime = Utils.findRequiredViewAsType(source, R.id.ll_have_time, "field 'llHaveTime'", LinearLayout.class);
    target.tvHaveTime = Utils.findRequiredViewAsType(source, R.id.tv_have_time, "field 'tvHaveTime'", TextView.class);
    target.tvLogIsShowDetail = Utils.findRequiredViewAsType(source, R.id.tv_log_is_show_detail, "field 'tvLogIsShowDetail'", TextView.class);
    // rlEmptyContent must be a RelativeLayout; changing its tag in the layout to another container
    // breaks the bind.
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView.class);
    target.llAssessment = Utils.findRequiredViewAsType(source, R.id.ll_assessment, "field 'llAssessment'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvAssessmentContents = Utils.findRequiredViewAsType(source, R.id.tv_assessment_contents, "field 'tvAssessmentContents'", TextView.class);
    // vName is looked up without a type, so any View in the layout satisfies it.
    target.vName = Utils.findRequiredView(source, R.id.v_name, "field 'vName'");
    target.tvOrderText = Utils.findRequiredViewAsType(source, R.id.tv_order_text, "field 'tvOrderText'", TextView.class);
    target.tvLinkOrderText = Utils.findRequiredViewAsType(source, R.id.tv_link_order_text, "field 'tvLinkOrderText'", TextView.class);
    target.tvLinkOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_link_order_number, "field 'tvLinkOrderNumber'", TextView.class);
    target.llLinkOrderNumber = Utils.findRequiredViewAsType(source, R.id.ll_link_order_number, "field 'llLinkOrderNumber'", LinearLayout.class);
    target.tvLinkOrderDepartment = Utils.findRequiredViewAsType(source, R.id.tv_link_order_department, "field 'tvLinkOrderDepartment'", TextView.class);
    target.llLinkOrderDepartment = Utils.findRequiredViewAsType(source, R.id.ll_link_order_department, "field 'llLinkOrderDepartment'", LinearLayout.class);
    target.tvLinkOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_link_order_detail, "field 'tvLinkOrderDetail'", TextView.class);
    // The location views use camel-case ids such as locatingInfoLayout and thumbMapImg rather than
    // the underscore style of the rest.
    target.locatingInfoLayout = Utils.findRequiredViewAsType(source, R.id.locatingInfoLayout, "field 'locatingInfoLayout'", RelativeLayout.class);
    target.thumbMapImg = Utils.findRequiredViewAsType(source, R.id.thumbMapImg, "field 'thumbMapImg'", ImageView.class);
    target.tvLocationInfo = Utils.findRequiredViewAsType(source, R.id.tv_LocationInfo, "field 'tvLocationInfo'", TextView.class);
    target.llLinkOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_link_order_detail, "field 'llLinkOrderDetail'", LinearLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // Like vName, parentWorkLine accepts any kind of View.
    target.parentWorkLine = Utils.findRequiredView(source, R.id.view_parentWork_line, "field 'parentWorkLine'");
    target.parentWorkLayout = Utils.findRequiredViewAsType(source, R.id.view_parentWorkLayout, "field 'parentWorkLayout'", LinearLayout.class);
    target.tvParentWorkDescribe = Utils.findRequiredViewAsType(source, R.id.tv_parentWorkDescribe, "field 'tvParentWorkDescribe'", TextView.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    // The constructor ends with every field assigned, and the activity can use them from this
    // point on.
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  /**
   * Part of the Unbinder contract; CallSuper requires any subclass override to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    RepairDetailActivity target = this.target;
    // A second unbind ends here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference lets it be collected even if this binding object is kept.
    this.target = null;

    // Nulling each field releases the views held by the activity; after this the activity must not
    // read them, or it gets null.
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvUserName = null;
    target.ivUserPhone = null;
    target.llUserInfo = null;
    target.tvPosition = null;
    target.tvClass = null;
    target.llEqInfo = null;
    target.tvEqName = null;
    target.tvContent = null;
    target.cbMoreContent = null;
    target.llDoc = null;
    target.ivDoc = null;
    target.tvDocName = null;
    target.tvDocType = null;
    target.rcLogList = null;
    target.rvImage = null;
    target.llVoice = null;
    target.povv = null;
    target.btnLeft = null;
    target.btnMiddle = null;
    target.btnRight = null;
    target.llOperate = null;
    // Fields are cleared in the same order as they were assigned, which makes it easy to check
    // that both lists stay matched.
    target.nsvContent = null;
    target.llFixInfo = null;
    target.tvOrderNumber = null;
    target.tvCreateTime = null;
    target.tvFixStatus = null;
    target.llAppointmentTime = null;
    target.tvAppointmentTime = null;
    target.llDutyCompany = null;
    target.tvDutyCompany = null;
    target.llHaveTime = null;
    target.tvHaveTime = null;
    target.tvLogIsShowDetail = null;
    target.rlEmptyContent = null;
    target.ivUserPhoto = null;
    target.llAssessment = null;
    target.ratingBar = null;
    target.tvAssessmentContents = null;
    // Untyped fields such as vName are cleared the same way.
    target.vName = null;
    target.tvOrderText = null;
    target.tvLinkOrderText = null;
    target.tvLinkOrderNumber = null;
    target.llLinkOrderNumber = null;
    target.tvLinkOrderDepartment = null;
    target.llLinkOrderDepartment = null;
    target.tvLinkOrderDetail = null;
    target.locatingInfoLayout = null;
    target.thumbMapImg = null;
    target.tvLocationInfo = null;
    target.llLinkOrderDetail = null;
    target.tvOrderStatus = null;
    target.parentWorkLine = null;
    target.parentWorkLayout = null;
    target.tvParentWorkDescribe = null;
    target.llStartTime = null;
    target.tvStartTime = null;
    target.llEndTime = null;
    // This closes the list. The order among these assignments does not matter, only that each
    // bound field appears here.
    target.tvEndTime = null;
  }
}
