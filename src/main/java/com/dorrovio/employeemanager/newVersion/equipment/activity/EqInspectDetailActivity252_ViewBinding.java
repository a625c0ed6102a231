/*
 * Connects the activity's view fields to the views in its layout, and clears them again later.
 * ButterKnife.bind(this) in the activity reaches this class by its name; the constructor looks up
 * and casts every id, and unbind nulls the same fields.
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

public class EqInspectDetailActivity252_ViewBinding implements Unbinder {
  private EqInspectDetailActivity252 target;

  @UiThread
  public EqInspectDetailActivity252_ViewBinding(EqInspectDetailActivity252 target, View source) {
    this.target = target;

    // Each lookup throws with the field named in its message if the id is missing from the layout
    // or the view has another type. A layout change therefore fails at bind time instead of as a
    // later null.
    target.tabsEqStatus = Utils.findRequiredViewAsType(source, R.id.tabs_eq_status, "field 'tabsEqStatus'", MagicIndicator.class);
    target.vpEqInspect = Utils.findRequiredViewAsType(source, R.id.vp_eq_inspect, "field 'vpEqInspect'", ViewPager.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EqInspectDetailActivity252 target = this.target;
    // The target is cleared before the fields, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsEqStatus = null;
    target.vpEqInspect = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
  }
}
