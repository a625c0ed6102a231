/*
 * Binds seven views of the asset search screen into fields of SearchInvoiceAssetActivity and sends
 * search button clicks to its onViewClicked(). The button is kept only so unbind can detach its
 * listener. unbind nulls every bound field, and it can run only once, since a second call throws
 * IllegalStateException.
 */
package com.dorrovio.employeemanager.module.invoice.activity;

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

public class SearchInvoiceAssetActivity_ViewBinding implements Unbinder {
  private SearchInvoiceAssetActivity target;

  private View searchBtnView;

  @UiThread
  public SearchInvoiceAssetActivity_ViewBinding(final SearchInvoiceAssetActivity target,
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
    // The search button has no field, only a kept reference and a click listener.
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClicked'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler takes no view, because this is the only clickable view bound
        // here.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchInvoiceAssetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.assetTypeRecycler = null;
    target.etSearch = null;
    target.assetListRecycler = null;
    // After this, refresh is null, which handleAssetList checks so that a list reply arriving
    // later is dropped.
    target.refresh = null;
    target.rlEmptyContent = null;

    // Detaching the listener drops its hold on the activity through the captured target.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
