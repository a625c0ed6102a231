/*
 * Connects the ten view fields of a RoomSearchAdapter.PicHeadHolder to the child views of a row,
 * and later disconnects them. The constructor looks up each id under the source view with
 * Utils.findRequiredViewAsType. That call fails if the view is absent or has the wrong class, and
 * its message names the field that could not be bound. unbind sets every field and the stored
 * holder reference to null. It may run only once per binding object.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class RoomSearchAdapter$PicHeadHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled. Setting it to null in unbind is how a second unbind call is
   * detected.
   */
  private RoomSearchAdapter.PicHeadHolder target;

  @UiThread
  public RoomSearchAdapter$PicHeadHolder_ViewBinding(RoomSearchAdapter.PicHeadHolder target,
      View source) {
    this.target = target;

    target.ivType = Utils.findRequiredViewAsType(source, R.id.type_icon, "field 'ivType'", ImageView.class);
    target.tvFangwudizhi = Utils.findRequiredViewAsType(source, R.id.tv_fangwudizhi, "field 'tvFangwudizhi'", TextView.class);
    target.tvFangwubianhao = Utils.findRequiredViewAsType(source, R.id.tv_fangwubianhao, "field 'tvFangwubianhao'", TextView.class);
    target.tvYezhuxingming = Utils.findRequiredViewAsType(source, R.id.tv_yezhuxingming, "field 'tvYezhuxingming'", TextView.class);
    target.tvShoujihao = Utils.findRequiredViewAsType(source, R.id.tv_shoujihao, "field 'tvShoujihao'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", ImageView.class);
    target.payMoneyText = Utils.findRequiredViewAsType(source, R.id.pay_money_text, "field 'payMoneyText'", TextView.class);
    target.jianmianText = Utils.findRequiredViewAsType(source, R.id.jianmian_text, "field 'jianmianText'", TextView.class);
    target.jianmianLayout = Utils.findRequiredViewAsType(source, R.id.jianmian_layout, "field 'jianmianLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomSearchAdapter.PicHeadHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvFangwudizhi = null;
    target.tvFangwubianhao = null;
    target.tvYezhuxingming = null;
    target.tvShoujihao = null;
    target.llItem = null;
    target.cbCheck = null;
    target.payMoneyText = null;
    target.jianmianText = null;
    target.jianmianLayout = null;
  }
}
