/*
 * Connects the layout's views to the fields and click handler of DecorateAcceptDetailActivity, and
 * undoes that on unbind. The constructor looks up each view by id in source, failing if one is
 * missing or of another type. It hooks left_btn, right_btn and tv_left to onViewClicked through
 * debouncing listeners. unbind clears every field it set and detaches those three listeners.
 */
package com.dorrovio.employeemanager.module.decorate.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class DecorateAcceptDetailActivity_ViewBinding implements Unbinder {
  private DecorateAcceptDetailActivity target;

  /**
   * Views that received click listeners, kept so unbind can remove them.
   */
  private View leftBtnView;
  private View rightBtnView;
  private View tvLeftView;

  /**
   * Both field binding and click hookup happen here; the layout must contain every id, because the
   * required lookups throw otherwise.
   */
  @UiThread
  public DecorateAcceptDetailActivity_ViewBinding(DecorateAcceptDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", TwinklingRefreshLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
    View view;
    // left_btn is looked up once and serves both as the leftBtn field and as a click source, which
    // is why the message names both.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", TextView.class);
    leftBtnView = view;
    // The debouncing listener drops taps arriving in quick succession after the first, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.roomNameText = Utils.findRequiredViewAsType(source, R.id.room_name_text, "field 'roomNameText'", TextView.class);
    target.decorateApplyTimeText = Utils.findRequiredViewAsType(source, R.id.decorate_apply_time_text, "field 'decorateApplyTimeText'", TextView.class);
    target.acceptApplyTimeText = Utils.findRequiredViewAsType(source, R.id.accept_apply_time_text, "field 'acceptApplyTimeText'", TextView.class);
    target.decorateTypeText = Utils.findRequiredViewAsType(source, R.id.decorate_type_text, "field 'decorateTypeText'", TextView.class);
    target.roomTypeText = Utils.findRequiredViewAsType(source, R.id.room_type_text, "field 'roomTypeText'", TextView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
    target.userPhoneText = Utils.findRequiredViewAsType(source, R.id.user_phone_text, "field 'userPhoneText'", TextView.class);
    target.acceptNameText = Utils.findRequiredViewAsType(source, R.id.accept_name_text, "field 'acceptNameText'", TextView.class);
    target.summaryLayout = Utils.findRequiredViewAsType(source, R.id.summary_layout, "field 'summaryLayout'", LinearLayout.class);
    target.summaryEd = Utils.findRequiredViewAsType(source, R.id.summary_edit, "field 'summaryEd'", EditText.class);
    // tv_left has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DecorateAcceptDetailActivity target = this.target;
    // target is nulled before anything else, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled fields let the activity's callbacks detect a torn-down screen, as loadAcceptDetail
    // and showDetail do by checking refresh.
    target.tvTitle = null;
    target.recyclerView = null;
    target.refresh = null;
    target.btnLayout = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.roomNameText = null;
    target.decorateApplyTimeText = null;
    target.acceptApplyTimeText = null;
    target.decorateTypeText = null;
    target.roomTypeText = null;
    target.userNameText = null;
    target.userPhoneText = null;
    target.acceptNameText = null;
    target.summaryLayout = null;
    target.summaryEd = null;

    // Removing the listeners drops the views' references back to this binding and, through it, to
    // the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
