/*
 * Connects AddVisitInfoActivity to its layout. The constructor looks up each annotated view by id,
 * casts it to the field's type and stores it in the activity. It also attaches click listeners to
 * the back and confirm views that forward to onViewClicked. unbind reverses this, clearing every
 * view field and both listeners, and can succeed only once per instance.
 */
package com.dorrovio.employeemanager.module.visit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class AddVisitInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as released.
   */
  private AddVisitInfoActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View tvLeftView;

  private View confirmBtnView;

  @UiThread
  public AddVisitInfoActivity_ViewBinding(final AddVisitInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.roomInfoText = Utils.findRequiredViewAsType(source, R.id.room_info_text, "field 'roomInfoText'", TextView.class);
    target.rvXinzengYuangong = Utils.findRequiredViewAsType(source, R.id.rv_xinzeng_yuangong, "field 'rvXinzengYuangong'", RecyclerView.class);
    target.visitUserNameEdit = Utils.findRequiredViewAsType(source, R.id.visit_user_name_edit, "field 'visitUserNameEdit'", EditText.class);
    target.visitUserPhoneEdit = Utils.findRequiredViewAsType(source, R.id.visit_user_phone_edit, "field 'visitUserPhoneEdit'", EditText.class);
    target.visitUserCompanyEdit = Utils.findRequiredViewAsType(source, R.id.visit_user_company_edit, "field 'visitUserCompanyEdit'", EditText.class);
    target.visitPurposeEdit = Utils.findRequiredViewAsType(source, R.id.visit_purpose_edit, "field 'visitPurposeEdit'", EditText.class);
    target.visitOpinionEdit = Utils.findRequiredViewAsType(source, R.id.visit_opinion_edit, "field 'visitOpinionEdit'", EditText.class);
    target.verySatisfyRbtn = Utils.findRequiredViewAsType(source, R.id.very_satisfy_rbtn, "field 'verySatisfyRbtn'", RadioButton.class);
    target.satisfyRbtn = Utils.findRequiredViewAsType(source, R.id.satisfy_rbtn, "field 'satisfyRbtn'", RadioButton.class);
    target.commonRbtn = Utils.findRequiredViewAsType(source, R.id.common_rbtn, "field 'commonRbtn'", RadioButton.class);
    target.notSatisfyRbtn = Utils.findRequiredViewAsType(source, R.id.not_satisfy_rbtn, "field 'notSatisfyRbtn'", RadioButton.class);
    target.manyiRadiogroup = Utils.findRequiredViewAsType(source, R.id.manyi_radiogroup, "field 'manyiRadiogroup'", RadioGroup.class);
    target.resultArgumentEdit = Utils.findRequiredViewAsType(source, R.id.result_argument_edit, "field 'resultArgumentEdit'", EditText.class);
    target.resultProgramEdit = Utils.findRequiredViewAsType(source, R.id.result_program_edit, "field 'resultProgramEdit'", EditText.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'remarkEdit'", EditText.class);
    target.doneRbtn = Utils.findRequiredViewAsType(source, R.id.done_rbtn, "field 'doneRbtn'", RadioButton.class);
    target.waitRbtn = Utils.findRequiredViewAsType(source, R.id.wait_rbtn, "field 'waitRbtn'", RadioButton.class);
    target.finshGroup = Utils.findRequiredViewAsType(source, R.id.finsh_group, "field 'finshGroup'", RadioGroup.class);
    // Both clicks go through DebouncingOnClickListener, which drops a click that arrives right
    // after another, and then call onViewClicked, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVisitInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.roomInfoText = null;
    target.rvXinzengYuangong = null;
    target.visitUserNameEdit = null;
    target.visitUserPhoneEdit = null;
    target.visitUserCompanyEdit = null;
    target.visitPurposeEdit = null;
    target.visitOpinionEdit = null;
    target.verySatisfyRbtn = null;
    target.satisfyRbtn = null;
    target.commonRbtn = null;
    target.notSatisfyRbtn = null;
    target.manyiRadiogroup = null;
    target.resultArgumentEdit = null;
    target.resultProgramEdit = null;
    target.remarkEdit = null;
    target.doneRbtn = null;
    target.waitRbtn = null;
    target.finshGroup = null;

    // Detaching the listeners drops their references to target, so the activity is no longer
    // reachable through these views after unbind.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
