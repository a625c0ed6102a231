/*
 * Binds the invoice title screen's views into the fields of an InvoiceTitleActivity and sends
 * clicks on four views to its onViewClicked(View), which can tell them apart by the view it
 * receives. The constructor looks up each view in source, checks its type where a typed field
 * needs one, and keeps the four clickable views. unbind reverses this. It nulls every bound field
 * and detaches the four listeners. It can run only once after construction; a second call throws
 * IllegalStateException.
 */
package com.dorrovio.employeemanager.module.invoice.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class InvoiceTitleActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null here marks the bindings as already cleared.
   */
  private InvoiceTitleActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the next three fields do the same
   * for their views.
   */
  private View titleTypePerChkView;

  private View titleTypeUnitChkView;

  private View tvLeftView;

  private View saveButtonView;

  @UiThread
  public InvoiceTitleActivity_ViewBinding(final InvoiceTitleActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception that quotes the field description if the id is missing from source
    // or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.assetNumText = Utils.findRequiredViewAsType(source, R.id.asset_num_text, "field 'assetNumText'", TextView.class);
    // The description names both the field and the method, so a failure shows which binding lacked
    // its view.
    view = Utils.findRequiredView(source, R.id.title_type_per_chk, "field 'titleTypePerChk' and method 'onViewClicked'");
    // The view is already found, so castView only checks that it is a CheckedTextView before
    // storing it.
    target.titleTypePerChk = Utils.castView(view, R.id.title_type_per_chk, "field 'titleTypePerChk'", CheckedTextView.class);
    titleTypePerChkView = view;
    // The debouncing listener drops a click that follows one it has just handled, so a fast double
    // tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One handler serves all four clickable views, so the activity must branch on the id of v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_type_unit_chk, "field 'titleTypeUnitChk' and method 'onViewClicked'");
    target.titleTypeUnitChk = Utils.castView(view, R.id.title_type_unit_chk, "field 'titleTypeUnitChk'", CheckedTextView.class);
    titleTypeUnitChkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ratepayerNameEdit = Utils.findRequiredViewAsType(source, R.id.ratepayer_name_edit, "field 'ratepayerNameEdit'", EditText.class);
    // The underline views are stored as plain View, so no type check applies to them.
    target.ratepayerNameLine = Utils.findRequiredView(source, R.id.ratepayer_name_line, "field 'ratepayerNameLine'");
    target.ratepayerNumEdit = Utils.findRequiredViewAsType(source, R.id.ratepayer_num_edit, "field 'ratepayerNumEdit'", EditText.class);
    target.ratepayerNumLine = Utils.findRequiredView(source, R.id.ratepayer_num_line, "field 'ratepayerNumLine'");
    target.companyAddressEdit = Utils.findRequiredViewAsType(source, R.id.company_address_edit, "field 'companyAddressEdit'", EditText.class);
    target.companyAddressLine = Utils.findRequiredView(source, R.id.company_address_line, "field 'companyAddressLine'");
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
    target.phoneLine = Utils.findRequiredView(source, R.id.phone_line, "field 'phoneLine'");
    target.bankNameEdit = Utils.findRequiredViewAsType(source, R.id.bank_name_edit, "field 'bankNameEdit'", EditText.class);
    target.bankNameLine = Utils.findRequiredView(source, R.id.bank_name_line, "field 'bankNameLine'");
    target.bankNumEdit = Utils.findRequiredViewAsType(source, R.id.bank_num_edit, "field 'bankNumEdit'", EditText.class);
    target.bankNumLine = Utils.findRequiredView(source, R.id.bank_num_line, "field 'bankNumLine'");
    target.mailEdit = Utils.findRequiredViewAsType(source, R.id.mail_edit, "field 'mailEdit'", EditText.class);
    target.mailLine = Utils.findRequiredView(source, R.id.mail_line, "field 'mailLine'");
    // This view and the save button get no field, only a kept reference and a click listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onViewClicked'");
    saveButtonView = view;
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
    // A local copy lets the field be cleared first while the target's fields are still reachable
    // for nulling.
    InvoiceTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails at the check above instead of
    // touching released views.
    this.target = null;

    target.tvTitle = null;
    target.assetNumText = null;
    target.titleTypePerChk = null;
    target.titleTypeUnitChk = null;
    target.ratepayerNameEdit = null;
    target.ratepayerNameLine = null;
    target.ratepayerNumEdit = null;
    target.ratepayerNumLine = null;
    target.companyAddressEdit = null;
    target.companyAddressLine = null;
    target.phoneEdit = null;
    target.phoneLine = null;
    target.bankNameEdit = null;
    target.bankNameLine = null;
    target.bankNumEdit = null;
    target.bankNumLine = null;
    target.mailEdit = null;
    target.mailLine = null;

    // Removing each listener also drops the listener's hold on the activity through its captured
    // target.
    titleTypePerChkView.setOnClickListener(null);
    titleTypePerChkView = null;
    titleTypeUnitChkView.setOnClickListener(null);
    titleTypeUnitChkView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
