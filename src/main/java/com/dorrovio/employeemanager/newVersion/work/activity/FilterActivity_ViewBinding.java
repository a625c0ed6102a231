/*
 * Assigns FilterActivity's view fields from a source view by resource id, and clears them again on
 * unbind. The constructor looks up each id and casts the view to the field's declared type:
 * layouts, text views, edit texts, AppCompatButtons and a PercentRelativeLayout. A missing id
 * throws, and the quoted field name identifies the culprit in that error. Divider fields are
 * fetched untyped as plain View. unbind clears target first and then nulls each field, so a second
 * unbind throws IllegalStateException rather than running twice.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class FilterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set once in the constructor and nulled by unbind, which is
   * what marks the binding as released.
   */
  private FilterActivity target;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target, View source) {
    this.target = target;

    // The root content container is typed as PercentRelativeLayout, so the layout at rl_content
    // must be that class or the cast check fails.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", PercentRelativeLayout.class);
    target.focus = Utils.findRequiredViewAsType(source, R.id.focus, "field 'focus'", LinearLayout.class);
    target.llBlank = Utils.findRequiredViewAsType(source, R.id.ll_blank, "field 'llBlank'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    target.tvNotDeal = Utils.findRequiredViewAsType(source, R.id.tv_not_deal, "field 'tvNotDeal'", TextView.class);
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    // Divider views are fetched with findRequiredView without a type check, so any View subclass
    // at these ids is accepted.
    target.divideType = Utils.findRequiredView(source, R.id.divide_type, "field 'divideType'");
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.divideStatus = Utils.findRequiredView(source, R.id.divide_status, "field 'divideStatus'");
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    target.llCommunity = Utils.findRequiredViewAsType(source, R.id.ll_community, "field 'llCommunity'", LinearLayout.class);
    target.divideCommunity = Utils.findRequiredView(source, R.id.divide_community, "field 'divideCommunity'");
    target.tvBuilding = Utils.findRequiredViewAsType(source, R.id.tv_building, "field 'tvBuilding'", TextView.class);
    // The field and id names are used as they stand; the description string must match the field
    // for the error message to point at it.
    target.tvHistoryFixCalss = Utils.findRequiredViewAsType(source, R.id.tv_history_fix_calss, "field 'tvHistoryFixCalss'", TextView.class);
    target.llBuilding = Utils.findRequiredViewAsType(source, R.id.ll_building, "field 'llBuilding'", LinearLayout.class);
    target.divideBuilding = Utils.findRequiredView(source, R.id.divide_building, "field 'divideBuilding'");
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.llUnit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'llUnit'", LinearLayout.class);
    target.divideUnit = Utils.findRequiredView(source, R.id.divide_unit, "field 'divideUnit'");
    // The two editable inputs are bound as EditText, so the activity can read and set their text
    // directly.
    target.etRoom = Utils.findRequiredViewAsType(source, R.id.et_room, "field 'etRoom'", EditText.class);
    target.etStaffName = Utils.findRequiredViewAsType(source, R.id.et_staff_name, "field 'etStaffName'", EditText.class);
    target.llRoom = Utils.findRequiredViewAsType(source, R.id.ll_room, "field 'llRoom'", LinearLayout.class);
    target.llWarning = Utils.findRequiredViewAsType(source, R.id.ll_warning, "field 'llWarning'", LinearLayout.class);
    target.llEvaluation = Utils.findRequiredViewAsType(source, R.id.ll_evaluation, "field 'llEvaluation'", LinearLayout.class);
    target.llNotDeal = Utils.findRequiredViewAsType(source, R.id.ll_not_deal, "field 'llNotDeal'", LinearLayout.class);
    target.llStaffName = Utils.findRequiredViewAsType(source, R.id.ll_staff_name, "field 'llStaffName'", LinearLayout.class);
    target.llHistoryFixCalss = Utils.findRequiredViewAsType(source, R.id.ll_history_fix_calss, "field 'llHistoryFixCalss'", LinearLayout.class);
    // The left and right buttons must be AppCompatButton in the layout, not plain Button, for this
    // cast to pass.
    target.btnLeftButton = Utils.findRequiredViewAsType(source, R.id.btn_left_button, "field 'btnLeftButton'", AppCompatButton.class);
    target.btnRightButton = Utils.findRequiredViewAsType(source, R.id.btn_right_button, "field 'btnRightButton'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    // Calling unbind twice throws IllegalStateException; callers should unbind once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even an exception part way through nulling leaves
    // the binding marked as released.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to one list must be
    // added to the other, or its view stays referenced after unbinding.
    target.rlContent = null;
    target.focus = null;
    target.llBlank = null;
    target.tvType = null;
    target.tvWarning = null;
    target.tvNotDeal = null;
    target.tvEvaluation = null;
    target.llType = null;
    target.divideType = null;
    target.tvStatus = null;
    target.llStatus = null;
    target.divideStatus = null;
    target.tvCommunity = null;
    target.llCommunity = null;
    target.divideCommunity = null;
    target.tvBuilding = null;
    target.tvHistoryFixCalss = null;
    target.llBuilding = null;
    target.divideBuilding = null;
    target.tvUnit = null;
    target.llUnit = null;
    target.divideUnit = null;
    target.etRoom = null;
    target.etStaffName = null;
    target.llRoom = null;
    target.llWarning = null;
    target.llEvaluation = null;
    target.llNotDeal = null;
    target.llStaffName = null;
    target.llHistoryFixCalss = null;
    target.btnLeftButton = null;
    target.btnRightButton = null;
  }
}
