/*
 * Connects DecorateRefundFragment to its inflated layout. The constructor looks up the list,
 * refresh layout, empty panel and search field by id, stores them in the fragment's fields, and
 * routes clicks on the empty panel and the search button to onViewClicked. unbind undoes this by
 * nulling those fields and detaching both listeners, which is why the fragment's load callbacks
 * check refresh for null.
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

public class DecorateRefundFragment_ViewBinding implements Unbinder {
  private DecorateRefundFragment target;

  private View viewRlEmptyContent;

  private View viewSearchBtn;

  @UiThread
  public DecorateRefundFragment_ViewBinding(final DecorateRefundFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is not found, rather than leaving a
    // null field behind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_empty_content, "field 'rlEmptyContent' and method 'onViewClicked'");
    target.rlEmptyContent = Utils.castView(view, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    // Kept so that unbind can detach the listener later.
    viewRlEmptyContent = view;
    // The debouncing listener ignores a repeat click until the current one has been handled, so a
    // double tap does not trigger two refreshes.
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
    DecorateRefundFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refresh = null;
    target.rlEmptyContent = null;
    target.searchWord = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    viewRlEmptyContent.setOnClickListener(null);
    viewRlEmptyContent = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;
  }
}
