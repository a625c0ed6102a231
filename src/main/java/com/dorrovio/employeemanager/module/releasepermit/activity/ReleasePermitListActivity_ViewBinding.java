/*
 * Connects ReleasePermitListActivity's four view fields to views in an inflated layout and clears
 * them again. The constructor fills the fields, and unbind nulls them; unbind works only once per
 * binding.
 */
package com.dorrovio.employeemanager.module.releasepermit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.magicindicator.MagicIndicator;

public class ReleasePermitListActivity_ViewBinding implements Unbinder {
  private ReleasePermitListActivity target;

  @UiThread
  public ReleasePermitListActivity_ViewBinding(ReleasePermitListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleasePermitListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind call fail with the exception
    // above.
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.magicindicator = null;
    target.viewpager = null;
  }
}
