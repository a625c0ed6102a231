/*
 * Binds the phone-pay screen's title bar, search field, owner list, empty panel and content layout
 * onto the activity. Taps on the search and pay buttons go to its onViewClicked, which picks the
 * action by view id. Both button views are held here only so that unbind can detach their
 * listeners.
 */
package com.dorrovio.employeemanager.module.meixiangcard.activity;

import android.view.View;
import android.widget.EditText;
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

public class MeiXiangCardPhonePayActivity_ViewBinding implements Unbinder {

  private MeiXiangCardPhonePayActivity target;

  private View searchBtnView;
  private View payBtnView;

  @UiThread
  public MeiXiangCardPhonePayActivity_ViewBinding(final MeiXiangCardPhonePayActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.searchWord = Utils.findRequiredViewAsType(source, R.id.searchWord, "field 'searchWord'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlEmptyContent = Utils.findRequiredViewAsType(source, R.id.rl_empty_content, "field 'rlEmptyContent'", RelativeLayout.class);
    target.contextLayout = Utils.findRequiredViewAsType(source, R.id.context_layout, "field 'contextLayout'", LinearLayout.class);
    // The search button has no field on the activity. It is found only to attach the click
    // listener, and the lookup fails if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.searchBtn, "method 'onViewClicked'");
    searchBtnView = view;
    // Taps go through a debouncing listener, so a quick double tap does not reach onViewClicked
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "method 'onViewClicked'");
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    MeiXiangCardPhonePayActivity target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.searchWord = null;
    target.recyclerView = null;
    target.rlEmptyContent = null;
    target.contextLayout = null;

    // Detaching the listeners drops the reference to the activity that each anonymous listener
    // holds.
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
