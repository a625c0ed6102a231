/*
 * Links the activity's view fields to views looked up by id in a source view, and sends clicks on
 * eight views to onViewClicked. For each required id the constructor finds the view, casts it to
 * the field's type, and assigns it to the activity. Each clickable view is kept in a field of its
 * own so unbind can detach its listener. unbind nulls the activity's fields, clears those
 * listeners, and throws if it is called a second time.
 */
package com.dorrovio.employeemanager.module.warehouse.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class AddWareHouseEntryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already cleared.
   */
  private AddWareHouseEntryActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener. Some of them, such as
   * tv_left, have no field on the activity.
   */
  private View viewWareText;

  private View viewProviderText;

  private View viewTvLeft;

  private View viewSearchShopBtn;

  private View viewQrscanBtn;

  private View viewBtnReload;

  private View viewDelBtn;

  private View viewConfirmBtn;

  @UiThread
  public AddWareHouseEntryActivity_ViewBinding(final AddWareHouseEntryActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails if the id is missing from the layout, and the quoted description names the
    // field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.numText = Utils.findRequiredViewAsType(source, R.id.num_text, "field 'numText'", TextView.class);
    // ware_text is both a field and a click target, so it is looked up once, cast for the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.ware_text, "field 'wareText' and method 'onViewClicked'");
    target.wareText = Utils.castView(view, R.id.ware_text, "field 'wareText'", TextView.class);
    viewWareText = view;
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap does
    // not start two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.provider_text, "field 'providerText' and method 'onViewClicked'");
    target.providerText = Utils.castView(view, R.id.provider_text, "field 'providerText'", TextView.class);
    viewProviderText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.dataErrorLayout = Utils.findRequiredViewAsType(source, R.id.data_error_layout, "field 'dataErrorLayout'", LinearLayout.class);
    // tv_left, search_shop_btn, qrscan_btn, btn_reload, del_btn and confirm_btn are bound for
    // clicks only, with no activity field.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_shop_btn, "method 'onViewClicked'");
    viewSearchShopBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrscan_btn, "method 'onViewClicked'");
    viewQrscanBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reload, "method 'onViewClicked'");
    viewBtnReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_btn, "method 'onViewClicked'");
    viewDelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    viewConfirmBtn = view;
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
    AddWareHouseEntryActivity target = this.target;
    // The target is read first and the field cleared, so a second unbind hits the null check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.numText = null;
    target.wareText = null;
    target.providerText = null;
    target.dateText = null;
    target.rlEmptyContent = null;
    target.recyclerview = null;
    target.dataErrorLayout = null;

    // Removing the listeners stops the views from keeping the activity reachable through the click
    // callbacks.
    viewWareText.setOnClickListener(null);
    viewWareText = null;
    viewProviderText.setOnClickListener(null);
    viewProviderText = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewSearchShopBtn.setOnClickListener(null);
    viewSearchShopBtn = null;
    viewQrscanBtn.setOnClickListener(null);
    viewQrscanBtn = null;
    viewBtnReload.setOnClickListener(null);
    viewBtnReload = null;
    viewDelBtn.setOnClickListener(null);
    viewDelBtn = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
  }
}
