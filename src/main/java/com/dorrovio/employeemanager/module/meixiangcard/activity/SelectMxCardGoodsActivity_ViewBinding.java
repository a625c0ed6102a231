/*
 * Wires the views of a goods-selection screen into fields of its activity, and routes clicks on
 * the search button to the activity's onViewClicked. The constructor looks up each view by
 * resource id inside the given source view; a missing required view makes the lookup throw rather
 * than leave a null field. unbind reverses this and may run only once. It clears every bound field
 * and detaches the click listener so the views no longer reach the activity.
 */
package com.dorrovio.employeemanager.module.meixiangcard.activity;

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

public class SelectMxCardGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as already cleared.
   */
  private SelectMxCardGoodsActivity target;

  /**
   * Kept so unbind can remove the listener installed on it.
   */
  private View searchBtnView;

  @UiThread
  public SelectMxCardGoodsActivity_ViewBinding(final SelectMxCardGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    target.edSearchWord = Utils.findRequiredViewAsType(source, R.id.searchWord, "field 'edSearchWord'", EditText.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClicked'");
    searchBtnView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMxCardGoodsActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.rlEmptyContent = null;
    target.edSearchWord = null;
    target.refresh = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
