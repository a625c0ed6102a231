/*
 * Holds the view lookups for EqDetailRepairListFragment: the constructor finds the list, refresh
 * layout and empty view by id in the inflated view and stores them in the fragment's fields, and
 * unbind sets those fields back to null. ButterKnife.bind in the fragment creates it and returns
 * it as the Unbinder.
 */
package com.dorrovio.employeemanager.newVersion.equipment.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class EqDetailRepairListFragment_ViewBinding implements Unbinder {
  private EqDetailRepairListFragment target;

  @UiThread
  public EqDetailRepairListFragment_ViewBinding(EqDetailRepairListFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type.
    target.rvEqList = Utils.findRequiredViewAsType(source, R.id.rv_eq_list, "field 'rvEqList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EqDetailRepairListFragment target = this.target;
    // A repeated unbind is rejected; target is cleared first so the binding no longer references
    // the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEqList = null;
    target.refresh = null;
    target.rlEmptyContent = null;
  }
}
