/*
 * Fills the five view fields of a search result row holder by looking each one up by id under the
 * row's root view. Each lookup throws, naming the field, if the id is absent or the view has the
 * wrong type. unbind clears the holder reference and then all five fields, and a second call
 * throws IllegalStateException because the reference is already null.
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

public class SearchInvoiceAssetAdapter$PicHeadHolder_ViewBinding implements Unbinder {
  private SearchInvoiceAssetAdapter.PicHeadHolder holder;

  @UiThread
  public SearchInvoiceAssetAdapter$PicHeadHolder_ViewBinding(SearchInvoiceAssetAdapter.PicHeadHolder holder, View source) {
    this.holder = holder;

    holder.assetNameText = Utils.findRequiredViewAsType(source, R.id.asset_name_text, "field 'assetNameText'", TextView.class);
    holder.assetNumText = Utils.findRequiredViewAsType(source, R.id.asset_num_text, "field 'assetNumText'", TextView.class);
    holder.invoiceTitleText = Utils.findRequiredViewAsType(source, R.id.invoice_title_text, "field 'invoiceTitleText'", TextView.class);
    // The title is held as its whole container layout, so the adapter can hide the label together
    // with its text.
    holder.invoiceTitlell = Utils.findRequiredViewAsType(source, R.id.invoice_title_ll, "field 'invoiceTitlell'", LinearLayout.class);
    holder.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is cleared before the views, which is how a second unbind is detected.
    SearchInvoiceAssetAdapter.PicHeadHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.assetNameText = null;
    holder.assetNumText = null;
    holder.invoiceTitleText = null;
    holder.invoiceTitlell = null;
    holder.rootLayout = null;
  }
}
