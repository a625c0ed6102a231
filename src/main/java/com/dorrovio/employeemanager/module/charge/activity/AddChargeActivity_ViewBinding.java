/*
 * Looks up the activity's views in the given root, stores them in its bound fields, and attaches
 * click listeners that forward taps on seven views to AddChargeActivity.onClick. The findRequired
 * lookups throw when an id is missing from the layout or a view has another type, naming the field
 * or method in the message. The seven clickable views are kept in fields so unbind can detach
 * their listeners. unbind then nulls every bound field and may run only once.
 */
package com.dorrovio.employeemanager.module.charge.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class AddChargeActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; set to null there, which marks this binding as
   * spent.
   */
  private AddChargeActivity target;

  private View editRoomView;

  private View subjectView;

  private View cycleView;

  private View startDateView;

  private View endDateView;

  private View rateView;

  private View commitView;

  @UiThread
  public AddChargeActivity_ViewBinding(final AddChargeActivity target, View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    // ll_edit_room is both a bound field and a click target, so it is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_edit_room, "field 'llEditRoom' and method 'onClick'");
    target.llEditRoom = Utils.castView(view, R.id.ll_edit_room, "field 'llEditRoom'", LinearLayout.class);
    editRoomView = view;
    // DebouncingOnClickListener ignores a further click until a re-enable posted to the main
    // thread runs, so a quick double tap on a row reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRoomShoufeikemu = Utils.findRequiredViewAsType(source, R.id.tv_room_shoufeikemu, "field 'tvRoomShoufeikemu'", TextView.class);
    target.tvRoomJifeizhouqi = Utils.findRequiredViewAsType(source, R.id.tv_room_jifeizhouqi, "field 'tvRoomJifeizhouqi'", TextView.class);
    target.tvRoomKaishiriqi = Utils.findRequiredViewAsType(source, R.id.tv_room_kaishiriqi, "field 'tvRoomKaishiriqi'", TextView.class);
    target.tvRoomJieshuriqi = Utils.findRequiredViewAsType(source, R.id.tv_room_jieshuriqi, "field 'tvRoomJieshuriqi'", TextView.class);
    target.tvRoomMoney = Utils.findRequiredViewAsType(source, R.id.tv_room_money, "field 'tvRoomMoney'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.numFeeEd = Utils.findRequiredViewAsType(source, R.id.num_fee_edit, "field 'numFeeEd'", EditText.class);
    // This and the four views after it are only click targets, so they are not assigned to the
    // activity, only kept here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_shoufeikemu, "method 'onClick'");
    subjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jifeizhouqi, "method 'onClick'");
    cycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kaishiriqi, "method 'onClick'");
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jieshuriqi, "method 'onClick'");
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shuilv, "method 'onClick'");
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    commitView = view;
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
    AddChargeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRoomName = null;
    target.llEditRoom = null;
    target.tvRoomShoufeikemu = null;
    target.tvRoomJifeizhouqi = null;
    target.tvRoomKaishiriqi = null;
    target.tvRoomJieshuriqi = null;
    target.tvRoomMoney = null;
    target.etNote = null;
    target.tvCount = null;
    target.tvRate = null;
    target.numFeeEd = null;

    // Detaching each listener drops its reference to the activity, which it reaches through
    // target.
    editRoomView.setOnClickListener(null);
    editRoomView = null;
    subjectView.setOnClickListener(null);
    subjectView = null;
    cycleView.setOnClickListener(null);
    cycleView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
