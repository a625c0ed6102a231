/*
 * Wires the refund list screen's title bar, tab indicator and pager to the activity: the
 * constructor finds each required view in the given root and stores it on the activity's fields,
 * and unbind nulls those fields again so the activity no longer holds the views.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.magicindicator.MagicIndicator;

public class DecorateRefundListActivity_ViewBinding implements Unbinder {
  private DecorateRefundListActivity target;

  @UiThread
  public DecorateRefundListActivity_ViewBinding(DecorateRefundListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent or the view has another
    // type, so the layout and these fields must agree.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorateRefundListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.magicindicator = null;
    target.viewpager = null;
  }
}
