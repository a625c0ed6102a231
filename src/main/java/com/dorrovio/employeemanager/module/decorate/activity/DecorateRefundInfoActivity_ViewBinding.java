/*
 * Connects DecorateRefundInfoActivity to its layout with ButterKnife: the constructor looks up
 * each bound view by id, assigns it to the activity's field and attaches click listeners that all
 * forward to onViewClicked. The clicked views are kept so that unbind can detach their listeners
 * and clear the activity's fields. unbind works once; a second call throws.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class DecorateRefundInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; null marks the bindings as already released.
   */
  private DecorateRefundInfoActivity target;

  /**
   * Click targets kept only so that unbind can remove their listeners.
   */
  private View shareBtnView;
  private View leftView;
  private View deductionLayoutView;
  private View bankcardLayoutView;
  private View addRefundBtnView;
  private View propertyMoneyLayoutView;
  @UiThread
  public DecorateRefundInfoActivity_ViewBinding(final DecorateRefundInfoActivity activity, View view) {
    this.target = activity;
    View clickView;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.roomNameText = Utils.findRequiredViewAsType(view, R.id.room_name_text, "field 'roomNameText'", TextView.class);
    activity.owerNameText = Utils.findRequiredViewAsType(view, R.id.ower_name_text, "field 'owerNameText'", TextView.class);
    activity.timeText = Utils.findRequiredViewAsType(view, R.id.time_text, "field 'timeText'", TextView.class);
    activity.moneyText = Utils.findRequiredViewAsType(view, R.id.money_text, "field 'moneyText'", TextView.class);
    activity.deductionImg = Utils.findRequiredViewAsType(view, R.id.deduction_img, "field 'deductionImg'", ImageView.class);
    activity.bankcardImg = Utils.findRequiredViewAsType(view, R.id.bankcard_img, "field 'bankcardImg'", ImageView.class);
    activity.bankAccountNameEd = Utils.findRequiredViewAsType(view, R.id.bank_account_name, "field 'bankAccountNameEd'", EditText.class);
    activity.bankAddressEd = Utils.findRequiredViewAsType(view, R.id.bank_address_ed, "field 'bankAddressEd'", EditText.class);
    activity.bankNumEd = Utils.findRequiredViewAsType(view, R.id.bank_num_ed, "field 'bankNumEd'", EditText.class);
    activity.bankcardInfoLayout = Utils.findRequiredViewAsType(view, R.id.bankcard_info_layout, "field 'bankcardInfoLayout'", LinearLayout.class);
    activity.propertyMoneyEd = Utils.findRequiredViewAsType(view, R.id.property_money_ed, "field 'propertyMoneyEd'", EditText.class);
    activity.refundMoneyText = Utils.findRequiredViewAsType(view, R.id.refund_money_text, "field 'refundMoneyText'", TextView.class);
    // shareBtn is both a field and a click target, so it is found once, cast for the field and
    // then given a listener.
    clickView = Utils.findRequiredView(view, R.id.share_btn, "field 'shareBtn' and method 'onViewClicked'");
    activity.shareBtn = Utils.castView(clickView, R.id.share_btn, "field 'shareBtn'", TextView.class);
    shareBtnView = clickView;
    // DebouncingOnClickListener ignores further clicks until a re-enable, posted after the
    // previous click, has run on the main thread, so a quick double tap reaches onViewClicked
    // once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // tv_left and the layouts below have no field; only their listener is bound and the view kept.
    clickView = Utils.findRequiredView(view, R.id.tv_left, "method 'onViewClicked'");
    leftView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.deduction_layout, "method 'onViewClicked'");
    deductionLayoutView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.bankcard_layout, "method 'onViewClicked'");
    bankcardLayoutView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.add_refrom_btn, "method 'onViewClicked'");
    addRefundBtnView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.property_money_layout, "method 'onViewClicked'");
    propertyMoneyLayoutView = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorateRefundInfoActivity target = this.target;
    // Stops a second unbind, since the fields and listeners are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the view fields so the activity no longer holds its views after unbinding.
    target.tvTitle = null;
    target.roomNameText = null;
    target.owerNameText = null;
    target.timeText = null;
    target.moneyText = null;
    target.deductionImg = null;
    target.bankcardImg = null;
    target.bankAccountNameEd = null;
    target.bankAddressEd = null;
    target.bankNumEd = null;
    target.bankcardInfoLayout = null;
    target.propertyMoneyEd = null;
    target.refundMoneyText = null;
    target.shareBtn = null;

    // Removes each listener so the views no longer reference the activity.
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    deductionLayoutView.setOnClickListener(null);
    deductionLayoutView = null;
    bankcardLayoutView.setOnClickListener(null);
    bankcardLayoutView = null;
    addRefundBtnView.setOnClickListener(null);
    addRefundBtnView = null;
    propertyMoneyLayoutView.setOnClickListener(null);
    propertyMoneyLayoutView = null;
  }
}
