/*
 * Connects MxkSearchUserActivity to its layout. The constructor looks up sixteen views by id in
 * source and stores fifteen of them in the activity's matching fields, throwing if any is missing
 * or of the wrong type. Five clickable views also get a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind may run only once; it clears every field and removes every listener.
 */
package com.dorrovio.employeemanager.module.mxkrecharge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class MxkSearchUserActivity_ViewBinding implements Unbinder {
  private MxkSearchUserActivity target;

  /**
   * These clickable views are kept so that unbind can detach their listeners. tvLeftView has no
   * matching activity field.
   */
  private View tvRightView;
  private View searchBtnView;
  private View addBtnView;
  private View submitBtnView;
  private View tvLeftView;

  @UiThread
  public MxkSearchUserActivity_ViewBinding(MxkSearchUserActivity target, View source) {
    this.target = target;

    View view;
    // Fields that are not click targets need only a type-checked lookup. The error text names the
    // field, which helps trace a mismatch with the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.normalLayout = Utils.findRequiredViewAsType(source, R.id.normal_layout, "field 'normalLayout'", LinearLayout.class);
    target.roomInfoText = Utils.findRequiredViewAsType(source, R.id.room_info_text, "field 'roomInfoText'", TextView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.userinfoLayout = Utils.findRequiredViewAsType(source, R.id.userinfo_layout, "field 'userinfoLayout'", LinearLayout.class);
    target.rechargeLayout = Utils.findRequiredViewAsType(source, R.id.recharge_layout, "field 'rechargeLayout'", LinearLayout.class);
    target.submitLayout = Utils.findRequiredViewAsType(source, R.id.submit_layout, "field 'submitLayout'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast and given its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Debouncing drops a click that arrives too soon after a previous one, so a double tap on
    // submit or search does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_left is bound only for its click, which the activity handles by finishing.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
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
    MxkSearchUserActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared before the listeners, so after unbind the views are no
    // longer reachable through the activity.
    target.tvTitle = null;
    target.etSearch = null;
    target.normalLayout = null;
    target.roomInfoText = null;
    target.userNameText = null;
    target.phoneText = null;
    target.userinfoLayout = null;
    target.rechargeLayout = null;
    target.submitLayout = null;
    target.recycler = null;
    target.moneyText = null;
    target.tvRight = null;
    target.searchBtn = null;
    target.addBtn = null;
    target.submitBtn = null;

    // Removing the listeners stops the views from calling back into the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
