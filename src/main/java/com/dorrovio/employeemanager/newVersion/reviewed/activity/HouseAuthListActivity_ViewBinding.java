/*
 * Connects HouseAuthListActivity's view fields to views found in the source hierarchy. It also
 * sends clicks on the empty view, the building chooser and the search button to the activity's
 * onViewClicked. The clickable views are kept in fields so unbind can remove their listeners and
 * clear every reference.
 */
package com.dorrovio.employeemanager.newVersion.reviewed.activity;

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

public class HouseAuthListActivity_ViewBinding implements Unbinder {
  private HouseAuthListActivity target;

  /**
   * These are kept only so unbind can detach the click listeners it set.
   */
  private View emptyContentView;

  private View chooseBuildingView;

  private View searchBtnView;

  @UiThread
  public HouseAuthListActivity_ViewBinding(final HouseAuthListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is missing from the layout or the view
    // has the wrong type.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.buildingText = Utils.findRequiredViewAsType(source, R.id.buildingText, "field 'buildingText'", TextView.class);
    target.searchWord = Utils.findRequiredViewAsType(source, R.id.searchWord, "field 'searchWord'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_eq_list, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    // rl_empty_content is both a field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.rl_empty_content, "field 'rlEmptyContent' and method 'onViewClicked'");
    target.rlEmptyContent = Utils.castView(view, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    emptyContentView = view;
    // The debouncing listener ignores quick repeat taps, so a double tap does not start two
    // refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_building, "method 'onViewClicked'");
    chooseBuildingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClicked'");
    searchBtnView = view;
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
    HouseAuthListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.buildingText = null;
    target.searchWord = null;
    target.recyclerView = null;
    target.refresh = null;
    target.rlEmptyContent = null;

    // Detaching the listeners stops the views from holding on to the activity after unbind.
    emptyContentView.setOnClickListener(null);
    emptyContentView = null;
    chooseBuildingView.setOnClickListener(null);
    chooseBuildingView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
