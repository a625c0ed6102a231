/*
 * Looks up the six views that EqRepairListActivity uses for its tab indicator, pager and title bar
 * in the given root view, assigns them to the activity's fields, and clears them again on unbind.
 * Each lookup throws an exception naming the field if the id is missing or the view has a
 * different type.
 */
package com.dorrovio.employeemanager.newVersion.equipment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.magicindicator.MagicIndicator;

public class EqRepairListActivity_ViewBinding implements Unbinder {
  private EqRepairListActivity target;

  @UiThread
  public EqRepairListActivity_ViewBinding(EqRepairListActivity target, View source) {
    this.target = target;

    target.tabsEqType = Utils.findRequiredViewAsType(source, R.id.tabs_eq_type, "field 'tabsEqType'", MagicIndicator.class);
    target.vpEqRepairList = Utils.findRequiredViewAsType(source, R.id.vp_eq_repair_list, "field 'vpEqRepairList'", ViewPager.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EqRepairListActivity target = this.target;
    // Unbinding twice is an error. The first call nulls the stored target, so a second call finds
    // null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsEqType = null;
    target.vpEqRepairList = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
  }
}
