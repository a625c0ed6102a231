/*
 * Binds the success screen's back text and title views onto the activity's fields and clears them
 * in unbind. Lookup fails if either id is missing from the layout. A second unbind throws because
 * target is already null.
 */
package com.dorrovio.employeemanager.module.meixiangcard.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class MeiXiangCardPaySuccessActivity_ViewBinding implements Unbinder {

  private MeiXiangCardPaySuccessActivity target;

  @UiThread
  public MeiXiangCardPaySuccessActivity_ViewBinding(MeiXiangCardPaySuccessActivity target,
      View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    MeiXiangCardPaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
  }
}
