/*
 * Binds views for EqDetailInspectListFragment. The constructor finds the RecyclerView, the
 * TwinklingRefreshLayout and the empty-content layout by id and assigns them to the fragment's
 * fields, and unbind nulls them again. Each lookup throws if its id is missing or the view has
 * another type.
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

public class EqDetailInspectListFragment_ViewBinding implements Unbinder {
  private EqDetailInspectListFragment target;

  @UiThread
  public EqDetailInspectListFragment_ViewBinding(EqDetailInspectListFragment target, View source) {
    this.target = target;

    target.rvEqList = Utils.findRequiredViewAsType(source, R.id.rv_eq_list, "field 'rvEqList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EqDetailInspectListFragment target = this.target;
    // The first unbind cleared target, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEqList = null;
    target.refresh = null;
    target.rlEmptyContent = null;
  }
}
