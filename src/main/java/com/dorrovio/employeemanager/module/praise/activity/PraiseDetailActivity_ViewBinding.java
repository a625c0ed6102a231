/*
 * Connects the detail screen's fields to views under a given root and routes clicks on the two
 * switch images and the submit button to onViewClicked. The constructor looks up each id, casts it
 * to the field's type, and keeps the three clickable views so unbind can detach their listeners.
 * unbind clears every bound field and those listeners once; after that the binding refuses a
 * second call.
 */
package com.dorrovio.employeemanager.module.praise.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class PraiseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private PraiseDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View receptionSwitchView;
  private View dumpSwitchView;
  private View submitView;

  @UiThread
  public PraiseDetailActivity_ViewBinding(PraiseDetailActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field when the layout lacks that id, so
    // the layout and the fields must stay in step.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.roomInfoText = Utils.findRequiredViewAsType(source, R.id.room_info_text, "field 'roomInfoText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    // One lookup serves both the field and the click handler: the view is cast to ImageView for
    // the field and also gets the listener.
    View view = Utils.findRequiredView(source, R.id.reception_switch_img, "field 'receptionSwitchImg' and method 'onViewClicked'");
    target.receptionSwitchImg = Utils.castView(view, R.id.reception_switch_img, "field 'receptionSwitchImg'", ImageView.class);
    receptionSwitchView = view;
    // Butter Knife's debouncing listener lets only the first of several near-simultaneous clicks
    // through to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dump_switch_img, "field 'dumpSwitchImg' and method 'onViewClicked'");
    target.dumpSwitchImg = Utils.castView(view, R.id.dump_switch_img, "field 'dumpSwitchImg'", ImageView.class);
    dumpSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.replyEdit = Utils.findRequiredViewAsType(source, R.id.reply_edit, "field 'replyEdit'", EditText.class);
    target.replyEditLayout = Utils.findRequiredViewAsType(source, R.id.reply_edit_layout, "field 'replyEditLayout'", LinearLayout.class);
    target.replyText = Utils.findRequiredViewAsType(source, R.id.reply_text, "field 'replyText'", TextView.class);
    target.replyTextLayout = Utils.findRequiredViewAsType(source, R.id.reply_text_layout, "field 'replyTextLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.receptionLayout = Utils.findRequiredViewAsType(source, R.id.reception_layout, "field 'receptionLayout'", LinearLayout.class);
    // The divider lines are bound as plain View, so no cast is made.
    target.receptionLineView = Utils.findRequiredView(source, R.id.reception_line_view, "field 'receptionLineView'");
    target.dumpLayout = Utils.findRequiredViewAsType(source, R.id.dump_layout, "field 'dumpLayout'", LinearLayout.class);
    target.dumpLineView = Utils.findRequiredView(source, R.id.dump_line_view, "field 'dumpLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PraiseDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.roomInfoText = null;
    target.contentText = null;
    target.timeText = null;
    target.receptionSwitchImg = null;
    target.dumpSwitchImg = null;
    target.replyEdit = null;
    target.replyEditLayout = null;
    target.replyText = null;
    target.replyTextLayout = null;
    target.submitBtn = null;
    target.btnLayout = null;
    target.recycler = null;
    target.receptionLayout = null;
    target.receptionLineView = null;
    target.dumpLayout = null;
    target.dumpLineView = null;

    // Listeners are removed through the stored views rather than the nulled fields, so none of
    // them keeps calling into the released activity.
    receptionSwitchView.setOnClickListener(null);
    receptionSwitchView = null;
    dumpSwitchView.setOnClickListener(null);
    dumpSwitchView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
