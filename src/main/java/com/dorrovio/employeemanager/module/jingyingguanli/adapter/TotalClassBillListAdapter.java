/*
 * Lists bill categories, one row per TotalClassBillItem, using a single row layout and filling
 * each row in bindData. Each row shows a check image taken from the item's flag, the type name,
 * and a bill summary. The summary is a grey "no pending bills" text when the source count is zero,
 * otherwise an orange count and amount. Tapping the row passes the item to onItemClick. Tapping
 * the check image flips the item's flag, redraws the image and calls onCheckChanged.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.TotalClassBillListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class TotalClassBillListAdapter extends BaseRecyclerAdapter<TotalClassBillListBean.TotalClassBillItem> {
    /**
     * May be null; taps are then ignored, but the check flag still toggles.
     */
    private BillItemClickListener itemClickListener;

    public interface BillItemClickListener{
        void onItemClick(TotalClassBillListBean.TotalClassBillItem entity);
        void onCheckChanged();
    }

    public void setOnMyItemClickListener(BillItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public TotalClassBillListAdapter(Context context, ArrayList<TotalClassBillListBean.TotalClassBillItem> data) {
        super(context, data);
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, int position, final TotalClassBillListBean.TotalClassBillItem entity) {
        holder.getImageView(R.id.cb_check).setImageResource(entity.isCheck() ? R.drawable.image_checkbox_check : R.drawable.image_checkbox_unckeck);
        holder.getTextView(R.id.type_name_text).setText(entity.getItemTypeName());
        // A count of zero means nothing is pending. Otherwise, a count of 3 with money 120.5 shows
        // 3条(￥120.5), the amount added unformatted.
        if(entity.getSourceCount() == 0) {
            // The colour is set in both branches so a recycled row never keeps the other branch's
            // colour.
            holder.getTextView(R.id.bill_detail_text).setTextColor(Color.parseColor("#999999"));
            holder.setText(R.id.bill_detail_text,"暂无待缴账单");
        }else {
            holder.getTextView(R.id.bill_detail_text).setTextColor(Color.parseColor("#FF5500"));
            holder.setText(R.id.bill_detail_text,entity.getSourceCount() + "条(￥" + entity.getSourceMoney() + ")");
        }
        // The listener is replaced on each bind and captures the final entity, so a tap reports
        // the item currently shown.
        holder.getView(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    itemClickListener.onItemClick(entity);
                }
            }
        });
        holder.getView(R.id.cb_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored on the entity, so the state survives recycling, and only this
                // image is redrawn.
                entity.setCheck(!entity.isCheck());
                holder.getImageView(R.id.cb_check).setImageResource(entity.isCheck() ? R.drawable.image_checkbox_check : R.drawable.image_checkbox_unckeck);
                if(itemClickListener != null) {
                    itemClickListener.onCheckChanged();
                }
            }
        });
    }

    @Override
    public int getItemLayoutId(int position) {
        // Every position uses the same row layout.
        return R.layout.item_total_class_bill_list;
    }

}
