/*
 * Attaches the detail list screen's title bar, list, refresh layout and empty view to the
 * activity's fields and routes taps on the empty view into onViewClicked; unbind reverses both and
 * may run only once.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.view.View;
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

public class DecorateUseFireListActivity_ViewBinding implements Unbinder {
  private DecorateUseFireListActivity target;

  /**
   * Held only so unbind can detach the click listener; the activity's rlEmptyContent field is
   * nulled separately.
   */
  private View emptyContentView;

  @UiThread
  public DecorateUseFireListActivity_ViewBinding(final DecorateUseFireListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    // One lookup serves both the rlEmptyContent field and the click binding; castView throws if
    // the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_empty_content, "field 'rlEmptyContent' and method 'onViewClicked'");
    target.rlEmptyContent = Utils.castView(view, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    emptyContentView = view;
    // The debouncing listener drops a tap that follows another too closely, so a double tap does
    // not call onViewClicked twice.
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
    DecorateUseFireListActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.refresh = null;
    target.rlEmptyContent = null;

    // Detaching the listener drops the view's hold on the anonymous listener, which reaches the
    // activity through target.
    emptyContentView.setOnClickListener(null);
    emptyContentView = null;
  }
}
