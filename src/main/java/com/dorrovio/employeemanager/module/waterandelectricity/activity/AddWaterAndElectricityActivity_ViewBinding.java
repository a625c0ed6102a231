/*
 * Wires AddWaterAndElectricityActivity's view fields to the views found under source, and unbind
 * lets them go again. The constructor needs the full layout in place, because every lookup is
 * required. unbind may run only once.
 */
package com.dorrovio.employeemanager.module.waterandelectricity.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

/**
 * The ButterKnife binding of AddWaterAndElectricityActivity's views, in the generated form.
 */
public class AddWaterAndElectricityActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null in unbind, and that null is how a second unbind is
   * detected.
   */
  private AddWaterAndElectricityActivity target;

  /**
   * Each lookup throws an exception naming the quoted field when the id is missing under source or
   * its view is not of the given class. The layout and the field types must therefore stay in
   * step.
   */
  @UiThread
  public AddWaterAndElectricityActivity_ViewBinding(AddWaterAndElectricityActivity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both check boxes are bound as CheckBox. Changing either one in the layout to another widget
    // makes this cast fail at bind time.
    target.cbPublicFix = Utils.findRequiredViewAsType(source, R.id.cb_public_fix, "field 'cbPublicFix'", CheckBox.class);
    target.cbHomeFix = Utils.findRequiredViewAsType(source, R.id.cb_home_fix, "field 'cbHomeFix'", CheckBox.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.llPosition = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    target.tvMeterNumber = Utils.findRequiredViewAsType(source, R.id.tv_meter_number, "field 'tvMeterNumber'", TextView.class);
    target.ivMeternumber = Utils.findRequiredViewAsType(source, R.id.ivMeternumber, "field 'ivMeternumber'", ImageView.class);
    target.llMeter = Utils.findRequiredViewAsType(source, R.id.ll_meter, "field 'llMeter'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    target.llPeriod = Utils.findRequiredViewAsType(source, R.id.ll_period, "field 'llPeriod'", LinearLayout.class);
    target.tvStartDateNum = Utils.findRequiredViewAsType(source, R.id.tv_startDate_num, "field 'tvStartDateNum'", TextView.class);
    target.llStartDate = Utils.findRequiredViewAsType(source, R.id.ll_StartDate, "field 'llStartDate'", LinearLayout.class);
    target.tvEndData = Utils.findRequiredViewAsType(source, R.id.tv_end_data, "field 'tvEndData'", TextView.class);
    target.llEndData = Utils.findRequiredViewAsType(source, R.id.ll_end_data, "field 'llEndData'", LinearLayout.class);
    target.tvHistoricalrecord = Utils.findRequiredViewAsType(source, R.id.tv_historicalrecord, "field 'tvHistoricalrecord'", TextView.class);
    target.tvHistoricalrecordNum = Utils.findRequiredViewAsType(source, R.id.tv_historicalrecord_num, "field 'tvHistoricalrecordNum'", TextView.class);
    // The historical record row binds a TextView and an EditText with similar ids, and each keeps
    // its own class.
    target.etHistoricalrecordNum = Utils.findRequiredViewAsType(source, R.id.et_historicalrecord_num, "field 'etHistoricalrecordNum'", EditText.class);
    target.llHistoricalrecord = Utils.findRequiredViewAsType(source, R.id.ll_historicalrecord, "field 'llHistoricalrecord'", LinearLayout.class);
    target.llHistoricaldata = Utils.findRequiredViewAsType(source, R.id.ll_historicaldata, "field 'llHistoricaldata'", LinearLayout.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // Only the RecyclerView itself is bound. This class sets no adapter or layout manager on it.
    target.rvHistoricaldataList = Utils.findRequiredViewAsType(source, R.id.rv_historicaldata_list, "field 'rvHistoricaldataList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the field before touching the activity, so a second call finds null and
    // throws.
    AddWaterAndElectricityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the activity keeps no view after
    // unbind. A field added to the constructor needs a matching line here too.
    target.tvLeft = null;
    target.tvTitle = null;
    target.cbPublicFix = null;
    target.cbHomeFix = null;
    target.ivScan = null;
    target.tvPosition = null;
    target.llPosition = null;
    target.tvMeterNumber = null;
    target.ivMeternumber = null;
    target.llMeter = null;
    target.etName = null;
    target.tvPeriod = null;
    target.llPeriod = null;
    target.tvStartDateNum = null;
    target.llStartDate = null;
    target.tvEndData = null;
    target.llEndData = null;
    target.tvHistoricalrecord = null;
    target.tvHistoricalrecordNum = null;
    target.etHistoricalrecordNum = null;
    target.llHistoricalrecord = null;
    target.llHistoricaldata = null;
    target.btnCommit = null;
    target.rvHistoricaldataList = null;
  }
}
