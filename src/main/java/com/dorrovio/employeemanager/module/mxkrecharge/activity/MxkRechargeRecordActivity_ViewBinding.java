/*
 * Connects MxkRechargeRecordActivity to its layout. The constructor finds each bound view by id in
 * source and stores it in the activity's field. For the three clickable views it also sets a
 * DebouncingOnClickListener that forwards to onViewClicked. Utils.findRequiredView and
 * findRequiredViewAsType throw when an id is missing or a view has the wrong type, and the message
 * names the field; unbind undoes all of this once.
 */
package com.dorrovio.employeemanager.module.mxkrecharge.activity;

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

public class MxkRechargeRecordActivity_ViewBinding implements Unbinder {
  private MxkRechargeRecordActivity target;

  private View rlEmptyContentView;
  private View tvLeftView;
  /**
   * These are kept only so that unbind can remove the click listeners. tv_left has a listener but
   * no activity field.
   */
  private View searchBtnView;

  @UiThread
  public MxkRechargeRecordActivity_ViewBinding(MxkRechargeRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.searchWord = Utils.findRequiredViewAsType(source, R.id.searchWord, "field 'searchWord'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_empty_content, "field 'rlEmptyContent' and method 'onViewClicked'");
    target.rlEmptyContent = Utils.castView(view, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    rlEmptyContentView = view;
    // The listener calls the constructor's target parameter rather than this.target, so it keeps
    // working until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClicked'");
    searchBtnView = view;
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
    MxkRechargeRecordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null is what makes the activity's refresh == null checks return
    // early for replies that arrive after unbind.
    target.tvTitle = null;
    target.searchWord = null;
    target.recyclerView = null;
    target.refresh = null;
    target.rlEmptyContent = null;

    rlEmptyContentView.setOnClickListener(null);
    rlEmptyContentView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
