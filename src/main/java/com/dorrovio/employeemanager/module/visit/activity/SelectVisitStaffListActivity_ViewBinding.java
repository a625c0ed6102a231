/*
 * Binds seven views from the layout to the activity's fields by id. The constructor looks each one
 * up in source, and the lookup fails if a view is missing or has the wrong type. unbind nulls
 * those fields and drops its reference to the activity.
 */
package com.dorrovio.employeemanager.module.visit.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SelectVisitStaffListActivity_ViewBinding implements Unbinder {
  private SelectVisitStaffListActivity target;

  @UiThread
  public SelectVisitStaffListActivity_ViewBinding(SelectVisitStaffListActivity target, View source) {
    this.target = target;

    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rvChooseStaff = Utils.findRequiredViewAsType(source, R.id.rv_choose_staff, "field 'rvChooseStaff'", RecyclerView.class);
    target.rvStaff = Utils.findRequiredViewAsType(source, R.id.rv_staff, "field 'rvStaff'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVisitStaffListActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearch = null;
    target.rvChooseStaff = null;
    target.rvStaff = null;
    target.refresh = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.tvTitle = null;
  }
}
