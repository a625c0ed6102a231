/*
 * Binds the fragment's three annotated view fields by id from the inflated layout and clears them
 * again on unbind.
 */
package com.dorrovio.employeemanager.module.work.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyManageReadyWorkListFragment_ViewBinding implements Unbinder {
  private MyManageReadyWorkListFragment target;

  @UiThread
  public MyManageReadyWorkListFragment_ViewBinding(MyManageReadyWorkListFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.recyclerviewMytask = Utils.findRequiredViewAsType(source, R.id.recyclerview_mytask, "field 'recyclerviewMytask'", RecyclerView.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyManageReadyWorkListFragment target = this.target;
    // A second unbind throws instead of passing silently, because target is dropped on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected while the fragment instance lives on.
    target.refresh = null;
    target.recyclerviewMytask = null;
    target.rlEmptyContent = null;
  }
}
