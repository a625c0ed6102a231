/*
 * Connects MeiXiangCardPayDetailActivity's ten annotated view fields to views in its inflated
 * layout, and clears them again. The constructor looks up each id in the source view and casts it
 * to the field's type; unbind nulls the same fields. No click listeners are bound here, so unbind
 * has nothing else to detach. A second unbind throws because target is nulled on the first call.
 */
package com.dorrovio.employeemanager.module.meixiangcard.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class MeiXiangCardPayDetailActivity_ViewBinding implements Unbinder {
  private MeiXiangCardPayDetailActivity target;

  @UiThread
  public MeiXiangCardPayDetailActivity_ViewBinding(MeiXiangCardPayDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // a layout mismatch shows up at bind time.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", ImageView.class);
    target.storeNameText = Utils.findRequiredViewAsType(source, R.id.store_name_text, "field 'storeNameText'", TextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", TextView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.empText = Utils.findRequiredViewAsType(source, R.id.emp_text, "field 'empText'", TextView.class);
    target.orderNumText = Utils.findRequiredViewAsType(source, R.id.order_num_text, "field 'orderNumText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeiXiangCardPayDetailActivity target = this.target;
    // A null target means unbind already ran once on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.logoImg = null;
    target.storeNameText = null;
    target.moneyText = null;
    target.statusText = null;
    target.recycler = null;
    target.empText = null;
    target.orderNumText = null;
    target.timeText = null;
  }
}
