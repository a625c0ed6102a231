/*
 * Connects a ChooseWareHouseInfoActivity to its layout: the constructor finds each required view
 * by ID, casts it, stores it in the matching activity field and forwards clicks on the back and
 * search views to onViewClicked. unbind reverses this once by clearing the fields and listeners.
 */
package com.dorrovio.employeemanager.module.warehouse.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ChooseWareHouseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect a second call.
   */
  private ChooseWareHouseInfoActivity target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View tvLeftView;
  private View searchBtnView;

  @UiThread
  public ChooseWareHouseInfoActivity_ViewBinding(final ChooseWareHouseInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of another type, and names the field in the
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.searchkeyEdit = Utils.findRequiredViewAsType(source, R.id.searchkey_edit, "field 'searchkeyEdit'", EditText.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    // The debouncing wrapper drops a click that follows another too quickly, so one tap cannot run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseWareHouseInfoActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.searchkeyEdit = null;
    target.rlEmptyContent = null;
    target.recyclerview = null;
    target.refresh = null;

    // Detaching the listeners stops the views from holding the anonymous listeners that capture
    // the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
