/*
 * Assigns the nine view fields of RoomPersonAdapter.PicHeadHolder from an inflated person row,
 * looking each up by resource id, and nulls them all in unbind. Eight of the lookups also check
 * the view's class; vDivider is taken as a plain View. The target reference is held only until
 * unbind, which may run just once.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class RoomPersonAdapter$PicHeadHolder_ViewBinding implements Unbinder {
  private RoomPersonAdapter.PicHeadHolder target;

  @UiThread
  public RoomPersonAdapter$PicHeadHolder_ViewBinding(RoomPersonAdapter.PicHeadHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent under source or the view's class does not match. The quoted text
    // names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivXingbie = Utils.findRequiredViewAsType(source, R.id.iv_xingbie, "field 'ivXingbie'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.tvNianling = Utils.findRequiredViewAsType(source, R.id.tv_nianling, "field 'tvNianling'", TextView.class);
    target.tvShoujihao = Utils.findRequiredViewAsType(source, R.id.tv_shoujihao, "field 'tvShoujihao'", TextView.class);
    target.tvShenfenzhenghao = Utils.findRequiredViewAsType(source, R.id.tv_shenfenzhenghao, "field 'tvShenfenzhenghao'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    // No class check is needed, because the field is declared as View.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomPersonAdapter.PicHeadHolder target = this.target;
    // A repeated unbind throws here instead of nulling fields on a holder it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the holder with no references to the row's views.
    target.ivAvatar = null;
    target.ivXingbie = null;
    target.tvName = null;
    target.tvUserType = null;
    target.tvNianling = null;
    target.tvShoujihao = null;
    target.tvShenfenzhenghao = null;
    target.ivPhone = null;
    target.vDivider = null;
  }
}
