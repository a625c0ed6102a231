/*
 * Connects DecorateProgressReformFragment to its layout. The constructor looks up each required
 * view by id, assigns it to the fragment's field, and hooks the empty view and the search button
 * to onViewClicked through debouncing listeners. unbind reverses this by clearing the fields and
 * both listeners.
 */
package com.dorrovio.employeemanager.module.decorate.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class DecorateProgressReformFragment_ViewBinding implements Unbinder {
  private DecorateProgressReformFragment target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View emptyContentView;

  private View searchBtnView;

  @UiThread
  public DecorateProgressReformFragment_ViewBinding(final DecorateProgressReformFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    // One lookup serves both the field and the click handler, so the view is fetched untyped and
    // then cast.
    view = Utils.findRequiredView(source, R.id.rl_empty_content, "field 'rlEmptyContent' and method 'onViewClicked'");
    target.rlEmptyContent = Utils.castView(view, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    emptyContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchWord = Utils.findRequiredViewAsType(source, R.id.searchWord, "field 'searchWord'", EditText.class);
    // The search button has no field, only a click handler.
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
    DecorateProgressReformFragment target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which its load callbacks check before
    // touching views.
    target.recyclerView = null;
    target.refresh = null;
    target.rlEmptyContent = null;
    target.searchWord = null;

    emptyContentView.setOnClickListener(null);
    emptyContentView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
