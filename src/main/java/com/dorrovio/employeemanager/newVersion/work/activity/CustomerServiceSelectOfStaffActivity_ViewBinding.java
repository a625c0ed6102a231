/*
 * Connects the @BindView fields of CustomerServiceSelectOfStaffActivity to views found under a
 * source view, and releases them again. The constructor assigns each field by resource id with
 * findRequiredViewAsType, which throws if a view is missing; the description string names the
 * field in that error. unbind nulls every field and clears target, so a second call throws
 * IllegalStateException.
 */
package com.dorrovio.employeemanager.newVersion.work.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CustomerServiceSelectOfStaffActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are assigned, until unbind clears it; it is null only after
   * unbinding.
   */
  private CustomerServiceSelectOfStaffActivity target;

  @UiThread
  public CustomerServiceSelectOfStaffActivity_ViewBinding(CustomerServiceSelectOfStaffActivity target,
      View source) {
    this.target = target;

    // Each lookup casts to the field's declared type. A layout lacking one of these ids fails
    // here, before initData touches the field.
    target.rcStaff = Utils.findRequiredViewAsType(source, R.id.rc_staff, "field 'rcStaff'", RecyclerView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.searchBtn, "field 'searchBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceSelectOfStaffActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, so the activity no longer holds them; any later use
    // of a field would hit null.
    target.rcStaff = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.refresh = null;
    target.rlEmptyContent = null;
    target.etSearch = null;
    target.searchBtn = null;
  }
}
