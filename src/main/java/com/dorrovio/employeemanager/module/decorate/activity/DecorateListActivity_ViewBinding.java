/*
 * Binds the five annotated view fields of DecorateListActivity to views found under a source view.
 * No click handlers are attached here; the activity sets its own listeners in initData. unbind
 * nulls those fields and releases the target, and a second call throws IllegalStateException.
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

public class DecorateListActivity_ViewBinding implements Unbinder {
  private DecorateListActivity target;

  @UiThread
  public DecorateListActivity_ViewBinding(DecorateListActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes binding fail.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorateListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated call hits the check above instead of nulling the
    // fields again.
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.magicindicator = null;
    target.viewpager = null;
    target.tvRight = null;
  }
}
