/*
 * Connects SplashActivity_new to its layout: the constructor looks up six views by ID into the
 * activity's fields and attaches debounced click listeners to three buttons, and unbind undoes
 * both. All three buttons call the same onViewClicked(View) with the clicked view, so the activity
 * tells them apart only by the view it receives. The constructor must run on the UI thread once
 * the layout exists, and unbind may run only once.
 */
package com.dorrovio.employeemanager.module.welcome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class SplashActivity_new_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private SplashActivity_new target;

  /**
   * The three button views are kept only so unbind can detach their listeners; the activity has no
   * fields for them.
   */
  private View testUrlBtnView;

  private View onlineBtnView;

  private View custemBtnView;

  @UiThread
  public SplashActivity_new_ViewBinding(final SplashActivity_new target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the ID is absent from source or the
    // view has another type, so a layout change fails here rather than later as a null field.
    target.appSplash = Utils.findRequiredViewAsType(source, R.id.app_splash, "field 'appSplash'", ImageView.class);
    target.ivLauncher = Utils.findRequiredViewAsType(source, R.id.iv_launcher, "field 'ivLauncher'", ImageView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
    target.custemApiEd = Utils.findRequiredViewAsType(source, R.id.custemApiEd, "field 'custemApiEd'", EditText.class);
    target.selectUrlLayout = Utils.findRequiredViewAsType(source, R.id.selectUrlLayout, "field 'selectUrlLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.testUrlBtn, "method 'onViewClicked'");
    testUrlBtnView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.onlineBtn, "method 'onViewClicked'");
    onlineBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.custemBtn, "method 'onViewClicked'");
    custemBtnView = view;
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
    SplashActivity_new target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    target.appSplash = null;
    target.ivLauncher = null;
    target.tvAppVersion = null;
    target.tvDaojishi = null;
    target.custemApiEd = null;
    target.selectUrlLayout = null;

    // Each listener captures target, so detaching it stops the view from keeping the activity
    // reachable through this binding.
    testUrlBtnView.setOnClickListener(null);
    testUrlBtnView = null;
    onlineBtnView.setOnClickListener(null);
    onlineBtnView = null;
    custemBtnView.setOnClickListener(null);
    custemBtnView = null;
  }
}
