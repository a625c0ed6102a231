/*
 * Assigns ProprietorServiceActivity's ten view fields from the source hierarchy and sets no
 * listeners; the activity sets its own click handlers after binding. Each lookup is required, so a
 * layout missing any of these ids fails at bind time. unbind clears every field and can run only
 * once.
 */
package com.dorrovio.employeemanager.newVersion.reviewed.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class ProprietorServiceActivity_ViewBinding implements Unbinder {
  private ProprietorServiceActivity target;

  /**
   * Must run on the UI thread, because it reads the view hierarchy directly.
   */
  @UiThread
  public ProprietorServiceActivity_ViewBinding(ProprietorServiceActivity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both right-side views are looked up as required even though they get no listener, which is
    // why the layout must contain them.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.llFace = Utils.findRequiredViewAsType(source, R.id.ll_face, "field 'llFace'", LinearLayout.class);
    target.llFix = Utils.findRequiredViewAsType(source, R.id.ll_fix, "field 'llFix'", LinearLayout.class);
    target.houseAuth = Utils.findRequiredViewAsType(source, R.id.ll_house_auth, "field 'houseAuth'", LinearLayout.class);
    target.houseAudit = Utils.findRequiredViewAsType(source, R.id.ll_house_audit, "field 'houseAudit'", LinearLayout.class);
    target.invoiceTitle = Utils.findRequiredViewAsType(source, R.id.ll_invoice_title, "field 'invoiceTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProprietorServiceActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llCheck = null;
    target.llFace = null;
    target.llFix = null;
    target.houseAuth = null;
    target.houseAudit = null;
    target.invoiceTitle = null;
  }
}
