/*
 * Connects SearchChargeAssetListActivity's seven bound view fields to views found by id under a
 * source view, routes clicks on the search button to onViewClicked, and on unbind clears those
 * fields and removes the click listener.
 */
package com.dorrovio.employeemanager.module.charge.activity;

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

public class SearchChargeAssetListActivity_ViewBinding implements Unbinder {
  private SearchChargeAssetListActivity target;

  /**
   * Kept so unbind can remove the listener it sets, since the activity has no field for this view.
   */
  private View searchBtn;

  @UiThread
  public SearchChargeAssetListActivity_ViewBinding(SearchChargeAssetListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.assetTypeRecycler = Utils.findRequiredViewAsType(source, R.id.asset_type_recycler, "field 'assetTypeRecycler'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.assetListRecycler = Utils.findRequiredViewAsType(source, R.id.asset_list_recycler, "field 'assetListRecycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    // The quoted text names the click method in the failure raised if the button id is missing.
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClicked'");
    searchBtn = view;
    // ButterKnife's debouncing listener ignores a tap that comes right after one it has just
    // handled, so one quick double tap starts one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchChargeAssetListActivity target = this.target;
    // target is nulled first, so calling unbind twice throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.assetTypeRecycler = null;
    target.etSearch = null;
    target.assetListRecycler = null;
    target.refresh = null;
    target.rlEmptyContent = null;

    // The listener holds the activity, so it is removed before the button reference is dropped.
    searchBtn.setOnClickListener(null);
    searchBtn = null;
  }
}
