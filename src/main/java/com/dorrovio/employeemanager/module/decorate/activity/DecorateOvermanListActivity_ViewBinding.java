/*
 * Connects a DecorateOvermanListActivity to the views of its layout and later detaches it again.
 * The constructor looks up each view by resource id inside the given source view and assigns the
 * typed ones to the activity's fields. It routes clicks on the empty-content area, the search
 * button and the scan button to the activity's single onViewClicked handler. The three clickable
 * views are kept in this object's own fields so unbind can remove their listeners, and unbind
 * works once per binding.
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

public class DecorateOvermanListActivity_ViewBinding implements Unbinder {
  private DecorateOvermanListActivity target;

  /**
   * Held only so unbind can clear its click listener; the same view is also stored in the
   * activity's rlEmptyContent field.
   */
  private View rlEmptyContentView;

  /**
   * The search button has no activity field; this reference exists only so unbind can remove its
   * listener.
   */
  private View searchBtnView;

  private View qrscanBtnView;

  @UiThread
  public DecorateOvermanListActivity_ViewBinding(DecorateOvermanListActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_empty_content, "field 'rlEmptyContent' and method 'onViewClicked'");
    target.rlEmptyContent = Utils.castView(view, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    rlEmptyContentView = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchWord = Utils.findRequiredViewAsType(source, R.id.searchWord, "field 'searchWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClicked'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrscan_btn, "method 'onViewClicked'");
    qrscanBtnView = view;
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
    DecorateOvermanListActivity target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on view references the
    // first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.refresh = null;
    target.rlEmptyContent = null;
    target.searchWord = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture the activity.
    rlEmptyContentView.setOnClickListener(null);
    rlEmptyContentView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    qrscanBtnView.setOnClickListener(null);
    qrscanBtnView = null;
  }
}
