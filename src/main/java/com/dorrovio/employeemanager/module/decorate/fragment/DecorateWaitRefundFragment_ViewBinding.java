/*
 * Assigns the fragment's view fields from views found by id in the inflated layout. It routes
 * clicks on the empty-content area and the search button to onViewClicked. unbind reverses this:
 * it nulls the fields and detaches both listeners. The two clickable views are kept in fields so
 * that unbind can reach them.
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

public class DecorateWaitRefundFragment_ViewBinding implements Unbinder {
  private DecorateWaitRefundFragment fragment;

  private View viewRlEmptyContent;

  private View viewSearchBtn;

  @UiThread
  public DecorateWaitRefundFragment_ViewBinding(final DecorateWaitRefundFragment target, View source) {
    this.fragment = target;

    View view;
    // Throws if the layout lacks this id or the view has the wrong type, so layout and fields must
    // stay in step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_empty_content, "field 'rlEmptyContent' and method 'onViewClicked'");
    target.rlEmptyContent = Utils.castView(view, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    viewRlEmptyContent = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchWord = Utils.findRequiredViewAsType(source, R.id.searchWord, "field 'searchWord'", EditText.class);
    // The search button has no fragment field; this reference exists only so unbind can detach its
    // listener.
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
    DecorateWaitRefundFragment target = this.fragment;
    // Clearing fragment makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Nulling refresh is what stops late loadData replies at their refresh == null check.
    target.recyclerView = null;
    target.refresh = null;
    target.rlEmptyContent = null;
    target.searchWord = null;

    viewRlEmptyContent.setOnClickListener(null);
    viewRlEmptyContent = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
  }
}
