/*
 * Wires CarportDetailActivity's annotated fields to views in its layout and routes clicks on the
 * bill row and the edit bar to the activity's onClick. ButterKnife.bind(this) in the activity
 * builds it. The constructor assigns every view field and sets two click listeners. unbind
 * reverses this by clearing the fields and detaching both listeners, and it can run only once.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class CarportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings are already
   * cleared.
   */
  private CarportDetailActivity target;

  /**
   * Kept, together with editCartView, so that unbind can remove the click listeners set on these
   * views.
   */
  private View roomZhangdanxinxiView;

  private View editCartView;

  @UiThread
  public CarportDetailActivity_ViewBinding(final CarportDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, naming the quoted field in its message, if the layout lacks the id or the
    // view has a different type. Fields are assigned directly, which works because the activity's
    // fields are package-private and this class is in the same package.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCarPartName = Utils.findRequiredViewAsType(source, R.id.tv_carpart_name, "field 'tvCarPartName'", TextView.class);
    target.tvCarPartStatus = Utils.findRequiredViewAsType(source, R.id.tv_carpart_status, "field 'tvCarPartStatus'", TextView.class);
    target.tvCarPartNumber = Utils.findRequiredViewAsType(source, R.id.tv_carpart_number, "field 'tvCarPartNumber'", TextView.class);
    target.tvCarPartPartName = Utils.findRequiredViewAsType(source, R.id.tv_carpart_partname, "field 'tvCarPartPartName'", TextView.class);
    target.tvCarPartJianzhumianji = Utils.findRequiredViewAsType(source, R.id.tv_carpart_jianzhumianji, "field 'tvCarPartJianzhumianji'", TextView.class);
    target.tvCarPartJifeimianji = Utils.findRequiredViewAsType(source, R.id.tv_carpart_jifeimianji, "field 'tvCarPartJifeimianji'", TextView.class);
    target.tvRoomZhangdanxinxi = Utils.findRequiredViewAsType(source, R.id.tv_room_zhangdanxinxi, "field 'tvRoomZhangdanxinxi'", TextView.class);
    // Views that also get a click handler are first looked up as plain Views, so the same
    // reference can be cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.rl_room_zhangdanxinxi, "field 'rlRoomZhangdanxinxi' and method 'onClick'");
    target.rlRoomZhangdanxinxi = Utils.castView(view, R.id.rl_room_zhangdanxinxi, "field 'rlRoomZhangdanxinxi'", RelativeLayout.class);
    roomZhangdanxinxiView = view;
    // The debouncing listener ignores a second click delivered before the first has been handled,
    // so a fast double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvYzUsername = Utils.findRequiredViewAsType(source, R.id.tv_yz_username, "field 'tvYzUsername'", TextView.class);
    target.tvYzPhone = Utils.findRequiredViewAsType(source, R.id.tv_yz_phone, "field 'tvYzPhone'", TextView.class);
    target.tvTcwz = Utils.findRequiredViewAsType(source, R.id.tv_tcwz, "field 'tvTcwz'", TextView.class);
    target.tvCwgn = Utils.findRequiredViewAsType(source, R.id.tv_cwgn, "field 'tvCwgn'", TextView.class);
    target.tvCdz = Utils.findRequiredViewAsType(source, R.id.tv_cdz, "field 'tvCdz'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit_cart, "field 'llEditCart' and method 'onClick'");
    target.llEditCart = Utils.castView(view, R.id.ll_edit_cart, "field 'llEditCart'", LinearLayout.class);
    editCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarportDetailActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-null listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvCarPartName = null;
    target.tvCarPartStatus = null;
    target.tvCarPartNumber = null;
    target.tvCarPartPartName = null;
    target.tvCarPartJianzhumianji = null;
    target.tvCarPartJifeimianji = null;
    target.tvRoomZhangdanxinxi = null;
    target.rlRoomZhangdanxinxi = null;
    target.tvYzUsername = null;
    target.tvYzPhone = null;
    target.tvTcwz = null;
    target.tvCwgn = null;
    target.tvCdz = null;
    target.tvRemark = null;
    target.llEditCart = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // activity through the listener closures.
    roomZhangdanxinxiView.setOnClickListener(null);
    roomZhangdanxinxiView = null;
    editCartView.setOnClickListener(null);
    editCartView = null;
  }
}
