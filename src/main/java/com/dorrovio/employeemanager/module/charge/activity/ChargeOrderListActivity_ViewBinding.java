/*
 * Connects ChargeOrderListActivity's five bound view fields to views found by id under a source
 * view, and clears them again on unbind.
 */
package com.dorrovio.employeemanager.module.charge.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.magicindicator.MagicIndicator;

public class ChargeOrderListActivity_ViewBinding implements Unbinder {
  private ChargeOrderListActivity target;

  @UiThread
  public ChargeOrderListActivity_ViewBinding(ChargeOrderListActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given type; the quoted text
    // names the field in that failure.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeOrderListActivity target = this.target;
    // target is nulled before the fields, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.magicindicator = null;
    target.viewpager = null;
  }
}
