/*
 * Shows invoice asset types as a row of selectable labels and tracks one selected index, which
 * starts at 0 so the first type counts as chosen before any click. A click stores that row's
 * position, reports the item to the registered listener and then redraws every row so only the
 * selected one looks filled. getType turns the current selection into a type id for the caller. A
 * listener must be registered before any row is clicked.
 */
package com.dorrovio.employeemanager.module.invoice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.OnItemClickListener;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.InvoiceAssetTypeBean;

import java.util.List;

/**
 * 选择发票类型
 * */
public class InvoiceAssetTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<InvoiceAssetTypeBean.InvoiceAssetTypeItemBean> typeList;
    private LayoutInflater inflater;
    protected Context mContext;
    private OnItemClickListener itemClickListener;
    /**
     * Index into typeList of the chosen type; changed only by row clicks.
     */
    private int selectIndex = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public InvoiceAssetTypeAdapter(Context mContext, List<InvoiceAssetTypeBean.InvoiceAssetTypeItemBean> typeList) {
        this.inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.typeList = typeList;
    }

    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_invoice_asset_type, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bind(this.typeList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return this.typeList.size();
    }

    /**
     * 获取选择的类型
     * */
    public String getType(){
        if (typeList != null && typeList.size() != 0){
            return typeList.get(selectIndex).getTypeId();
        }else {
            return "";
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout typeLayout;
        TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_name_text);
            typeLayout = itemView.findViewById(R.id.ll_type);
        }

        public void bind(InvoiceAssetTypeBean.InvoiceAssetTypeItemBean item, int position) {
            nameText.setText(item.getTypeName());
            // The handler captures this bind's position and item, so it reports the row as it was
            // when bound.
            typeLayout.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    selectIndex = position;
                    itemClickListener.onItemClick(item, position);
                    // Rebinds all rows, because the previously selected row must lose its
                    // highlight as well as the new one gaining it.
                    notifyDataSetChanged();
                }
            });
            // Both branches set the background and the text colour, since a recycled view may
            // still carry the other style. For example, with selectIndex 2, row 2 gets the filled
            // orange shape and white text and rows 0, 1 and 3 get the orange border and orange
            // text.
            if (selectIndex == position) {
                nameText.setBackgroundResource(R.drawable.common_orange_4radius_shape);
                nameText.setTextColor(Color.WHITE);
            }else{
                nameText.setBackgroundResource(R.drawable.common_orange_border_4radius_shape);
                nameText.setTextColor(Color.parseColor("#FF5500"));
            }
        }
    }


    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.itemClickListener = mListener;
    }
}
