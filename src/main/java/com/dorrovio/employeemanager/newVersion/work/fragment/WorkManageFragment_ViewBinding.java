/*
 * Binds WorkManageFragment's three view fields and releases them again. The constructor finds each
 * view by id in the inflated layout and assigns it to the fragment, failing if the view is missing
 * or has another type. unbind nulls the same fields and may be called only once.
 */
package com.dorrovio.employeemanager.newVersion.work.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class WorkManageFragment_ViewBinding implements Unbinder {
  private WorkManageFragment target;

  @UiThread
  public WorkManageFragment_ViewBinding(WorkManageFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkManageFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refresh = null;
    target.rlEmptyContent = null;
  }
}
