/*
 * Shows invoice asset search results through BaseAdapter, which provides the data list, the
 * inflater and the optional item click listener. Each row shows the source name and serial. The
 * buyer title line appears only when a title exists. A tap on the row forwards the entry at that
 * position, with the position, to the listener. Holder views are bound by ButterKnife when each
 * holder is created.
 */
package com.dorrovio.employeemanager.module.invoice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SearchInvoiceAssetBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

public class SearchInvoiceAssetAdapter extends BaseAdapter<SearchInvoiceAssetBean.SearchInvoiceAssetItemBean> {

    public SearchInvoiceAssetAdapter(Context mContext, ArrayList<SearchInvoiceAssetBean.SearchInvoiceAssetItemBean> data) {
        super(mContext, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicHeadHolder(inflater.inflate(R.layout.item_search_invoice_asset_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicHeadHolder) {
            bindItem((PicHeadHolder) holder, position);
        }
    }

    /**
     * position is captured by the click handler below, so it must be final.
     */
    private void bindItem(PicHeadHolder holder, final int position) {
        holder.assetNameText.setText(data.get(position).getSourceName());
        holder.assetNumText.setText(data.get(position).getSourceSn());

        String buyerTitle = data.get(position).getBuyerTitle();
        holder.invoiceTitleText.setText(buyerTitle);
        // TextUtils.isEmpty is true for both null and zero length. Either way the whole title
        // layout becomes GONE, and a later bind with a title makes it VISIBLE again.
        holder.invoiceTitlell.setVisibility(TextUtils.isEmpty(buyerTitle) ? View.GONE : View.VISIBLE);

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // The entry is read from data when the tap happens, not when the row was
                    // bound. If the list changed without a rebind, the tap reports whatever now
                    // sits at that index.
                    itemClickListener.onItemClick(data.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class PicHeadHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.asset_name_text)
        TextView assetNameText;
        @BindView(R.id.asset_num_text)
        TextView assetNumText;
        @BindView(R.id.invoice_title_text)
        TextView invoiceTitleText;
        @BindView(R.id.invoice_title_ll)
        LinearLayout invoiceTitlell;
        @BindView(R.id.root_layout)
        LinearLayout rootLayout;

        /**
         * ButterKnife.bind must finish here, because bindItem uses the fields without checking
         * them.
         */
        public PicHeadHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
