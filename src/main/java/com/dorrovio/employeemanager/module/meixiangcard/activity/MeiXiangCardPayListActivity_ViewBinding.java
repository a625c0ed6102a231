/*
 * Binds the pay-list activity's views by id onto its fields and sends taps on the start date, end
 * date, empty panel and site selector to the activity's one onViewClicked handler. The constructor
 * must run against the inflated layout before the activity touches those fields. unbind later
 * clears every field and detaches each listener, so the activity must not use the views after
 * that.
 */
package com.dorrovio.employeemanager.module.meixiangcard.activity;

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

public class MeiXiangCardPayListActivity_ViewBinding implements Unbinder {

  private MeiXiangCardPayListActivity target;

  /**
   * The four clickable views are kept here, and not only on the target, so that unbind can remove
   * their listeners. The site selector has no field on the activity at all.
   */
  private View startDateView;
  private View endDateView;
  private View emptyContentView;
  private View selectSiteView;

  @UiThread
  public MeiXiangCardPayListActivity_ViewBinding(final MeiXiangCardPayListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.siteNameText = Utils.findRequiredViewAsType(source, R.id.site_name_text, "field 'siteNameText'", TextView.class);
    // The view is looked up once and then used both as the field and as the click source. The
    // description string names both uses for the error raised when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.start_date_text, "field 'startDateText' and method 'onViewClicked'");
    target.startDateText = Utils.castView(view, R.id.start_date_text, "field 'startDateText'", TextView.class);
    startDateView = view;
    // The debouncing listener filters rapid repeated taps before passing the view on.
    // onViewClicked then tells the controls apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date_text, "field 'endDateText' and method 'onViewClicked'");
    target.endDateText = Utils.castView(view, R.id.end_date_text, "field 'endDateText'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchKeyWord = Utils.findRequiredViewAsType(source, R.id.searchKeyWord, "field 'searchKeyWord'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_empty_content, "field 'rlEmptyContent' and method 'onViewClicked'");
    target.rlEmptyContent = Utils.castView(view, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    emptyContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_site_layout, "method 'onViewClicked'");
    selectSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    MeiXiangCardPayListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.siteNameText = null;
    target.startDateText = null;
    target.endDateText = null;
    target.searchKeyWord = null;
    target.recycler = null;
    target.refresh = null;
    target.rlEmptyContent = null;

    // Each anonymous listener holds the activity, so leaving a listener attached would keep the
    // activity reachable from its view.
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    emptyContentView.setOnClickListener(null);
    emptyContentView = null;
    selectSiteView.setOnClickListener(null);
    selectSiteView = null;
  }
}
