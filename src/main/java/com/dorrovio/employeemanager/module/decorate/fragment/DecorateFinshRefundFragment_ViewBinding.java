/*
 * Connects DecorateFinshRefundFragment's four view fields to views found by id in its layout, and
 * routes clicks on the empty-state view and the search button to onViewClicked. unbind reverses
 * all of this. Each findRequired call throws when the id is missing or has the wrong type, so the
 * inflated layout must hold all four ids.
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

public class DecorateFinshRefundFragment_ViewBinding implements Unbinder {
  private DecorateFinshRefundFragment target;

  /**
   * view2131297560 holds the empty-state view and view2131297681 holds the search button, kept
   * only so unbind can clear their listeners.
   */
  private View view2131297560;

  private View view2131297681;

  @UiThread
  public DecorateFinshRefundFragment_ViewBinding(final DecorateFinshRefundFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    // The empty-state view serves as both a field and a click target, so it is found untyped first
    // and then cast to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_empty_content, "field 'rlEmptyContent' and method 'onViewClicked'");
    target.rlEmptyContent = Utils.castView(view, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    view2131297560 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchWord = Utils.findRequiredViewAsType(source, R.id.searchWord, "field 'searchWord'", EditText.class);
    // The search button is looked up only to attach the listener; no field holds it.
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClicked'");
    view2131297681 = view;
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
    DecorateFinshRefundFragment target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.rlEmptyContent = null;
    target.searchWord = null;

    // Clearing the listeners drops the views' path back to the fragment, which the listeners
    // capture as target.
    view2131297560.setOnClickListener(null);
    view2131297560 = null;
    view2131297681.setOnClickListener(null);
    view2131297681 = null;
  }
}
