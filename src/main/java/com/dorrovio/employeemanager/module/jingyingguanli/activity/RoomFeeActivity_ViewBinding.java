/*
 * Assigns RoomFeeActivity's view fields by id from a source view and routes taps on five of them
 * to the activity's onClick. ButterKnife's Utils lookups throw if a required id is missing or the
 * view has another type, so the layout must contain every bound id. The five clickable views are
 * kept so that unbind can detach their listeners after clearing the activity's fields. A second
 * unbind call throws because target is already null.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class RoomFeeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks a binding that has already been cleared.
   */
  private RoomFeeActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View tvRightView;
  private View rlWuyeView;
  private View rlShuiView;
  private View rlDianView;
  private View rlAllView;

  @UiThread
  public RoomFeeActivity_ViewBinding(RoomFeeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is looked up once, cast into the activity field,
    // remembered in its own field, then given a listener.
    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener calls the same onClick, which tells the five views apart by id.
        target.onClick(clickedView);
      }
    });
    target.tvRoomLocation = Utils.findRequiredViewAsType(source, R.id.tv_room_location, "field 'tvRoomLocation'", TextView.class);
    target.tvFeeWuye = Utils.findRequiredViewAsType(source, R.id.tv_fee_wuye, "field 'tvFeeWuye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wuye, "field 'rlWuye' and method 'onClick'");
    target.rlWuye = Utils.castView(view, R.id.rl_wuye, "field 'rlWuye'", RelativeLayout.class);
    rlWuyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvFeeShui = Utils.findRequiredViewAsType(source, R.id.tv_fee_shui, "field 'tvFeeShui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shui, "field 'rlShui' and method 'onClick'");
    target.rlShui = Utils.castView(view, R.id.rl_shui, "field 'rlShui'", RelativeLayout.class);
    rlShuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvFeeDian = Utils.findRequiredViewAsType(source, R.id.tv_fee_dian, "field 'tvFeeDian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_dian, "field 'rlDian' and method 'onClick'");
    target.rlDian = Utils.castView(view, R.id.rl_dian, "field 'rlDian'", RelativeLayout.class);
    rlDianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvFeeAll = Utils.findRequiredViewAsType(source, R.id.tv_fee_all, "field 'tvFeeAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_allbill, "field 'rlAll' and method 'onClick'");
    target.rlAll = Utils.castView(view, R.id.rl_allbill, "field 'rlAll'", RelativeLayout.class);
    rlAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is nulled right after the check, so any later call fails at the check instead of
    // clearing twice.
    RoomFeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from holding views after unbinding.
    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvRoomLocation = null;
    target.tvFeeWuye = null;
    target.rlWuye = null;
    target.tvFeeShui = null;
    target.rlShui = null;
    target.tvFeeDian = null;
    target.rlDian = null;
    target.tvFeeAll = null;
    target.rlAll = null;

    // The listeners capture target, so each one is removed before the view reference is dropped.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlWuyeView.setOnClickListener(null);
    rlWuyeView = null;
    rlShuiView.setOnClickListener(null);
    rlShuiView = null;
    rlDianView.setOnClickListener(null);
    rlDianView = null;
    rlAllView.setOnClickListener(null);
    rlAllView = null;
  }
}
