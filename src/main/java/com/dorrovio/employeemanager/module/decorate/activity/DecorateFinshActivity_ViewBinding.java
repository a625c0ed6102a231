/*
 * Binds DecorateFinshActivity's annotated fields to views found under a source view and routes
 * clicks on the empty placeholder and the search button to its onViewClicked. The constructor
 * fills the fields and keeps the two clickable views. unbind nulls the fields, detaches both
 * listeners and releases the target, and it may be called only once.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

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

public class DecorateFinshActivity_ViewBinding implements Unbinder {
  private DecorateFinshActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View emptyContentView;

  private View searchBtnView;

  @UiThread
  public DecorateFinshActivity_ViewBinding(final DecorateFinshActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails binding if the id is absent or the view is of another type.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    // Looked up once as a plain View, so the same instance serves both the rlEmptyContent field
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.rl_empty_content, "field 'rlEmptyContent' and method 'onViewClicked'");
    target.rlEmptyContent = Utils.castView(view, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    emptyContentView = view;
    // ButterKnife's debouncing listener drops a click that follows another one too closely before
    // passing it on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.searchWord = Utils.findRequiredViewAsType(source, R.id.searchWord, "field 'searchWord'", EditText.class);
    // The search button has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClicked'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorateFinshActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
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
