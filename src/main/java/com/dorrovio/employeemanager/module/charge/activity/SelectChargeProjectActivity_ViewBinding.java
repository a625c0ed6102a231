/*
 * Connects SelectChargeProjectActivity's annotated fields and its click handler to views found
 * under the given source view. The constructor looks up each required view, assigns the views that
 * have fields, and sends clicks from four views to onViewClicked, which tells them apart by view
 * id. unbind reverses all of this and may run only once per binding.
 */
package com.dorrovio.employeemanager.module.charge.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class SelectChargeProjectActivity_ViewBinding implements Unbinder {
  private SelectChargeProjectActivity target;

  private View ivRightView;
  private View nameLayoutView;
  private View downBtnView;
  private View typeLayoutView;

  @UiThread
  public SelectChargeProjectActivity_ViewBinding(final SelectChargeProjectActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.select_charge_project_name_text, "field 'nameText'", TextView.class);
    target.typeText = Utils.findRequiredViewAsType(source, R.id.select_charge_project_type_text, "field 'typeText'", TextView.class);
    // iv_right is both a field and a click target, so it is looked up once, cast for the field,
    // and kept in ivRightView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, which keeps
    // the same screen from being opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two layouts and the confirm button have no field in the activity. They are kept here
    // only so that their listeners can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.select_charge_project_name_layout, "method 'onViewClicked'");
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_charge_project_down_btn, "method 'onViewClicked'");
    downBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_charge_project_type_layout, "method 'onViewClicked'");
    typeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectChargeProjectActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.nameText = null;
    target.typeText = null;
    target.ivRight = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold, so those views no longer keep the activity alive.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    downBtnView.setOnClickListener(null);
    downBtnView = null;
    typeLayoutView.setOnClickListener(null);
    typeLayoutView = null;
  }
}
