/*
 * Connects SelectChargeSubjectActivity's five annotated view fields and its search-button handler
 * to views found under the given source view. unbind clears the fields and removes the listener
 * again.
 */
package com.dorrovio.employeemanager.module.charge.activity;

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

public class SelectChargeSubjectActivity_ViewBinding implements Unbinder {
  private SelectChargeSubjectActivity target;

  private View searchBtnView;

  @UiThread
  public SelectChargeSubjectActivity_ViewBinding(final SelectChargeSubjectActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    target.edSearchWord = Utils.findRequiredViewAsType(source, R.id.searchWord, "field 'edSearchWord'", EditText.class);
    // The search button has no field in the activity, so its view is kept here only to remove its
    // listener during unbind.
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClicked'");
    searchBtnView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap sends a single search
    // request instead of two.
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
    SelectChargeSubjectActivity target = this.target;
    // target is set to null on the first call, so a second call throws instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.rlEmptyContent = null;
    target.edSearchWord = null;

    // Removing the listener drops the reference to the activity that the anonymous listener holds.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
