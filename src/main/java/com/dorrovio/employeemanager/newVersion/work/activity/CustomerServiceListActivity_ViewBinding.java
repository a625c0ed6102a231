/*
 * Connects CustomerServiceListActivity's view fields to the views under a given layout root and
 * releases them again. The constructor resolves each field by resource id with a required,
 * type-checked lookup; unbind nulls the same fields and the stored target.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CustomerServiceListActivity_ViewBinding implements Unbinder {
  /**
   * Reference kept only until unbind; null afterwards marks the binding as cleared.
   */
  private CustomerServiceListActivity target;

  @UiThread
  public CustomerServiceListActivity_ViewBinding(CustomerServiceListActivity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceListActivity target = this.target;
    // target is cleared before the fields, so any second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.rvList = null;
    target.refresh = null;
    target.rlEmptyContent = null;
  }
}
