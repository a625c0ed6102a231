/*
 * Butter Knife binding for MyManageOvertimeWorkListFragment. The constructor finds the refresh
 * layout, the list and the empty view by id under source and assigns them to the fragment's
 * fields; a missing or wrongly typed view makes it fail. unbind clears those fields and may run
 * only once.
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

public class MyManageOvertimeWorkListFragment_ViewBinding implements Unbinder {
  private MyManageOvertimeWorkListFragment target;

  @UiThread
  public MyManageOvertimeWorkListFragment_ViewBinding(MyManageOvertimeWorkListFragment target,
      View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.recyclerviewMytask = Utils.findRequiredViewAsType(source, R.id.recyclerview_mytask, "field 'recyclerviewMytask'", RecyclerView.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyManageOvertimeWorkListFragment target = this.target;
    // A repeated unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recyclerviewMytask = null;
    target.rlEmptyContent = null;
  }
}
