/*
 * Connects RoomFeeChoosePayWayActivity's annotated fields to the views in a given root by id, and
 * routes clicks on the commit button to the activity's onClick through a debouncing listener. The
 * constructor expects the layout to be inflated already, and unbind reverses every assignment and
 * removes the click listener. A second unbind throws because target is cleared on the first.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class RoomFeeChoosePayWayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private RoomFeeChoosePayWayActivity target;

  /**
   * Held only so unbind can detach the click listener from the same view.
   */
  private View commitView;

  @UiThread
  public RoomFeeChoosePayWayActivity_ViewBinding(final RoomFeeChoosePayWayActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view is of the wrong type, so a layout change that drops an id surfaces here.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The commit view is looked up once as a plain View, so the same instance is cast into
    // btnCommit and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    commitView = view;
    // Suppresses rapid repeat taps, so one press of the commit button reaches onClick once instead
    // of firing duplicate order requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.assetNameText = Utils.findRequiredViewAsType(source, R.id.asset_name_text, "field 'assetNameText'", TextView.class);
    target.huzhuText = Utils.findRequiredViewAsType(source, R.id.huzhu_text, "field 'huzhuText'", TextView.class);
    target.huzhuLayout = Utils.findRequiredViewAsType(source, R.id.huzhu_layout, "field 'huzhuLayout'", LinearLayout.class);
    target.taitouleixingLayout = Utils.findRequiredViewAsType(source, R.id.taitouleixing_layout, "field 'taitouleixingLayout'", LinearLayout.class);
    target.taitouleixingText = Utils.findRequiredViewAsType(source, R.id.taitouleixing_text, "field 'taitouleixingText'", TextView.class);
    target.taitoumingchengText = Utils.findRequiredViewAsType(source, R.id.taitoumingcheng_text, "field 'taitoumingchengText'", TextView.class);
    target.taitoumingchengLayout = Utils.findRequiredViewAsType(source, R.id.taitoumingcheng_layout, "field 'taitoumingchengLayout'", LinearLayout.class);
    target.gongsishuihaoText = Utils.findRequiredViewAsType(source, R.id.gongsishuihao_text, "field 'gongsishuihaoText'", TextView.class);
    target.gongsishuihaoLayout = Utils.findRequiredViewAsType(source, R.id.gongsishuihao_layout, "field 'gongsishuihaoLayout'", LinearLayout.class);
    target.zhucedizhiText = Utils.findRequiredViewAsType(source, R.id.zhucedizhi_text, "field 'zhucedizhiText'", TextView.class);
    target.zhucedizhiLayout = Utils.findRequiredViewAsType(source, R.id.zhucedizhi_layout, "field 'zhucedizhiLayout'", LinearLayout.class);
    target.zhucedianhuaText = Utils.findRequiredViewAsType(source, R.id.zhucedianhua_text, "field 'zhucedianhuaText'", TextView.class);
    target.zhucedianhuaLayout = Utils.findRequiredViewAsType(source, R.id.zhucedianhua_layout, "field 'zhucedianhuaLayout'", LinearLayout.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.zhuceyouxiangText = Utils.findRequiredViewAsType(source, R.id.zhuceyouxiang_text, "field 'zhuceyouxiangText'", TextView.class);
    target.zhuceyouxiangLayout = Utils.findRequiredViewAsType(source, R.id.zhuceyouxiang_layout, "field 'zhuceyouxiangLayout'", LinearLayout.class);
    target.invoiceLayout = Utils.findRequiredViewAsType(source, R.id.invoice_layout, "field 'invoiceLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomFeeChoosePayWayActivity target = this.target;
    // Guards against a double unbind; target is cleared before the fields so a repeated call fails
    // at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views after unbinding.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvMoney = null;
    target.btnCommit = null;
    target.recycler = null;
    target.assetNameText = null;
    target.huzhuText = null;
    target.huzhuLayout = null;
    target.taitouleixingLayout = null;
    target.taitouleixingText = null;
    target.taitoumingchengText = null;
    target.taitoumingchengLayout = null;
    target.gongsishuihaoText = null;
    target.gongsishuihaoLayout = null;
    target.zhucedizhiText = null;
    target.zhucedizhiLayout = null;
    target.zhucedianhuaText = null;
    target.zhucedianhuaLayout = null;
    target.tvMoney2 = null;
    target.zhuceyouxiangText = null;
    target.zhuceyouxiangLayout = null;
    target.invoiceLayout = null;

    // Detaches the listener so the view no longer refers back to the activity.
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
