/*
 * Wires QiangDanOrderDetailActivity's view fields and click handler through ButterKnife. The
 * constructor looks up each id in source, casts the view and assigns it to the matching field of
 * the target. Four views get click listeners that all forward to target.onViewClicked, which
 * switches on the view id. The clicked views are kept in private fields so that unbind can remove
 * their listeners and drop every reference, and unbind may run only once.
 */
package com.dorrovio.employeemanager.module.qiangdan.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.widget.PwdEditText;
import com.dorrovio.employeemanager.newVersion.view.PlayQiangDanVoiceView;

public class QiangDanOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where setting it to null marks the bindings as cleared.
   */
  private QiangDanOrderDetailActivity target;

  /**
   * Kept only so unbind can detach the listeners; for tv_left and finsh_btn these are the only
   * references, since the activity has no field for them.
   */
  private View tvRightView;
  private View grabBtnView;
  private View tvLeftView;
  private View finshBtnView;

  @UiThread
  public QiangDanOrderDetailActivity_ViewBinding(QiangDanOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted description names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.codeInputEdit = Utils.findRequiredViewAsType(source, R.id.code_input_edit, "field 'codeInputEdit'", PwdEditText.class);
    target.waitFinshLayout = Utils.findRequiredViewAsType(source, R.id.wait_finsh_layout, "field 'waitFinshLayout'", LinearLayout.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.finshLayout = Utils.findRequiredViewAsType(source, R.id.finsh_layout, "field 'finshLayout'", LinearLayout.class);
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", TextView.class);
    target.orderNumText = Utils.findRequiredViewAsType(source, R.id.order_num_text, "field 'orderNumText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.weightText = Utils.findRequiredViewAsType(source, R.id.weight_text, "field 'weightText'", TextView.class);
    target.describeText = Utils.findRequiredViewAsType(source, R.id.describe_text, "field 'describeText'", TextView.class);
    target.voicePlay = Utils.findRequiredViewAsType(source, R.id.voice_play, "field 'voicePlay'", PlayQiangDanVoiceView.class);
    // tv_right is both a field and a click target, so it is looked up once as a plain View, cast
    // for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.grab_btn, "field 'grabBtn' and method 'onViewClicked'");
    target.grabBtn = Utils.castView(view, R.id.grab_btn, "field 'grabBtn'", TextView.class);
    grabBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_left and finsh_btn are bound only for clicks, and the description string mentions only
    // the method.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.finsh_btn, "method 'onViewClicked'");
    finshBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QiangDanOrderDetailActivity target = this.target;
    // A second unbind throws here instead of repeating the cleanup on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, which is why onStop and onDestroy check
    // voicePlay before using it.
    target.tvTitle = null;
    target.codeInputEdit = null;
    target.waitFinshLayout = null;
    target.statusText = null;
    target.finshLayout = null;
    target.moneyText = null;
    target.orderNumText = null;
    target.addressText = null;
    target.weightText = null;
    target.describeText = null;
    target.voicePlay = null;
    target.tvRight = null;
    target.rootView = null;
    target.grabBtn = null;

    // Removing the listeners stops the views from keeping callbacks that point back to the target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    grabBtnView.setOnClickListener(null);
    grabBtnView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    finshBtnView.setOnClickListener(null);
    finshBtnView = null;
  }
}
