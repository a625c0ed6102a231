/*
 * Lists invoices in a RecyclerView, building on BaseAdapter, which supplies the data list, the
 * inflater and the click listener used here. Each row is inflated from item_invoice_list. Its
 * holder gets its views through ButterKnife, and bindItem fills them with the seller name, source
 * serial, creation time, amount with tax and invoice type name. A tap on the row's root layout
 * passes the bound item and its position to the listener, if one is set.
 */
package com.dorrovio.employeemanager.module.invoice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.InvoiceListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

public class InvoiceListAdapter extends BaseAdapter<InvoiceListBean.InvoiceListItemBean> {
    public InvoiceListAdapter(Context mContext, ArrayList<InvoiceListBean.InvoiceListItemBean> data) {
        super(mContext, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InvoiceViewHolder(inflater.inflate(R.layout.item_invoice_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only InvoiceViewHolder is ever created here, so the check just keeps other holder types
        // from being cast.
        if (holder instanceof InvoiceViewHolder) {
            bindItem((InvoiceViewHolder) holder, position);
        }
    }

    private void bindItem(InvoiceViewHolder holder, int position) {
        // The item is read once and captured by the click handler, so a tap reports the object
        // bound to this row.
        InvoiceListBean.InvoiceListItemBean item = data.get(position);
        holder.companyNameText.setText(item.getSellerName());
        holder.assetNumText.setText(item.getSourceSn());
        holder.dateText.setText(item.getCreateTime());
        holder.moneyText.setText(item.getAmountHasTax());
        holder.invoiceTypeText.setText(item.getInvoiceTypeCodeName());
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until a listener has been registered.
                if (itemClickListener != null){
                    itemClickListener.onItemClick(item, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * The fields are package-private so the binding class in this package can assign them.
     */
    public class InvoiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_name_text)
        TextView companyNameText;
        @BindView(R.id.asset_num_text)
        TextView assetNumText;
        @BindView(R.id.date_text)
        TextView dateText;
        @BindView(R.id.money_text)
        TextView moneyText;
        @BindView(R.id.invoice_type_text)
        TextView invoiceTypeText;
        @BindView(R.id.root_layout)
        LinearLayout rootLayout;

        public InvoiceViewHolder(View itemView) {
            super(itemView);
            // Assigns the @BindView fields; it must run before bindItem touches any of them.
            ButterKnife.bind(this, itemView);
        }
    }
}
