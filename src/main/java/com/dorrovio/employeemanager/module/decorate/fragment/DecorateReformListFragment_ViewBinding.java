/*
 * Connects DecorateReformListFragment to its layout. The constructor finds each required view by
 * id, sets the fragment's fields and forwards debounced clicks on the empty view to onViewClicked.
 * unbind throws if called twice, then clears the fields and that listener.
 */
package com.dorrovio.employeemanager.module.decorate.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class DecorateReformListFragment_ViewBinding implements Unbinder {
  private DecorateReformListFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View emptyContentView;

  @UiThread
  public DecorateReformListFragment_ViewBinding(final DecorateReformListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    // Fetched once for both the field and the click handler, then cast.
    view = Utils.findRequiredView(source, R.id.rl_empty_content, "field 'rlEmptyContent' and method 'onViewClicked'");
    target.rlEmptyContent = Utils.castView(view, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    emptyContentView = view;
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
    DecorateReformListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Leaves the fragment's view fields null; its load callbacks check refresh for this.
    target.recyclerView = null;
    target.refresh = null;
    target.rlEmptyContent = null;

    emptyContentView.setOnClickListener(null);
    emptyContentView = null;
  }
}
