/*
 * Connects VisitDetailInfoActivity's @BindView fields and its @OnClick method to views in the
 * inflated layout. The constructor looks up each id in source, casting it to the field's type, and
 * installs debounced click listeners on left_btn, right_btn and tv_left that all forward to
 * onViewClicked. unbind reverses this by nulling every field and removing the three listeners, so
 * it must run at most once.
 */
package com.dorrovio.employeemanager.module.visit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class VisitDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private VisitDetailInfoActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View leftBtnView;
  private View rightBtnView;
  private View tvLeftView;

  @UiThread
  public VisitDetailInfoActivity_ViewBinding(final VisitDetailInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.visitRoominfoText = Utils.findRequiredViewAsType(source, R.id.visit_roominfo_text, "field 'visitRoominfoText'", TextView.class);
    target.participantText = Utils.findRequiredViewAsType(source, R.id.participant_text, "field 'participantText'", TextView.class);
    target.accessTimeText = Utils.findRequiredViewAsType(source, R.id.access_time_text, "field 'accessTimeText'", TextView.class);
    target.respondentText = Utils.findRequiredViewAsType(source, R.id.respondent_text, "field 'respondentText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.companyNameText = Utils.findRequiredViewAsType(source, R.id.company_name_text, "field 'companyNameText'", TextView.class);
    target.visitPurposeText = Utils.findRequiredViewAsType(source, R.id.visit_purpose_text, "field 'visitPurposeText'", TextView.class);
    target.ownerOpinionText = Utils.findRequiredViewAsType(source, R.id.owner_opinion_text, "field 'ownerOpinionText'", TextView.class);
    target.satisfactionText = Utils.findRequiredViewAsType(source, R.id.satisfaction_text, "field 'satisfactionText'", TextView.class);
    target.resultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'resultText'", TextView.class);
    target.solutionText = Utils.findRequiredViewAsType(source, R.id.solution_text, "field 'solutionText'", TextView.class);
    target.remankText = Utils.findRequiredViewAsType(source, R.id.remank_text, "field 'remankText'", TextView.class);
    target.resolvedLayout = Utils.findRequiredViewAsType(source, R.id.resolved_layout, "field 'resolvedLayout'", LinearLayout.class);
    target.resultArgumentEdit = Utils.findRequiredViewAsType(source, R.id.result_argument_edit, "field 'resultArgumentEdit'", EditText.class);
    target.resultProgramEdit = Utils.findRequiredViewAsType(source, R.id.result_program_edit, "field 'resultProgramEdit'", EditText.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, R.id.remark_edit, "field 'remarkEdit'", EditText.class);
    target.notResolvedLayout = Utils.findRequiredViewAsType(source, R.id.not_resolved_layout, "field 'notResolvedLayout'", LinearLayout.class);
    // left_btn and right_btn are each looked up once and used both as the activity field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
    // tv_left has no field in the activity, only the click binding.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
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
    VisitDetailInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycler = null;
    target.visitRoominfoText = null;
    target.participantText = null;
    target.accessTimeText = null;
    target.respondentText = null;
    target.phoneText = null;
    target.companyNameText = null;
    target.visitPurposeText = null;
    target.ownerOpinionText = null;
    target.satisfactionText = null;
    target.resultText = null;
    target.solutionText = null;
    target.remankText = null;
    target.resolvedLayout = null;
    target.resultArgumentEdit = null;
    target.resultProgramEdit = null;
    target.remarkEdit = null;
    target.notResolvedLayout = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.btnLayout = null;

    // Removing the listeners means these views no longer forward clicks to the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
