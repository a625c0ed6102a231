/*
 * Fills the six view fields of an invoice list row holder by looking each one up by id under the
 * row's root view. Each lookup fails at once, naming the field, if the id is missing or the view
 * has another type. unbind nulls those fields and drops the holder; calling it a second time
 * throws.
 */
package com.dorrovio.employeemanager.module.invoice.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovio.employeemanager.R;

public class InvoiceListAdapter$InvoiceViewHolder_ViewBinding implements Unbinder {
  private InvoiceListAdapter.InvoiceViewHolder holder;

  /**
   * Must run on the UI thread, and the source view has to be the inflated row that contains all
   * six ids.
   */
  @UiThread
  public InvoiceListAdapter$InvoiceViewHolder_ViewBinding(InvoiceListAdapter.InvoiceViewHolder holder, View source) {
    this.holder = holder;

    holder.companyNameText = Utils.findRequiredViewAsType(source, R.id.company_name_text, "field 'companyNameText'", TextView.class);
    holder.assetNumText = Utils.findRequiredViewAsType(source, R.id.asset_num_text, "field 'assetNumText'", TextView.class);
    holder.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    holder.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", TextView.class);
    holder.invoiceTypeText = Utils.findRequiredViewAsType(source, R.id.invoice_type_text, "field 'invoiceTypeText'", TextView.class);
    holder.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field and then clears it before the views are cleared, so a repeated unbind sees
    // null and throws IllegalStateException instead of running twice.
    InvoiceListAdapter.InvoiceViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.companyNameText = null;
    holder.assetNumText = null;
    holder.dateText = null;
    holder.moneyText = null;
    holder.invoiceTypeText = null;
    holder.rootLayout = null;
  }
}
