/*
 * Connects a WareHouseEntryListActivity to its layout: the constructor finds each required view by
 * ID, stores the typed view in its activity field and sends clicks from the warehouse label, the
 * add button, the back view and the search button to the one onViewClicked handler. unbind, which
 * may run only once, clears every field and removes each click listener.
 */
package com.dorrovio.employeemanager.module.warehouse.activity;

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

public class WareHouseEntryListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is set to null there to mark the bindings as
   * cleared.
   */
  private WareHouseEntryListActivity target;

  /**
   * References kept only so that unbind can remove the click listeners set on them.
   */
  private View wareTextView;
  private View tvRightView;
  private View tvLeftView;
  private View searchBtnView;

  @UiThread
  public WareHouseEntryListActivity_ViewBinding(final WareHouseEntryListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.numEdit = Utils.findRequiredViewAsType(source, R.id.num_edit, "field 'numEdit'", EditText.class);
    // wareText and tvRight are both a bound field and a click source, so a single lookup fills the
    // field through castView and also registers the listener.
    view = Utils.findRequiredView(source, R.id.ware_text, "field 'wareText' and method 'onViewClicked'");
    target.wareText = Utils.castView(view, R.id.ware_text, "field 'wareText'", TextView.class);
    wareTextView = view;
    // Clicks go through a debouncing wrapper, so a fast double tap cannot open the picker or the
    // add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and search views have no field of their own and are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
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
    WareHouseEntryListActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlEmptyContent = null;
    target.recyclerview = null;
    target.refresh = null;
    target.numEdit = null;
    target.wareText = null;
    target.tvRight = null;

    // Removing the listeners drops their captured references to the activity along with the view
    // fields above.
    wareTextView.setOnClickListener(null);
    wareTextView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
