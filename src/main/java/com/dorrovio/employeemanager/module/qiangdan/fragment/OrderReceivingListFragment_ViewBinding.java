/*
 * Connects the fragment's RecyclerView, refresh layout and empty-state panel to the views with
 * matching IDs in its layout, and clears those fields again on unbind.
 */
package com.dorrovio.employeemanager.module.qiangdan.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class OrderReceivingListFragment_ViewBinding implements Unbinder {
  private OrderReceivingListFragment target;

  @UiThread
  public OrderReceivingListFragment_ViewBinding(OrderReceivingListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so unbind works only once and a second call throws.
    OrderReceivingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's load callbacks detect that its view is gone.
    target.recyclerView = null;
    target.refresh = null;
    target.rlEmptyContent = null;
  }
}
