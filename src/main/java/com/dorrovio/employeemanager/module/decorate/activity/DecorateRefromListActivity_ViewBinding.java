/*
 * Assigns each @BindView field of DecorateRefromListActivity from the given root view in the
 * constructor, and clears them again in unbind. It keeps the target so unbind can null the same
 * five fields, after which the binding cannot be used again.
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

public class DecorateRefromListActivity_ViewBinding implements Unbinder {
  private DecorateRefromListActivity target;

  @UiThread
  public DecorateRefromListActivity_ViewBinding(DecorateRefromListActivity target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing or its view has another type, ButterKnife
    // throws, using the quoted field text in the message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.magicindicator = Utils.findRequiredViewAsType(source, R.id.magicindicator, "field 'magicindicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.addRefromBtn = Utils.findRequiredViewAsType(source, R.id.add_refrom_btn, "field 'addRefromBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorateRefromListActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.magicindicator = null;
    target.viewpager = null;
    target.addRefromBtn = null;
  }
}
