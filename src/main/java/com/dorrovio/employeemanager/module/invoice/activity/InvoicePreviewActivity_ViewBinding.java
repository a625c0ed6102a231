/*
 * Binds the preview screen's views for ButterKnife. The constructor fills the activity's title and
 * file view fields and attaches debouncing click listeners on the back, share and download views.
 * Each of those listeners routes to onViewClicked. unbind undoes all of this and throws if it is
 * called a second time.
 */
package com.dorrovio.employeemanager.module.invoice.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.x5fileview.SuperFileView2;

public class InvoicePreviewActivity_ViewBinding implements Unbinder {
  private InvoicePreviewActivity target;
  private View tvLeftView;
  private View shareBtnView;
  private View downBtnView;

  @UiThread
  public InvoicePreviewActivity_ViewBinding(InvoicePreviewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or has another type. The
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mSuperFileView = Utils.findRequiredViewAsType(source, R.id.mSuperFileView, "field 'mSuperFileView'", SuperFileView2.class);
    tvLeftView = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    shareBtnView = Utils.findRequiredView(source, R.id.share_btn, "method 'onViewClicked'");
    shareBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    downBtnView = Utils.findRequiredView(source, R.id.down_btn, "method 'onViewClicked'");
    downBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicePreviewActivity target = this.target;
    // target is cleared right after this check, so a second unbind fails here instead of touching
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mSuperFileView = null;

    // Removing the listeners drops their references to target, along with the activity fields
    // cleared above.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
    downBtnView.setOnClickListener(null);
    downBtnView = null;
  }
}
