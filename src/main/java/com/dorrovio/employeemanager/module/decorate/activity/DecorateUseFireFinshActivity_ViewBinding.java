/*
 * Attaches the paged list screen's views and its two click targets: the constructor finds each
 * required view, stores it on the activity, and routes clicks on the empty-content view and the
 * search button into onViewClicked. unbind nulls the activity's fields and detaches both
 * listeners, so it must run at most once.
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

public class DecorateUseFireFinshActivity_ViewBinding implements Unbinder {
  private DecorateUseFireFinshActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View emptyContentView;

  /**
   * The search button has no field on the activity, so this is the only reference used to detach
   * its listener.
   */
  private View searchButtonView;

  @UiThread
  public DecorateUseFireFinshActivity_ViewBinding(final DecorateUseFireFinshActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_empty_content, "field 'rlEmptyContent' and method 'onViewClicked'");
    target.rlEmptyContent = Utils.castView(view, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    emptyContentView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchWord = Utils.findRequiredViewAsType(source, R.id.searchWord, "field 'searchWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClicked'");
    searchButtonView = view;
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
    DecorateUseFireFinshActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.refresh = null;
    target.rlEmptyContent = null;
    target.searchWord = null;

    // Removing the listeners stops the views from holding these anonymous listeners and, through
    // them, the activity.
    emptyContentView.setOnClickListener(null);
    emptyContentView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
