/*
 * Binds the views of DecorateRefundFinshActivity from the root view and wires the sign image's
 * click to onViewClicked. The constructor fills every @BindView field and installs the listener.
 * unbind nulls the same fields, removes the listener from the kept view and rejects a second call.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class DecorateRefundFinshActivity_ViewBinding implements Unbinder {
  private DecorateRefundFinshActivity target;

  /**
   * Kept apart from target.signImg so unbind can still reach the view after that field is cleared
   * and detach its listener.
   */
  private View signImgClickView;

  @UiThread
  public DecorateRefundFinshActivity_ViewBinding(final DecorateRefundFinshActivity target,
      View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.roomNameText = Utils.findRequiredViewAsType(source, R.id.room_name_text, "field 'roomNameText'", TextView.class);
    target.ownerNameText = Utils.findRequiredViewAsType(source, R.id.owner_name_text, "field 'ownerNameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", TextView.class);
    target.refundWayText = Utils.findRequiredViewAsType(source, R.id.refund_way_text, "field 'refundWayText'", TextView.class);
    target.bankAccountText = Utils.findRequiredViewAsType(source, R.id.bank_account_text, "field 'bankAccountText'", TextView.class);
    target.bankAdressText = Utils.findRequiredViewAsType(source, R.id.bank_adress_text, "field 'bankAdressText'", TextView.class);
    target.bankNumText = Utils.findRequiredViewAsType(source, R.id.bank_num_text, "field 'bankNumText'", TextView.class);
    target.bankInfoLayout = Utils.findRequiredViewAsType(source, R.id.bank_info_layout, "field 'bankInfoLayout'", LinearLayout.class);
    target.propertyMoneyText = Utils.findRequiredViewAsType(source, R.id.property_money_text, "field 'propertyMoneyText'", TextView.class);
    target.refundMoneyText = Utils.findRequiredViewAsType(source, R.id.refund_money_text, "field 'refundMoneyText'", TextView.class);
    // Fetched as a plain View first because it serves both the field cast below and the click
    // listener; a missing id throws with the quoted text naming both uses.
    View view = Utils.findRequiredView(source, R.id.sign_img, "field 'signImg' and method 'onViewClicked'");
    target.signImg = Utils.castView(view, R.id.sign_img, "field 'signImg'", ImageView.class);
    signImgClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onViewClicked only once.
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
    DecorateRefundFinshActivity target = this.target;
    // Throws if called twice, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.roomNameText = null;
    target.ownerNameText = null;
    target.timeText = null;
    target.moneyText = null;
    target.refundWayText = null;
    target.bankAccountText = null;
    target.bankAdressText = null;
    target.bankNumText = null;
    target.bankInfoLayout = null;
    target.propertyMoneyText = null;
    target.refundMoneyText = null;
    target.signImg = null;

    // Clears the listener, which reaches the activity through target, so the view no longer
    // references it.
    signImgClickView.setOnClickListener(null);
    signImgClickView = null;
  }
}
