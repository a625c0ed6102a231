/*
 * Attaches DecorateUseFireApplyFragment to its inflated layout. The constructor finds the list,
 * refresh layout, empty panel and search field by id, assigns them to the fragment, and sends
 * clicks on the empty panel and the search button to onViewClicked. unbind reverses this: it nulls
 * the fragment's view fields and removes both click listeners, after which the fragment's
 * callbacks see refresh as null and return early.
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

public class DecorateUseFireApplyFragment_ViewBinding implements Unbinder {
  private DecorateUseFireApplyFragment target;

  private View viewRlEmptyContent;

  private View viewSearchBtn;

  @UiThread
  public DecorateUseFireApplyFragment_ViewBinding(final DecorateUseFireApplyFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is absent, so a layout mismatch
    // surfaces at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_empty_content, "field 'rlEmptyContent' and method 'onViewClicked'");
    target.rlEmptyContent = Utils.castView(view, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    // The view is remembered so that unbind can remove its listener.
    viewRlEmptyContent = view;
    // The debouncing listener drops a repeat click until the current one has been handled, which
    // keeps a double tap from starting two refreshes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchWord = Utils.findRequiredViewAsType(source, R.id.searchWord, "field 'searchWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClicked'");
    viewSearchBtn = view;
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
    DecorateUseFireApplyFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.rlEmptyContent = null;
    target.searchWord = null;

    // Detaching the listeners first stops the views from calling into a fragment whose fields are
    // now null.
    viewRlEmptyContent.setOnClickListener(null);
    viewRlEmptyContent = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
  }
}
