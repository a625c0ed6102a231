/*
 * Connects MeiXiangCardConsumeActivity to its inflated layout. The constructor looks up each
 * required view by id, stores it in the activity's fields, and sends clicks on four views to the
 * activity's single onViewClicked handler. Those four clickable views are also kept in this
 * object's own fields so unbind can remove their listeners later. unbind clears the activity's
 * view fields and the listeners, and calling it a second time throws because target is already
 * null.
 */
package com.dorrovio.employeemanager.module.meixiangcard.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class MeiXiangCardConsumeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private MeiXiangCardConsumeActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the listener after that field
   * has been cleared.
   */
  private View viewCardSiteText;

  private View viewAddObjInfo;

  private View viewQrcordPayBtn;

  private View viewPhonePayBtn;

  @UiThread
  public MeiXiangCardConsumeActivity_ViewBinding(final MeiXiangCardConsumeActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This view gets both a field and a click handler, so it is found once and then cast rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.card_site_text, "field 'cardSiteText' and method 'onViewClicked'");
    target.cardSiteText = Utils.castView(view, R.id.card_site_text, "field 'cardSiteText'", TextView.class);
    viewCardSiteText = view;
    // The debouncing listener ignores a second click that arrives before it re-enables, so one tap
    // calls onViewClicked once. The clicked view is passed on so the activity can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", TextView.class);
    target.rvXinzengYuangong = Utils.findRequiredViewAsType(source, R.id.rv_xinzeng_yuangong, "field 'rvXinzengYuangong'", RecyclerView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Only a click handler is bound here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.add_obj_info, "method 'onViewClicked'");
    viewAddObjInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrcord_pay_btn, "method 'onViewClicked'");
    viewQrcordPayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_pay_btn, "method 'onViewClicked'");
    viewPhonePayBtn = view;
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
    MeiXiangCardConsumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.cardSiteText = null;
    target.recycler = null;
    target.moneyText = null;
    target.rvXinzengYuangong = null;
    target.ivRight = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    viewCardSiteText.setOnClickListener(null);
    viewCardSiteText = null;
    viewAddObjInfo.setOnClickListener(null);
    viewAddObjInfo = null;
    viewQrcordPayBtn.setOnClickListener(null);
    viewQrcordPayBtn = null;
    viewPhonePayBtn.setOnClickListener(null);
    viewPhonePayBtn = null;
  }
}
