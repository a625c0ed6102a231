/*
 * Attaches DecorateProgressListActivity to its layout views and detaches it again. The constructor
 * fills the five view fields the activity declares with @BindView. It sends clicks from four
 * views, the back text, the empty-content area, the left button and the add-progress button, to
 * the activity's onViewClicked, which tells them apart by view id. References to those four
 * clickable views are kept here so unbind can clear their listeners after it nulls the activity's
 * fields.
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

public class DecorateProgressListActivity_ViewBinding implements Unbinder {
  private DecorateProgressListActivity target;

  private View tvLeftView;

  private View rlEmptyContentView;

  private View leftBtnView;

  private View addProgressBtnView;

  @UiThread
  public DecorateProgressListActivity_ViewBinding(DecorateProgressListActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_left is both a field and a click source, so it is found untyped first and then cast, and
    // that same view object gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_empty_content, "field 'rlEmptyContent' and method 'onViewClicked'");
    target.rlEmptyContent = Utils.castView(view, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    rlEmptyContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // left_btn and add_progress_btn have no matching activity field; only this binding holds them.
    view = Utils.findRequiredView(source, R.id.left_btn, "method 'onViewClicked'");
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_progress_btn, "method 'onViewClicked'");
    addProgressBtnView = view;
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
    DecorateProgressListActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.refresh = null;
    target.rlEmptyContent = null;

    // Each listener is cleared before its reference is dropped, so no view keeps a listener that
    // captures the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    rlEmptyContentView.setOnClickListener(null);
    rlEmptyContentView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    addProgressBtnView.setOnClickListener(null);
    addProgressBtnView = null;
  }
}
