/*
 * Connects EqRepairListFragment's annotated view fields to the inflated layout: the constructor
 * looks up each view by its id and assigns it to the matching field, and unbind sets every one of
 * those fields back to null. The fragment keeps the returned instance as its Unbinder and calls
 * unbind when its view is destroyed.
 */
package com.dorrovio.employeemanager.newVersion.equipment.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class EqRepairListFragment_ViewBinding implements Unbinder {
  private EqRepairListFragment target;

  @UiThread
  public EqRepairListFragment_ViewBinding(EqRepairListFragment target, View source) {
    this.target = target;

    // Each lookup fails immediately, naming the field in its error message, if the layout lacks
    // the id or the view has a different type.
    target.rvEqList = Utils.findRequiredViewAsType(source, R.id.rv_eq_list, "field 'rvEqList'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.ivEmptyStatus = Utils.findRequiredViewAsType(source, R.id.iv_empty_status, "field 'ivEmptyStatus'", ImageView.class);
    target.tvEmptyTips = Utils.findRequiredViewAsType(source, R.id.tv_empty_tips, "field 'tvEmptyTips'", TextView.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.tvSelectCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_select_current_page, "field 'tvSelectCurrentPage'", TextView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    target.batchOperatioBtn = Utils.findRequiredViewAsType(source, R.id.batch_operation_btn, "field 'batchOperatioBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EqRepairListFragment target = this.target;
    // A second unbind throws instead of silently passing, since target was already cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view tree, so any later
    // use of them sees null.
    target.rvEqList = null;
    target.refresh = null;
    target.ivEmptyStatus = null;
    target.tvEmptyTips = null;
    target.rlEmptyContent = null;
    target.tvCommit = null;
    target.llSelect = null;
    target.tvSelectCurrentPage = null;
    target.tvSelectAll = null;
    target.batchOperatioBtn = null;
  }
}
