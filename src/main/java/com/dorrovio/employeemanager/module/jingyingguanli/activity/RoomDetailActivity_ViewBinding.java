/*
 * Connects RoomDetailActivity to its layout. The constructor finds each annotated view in the
 * source view and assigns it to the activity's field. It also gives the five clickable containers
 * debounced listeners that forward to the activity's onClick. unbind reverses this by clearing the
 * activity's fields and removing those listeners, and it may run only once per instance.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class RoomDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private RoomDetailActivity target;

  /**
   * The clickable views are also kept here so that unbind can remove their listeners after the
   * activity's fields are set to null.
   */
  private View llEditRoomView;

  private View rlRoomZhuhurenyuanView;

  private View rlRoomCheliangxinxiView;

  private View rlRoomZhangdanxinxiView;

  private View rlRoomTousubaoxiuView;

  /**
   * Must run on the main thread. A required lookup throws, naming the field, if its id is missing
   * from source or the view has a different type.
   */
  @UiThread
  public RoomDetailActivity_ViewBinding(final RoomDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    target.tvRoomStatus = Utils.findRequiredViewAsType(source, R.id.tv_room_status, "field 'tvRoomStatus'", TextView.class);
    // For clickable views the lookup and the cast are done separately, so the same View can be
    // stored for unbind and given a listener; the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_edit_room, "field 'llEditRoom' and method 'onClick'");
    target.llEditRoom = Utils.castView(view, R.id.ll_edit_room, "field 'llEditRoom'", LinearLayout.class);
    llEditRoomView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap does not start the same child screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, so onClick can tell the five sources apart
        // by their id.
        target.onClick(v);
      }
    });
    target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tvRoomNumber'", TextView.class);
    target.tvRoomJianzhumianji = Utils.findRequiredViewAsType(source, R.id.tv_room_jianzhumianji, "field 'tvRoomJianzhumianji'", TextView.class);
    target.tvRoomJifeimianji = Utils.findRequiredViewAsType(source, R.id.tv_room_jifeimianji, "field 'tvRoomJifeimianji'", TextView.class);
    target.tvRoomJiaofushijian = Utils.findRequiredViewAsType(source, R.id.tv_room_jiaofushijian, "field 'tvRoomJiaofushijian'", TextView.class);
    target.tvRoomRuzhushijian = Utils.findRequiredViewAsType(source, R.id.tv_room_ruzhushijian, "field 'tvRoomRuzhushijian'", TextView.class);
    target.tvRoomBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_room_beizhu, "field 'tvRoomBeizhu'", TextView.class);
    target.tvRoomZhuhurenyuan = Utils.findRequiredViewAsType(source, R.id.tv_room_zhuhurenyuan, "field 'tvRoomZhuhurenyuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_room_zhuhurenyuan, "field 'rlRoomZhuhurenyuan' and method 'onClick'");
    target.rlRoomZhuhurenyuan = Utils.castView(view, R.id.rl_room_zhuhurenyuan, "field 'rlRoomZhuhurenyuan'", RelativeLayout.class);
    rlRoomZhuhurenyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRoomCheliangxinxi = Utils.findRequiredViewAsType(source, R.id.tv_room_cheliangxinxi, "field 'tvRoomCheliangxinxi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_room_cheliangxinxi, "field 'rlRoomCheliangxinxi' and method 'onClick'");
    target.rlRoomCheliangxinxi = Utils.castView(view, R.id.rl_room_cheliangxinxi, "field 'rlRoomCheliangxinxi'", RelativeLayout.class);
    rlRoomCheliangxinxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRoomZhangdanxinxi = Utils.findRequiredViewAsType(source, R.id.tv_room_zhangdanxinxi, "field 'tvRoomZhangdanxinxi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_room_zhangdanxinxi, "field 'rlRoomZhangdanxinxi' and method 'onClick'");
    target.rlRoomZhangdanxinxi = Utils.castView(view, R.id.rl_room_zhangdanxinxi, "field 'rlRoomZhangdanxinxi'", RelativeLayout.class);
    rlRoomZhangdanxinxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRoomTousubaoxiu = Utils.findRequiredViewAsType(source, R.id.tv_room_tousubaoxiu, "field 'tvRoomTousubaoxiu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_room_tousubaoxiu, "field 'rlRoomTousubaoxiu' and method 'onClick'");
    target.rlRoomTousubaoxiu = Utils.castView(view, R.id.rl_room_tousubaoxiu, "field 'rlRoomTousubaoxiu'", RelativeLayout.class);
    rlRoomTousubaoxiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvYzUsername = Utils.findRequiredViewAsType(source, R.id.tv_yz_username, "field 'tvYzUsername'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomDetailActivity target = this.target;
    // Blocks a second unbind, which would otherwise call methods on view fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, so any later use of them in the
    // activity throws NullPointerException.
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvRoomName = null;
    target.tvRoomStatus = null;
    target.llEditRoom = null;
    target.tvRoomNumber = null;
    target.tvRoomJianzhumianji = null;
    target.tvRoomJifeimianji = null;
    target.tvRoomJiaofushijian = null;
    target.tvRoomRuzhushijian = null;
    target.tvRoomBeizhu = null;
    target.tvRoomZhuhurenyuan = null;
    target.rlRoomZhuhurenyuan = null;
    target.tvRoomCheliangxinxi = null;
    target.rlRoomCheliangxinxi = null;
    target.tvRoomZhangdanxinxi = null;
    target.rlRoomZhangdanxinxi = null;
    target.tvRoomTousubaoxiu = null;
    target.rlRoomTousubaoxiu = null;
    target.tvYzUsername = null;

    // Removing each listener drops the reference the view holds to the anonymous listener, which
    // in turn refers to the activity.
    llEditRoomView.setOnClickListener(null);
    llEditRoomView = null;
    rlRoomZhuhurenyuanView.setOnClickListener(null);
    rlRoomZhuhurenyuanView = null;
    rlRoomCheliangxinxiView.setOnClickListener(null);
    rlRoomCheliangxinxiView = null;
    rlRoomZhangdanxinxiView.setOnClickListener(null);
    rlRoomZhangdanxinxiView = null;
    rlRoomTousubaoxiuView.setOnClickListener(null);
    rlRoomTousubaoxiuView = null;
  }
}
