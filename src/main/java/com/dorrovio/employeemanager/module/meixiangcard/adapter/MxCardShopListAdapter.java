/*
 * Lists products to choose from, hiding those whose product id is in a caller-supplied list so
 * that already chosen goods are not offered again. A tap on a visible row's text passes the
 * product and its position to the base adapter's itemClickListener. setHiddenProductIds must
 * supply a list before any row is bound, since bindItem calls contains on it.
 */
package com.dorrovio.employeemanager.module.meixiangcard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardShopListRspBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

/**
 * 功能描述：  美享卡商品选择列表适配器，已选商品不显示
 */
public class MxCardShopListAdapter extends BaseAdapter<MxCardShopListRspBean.ShopItemBean> {


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView msgText;

        public ViewHolder(View view) {
            super(view);
            this.msgText = (TextView) view.findViewById(R.id.tv_msg);
        }
    }

    /**
     * Stored by reference, so later changes to the caller's list affect rows bound afterwards.
     */
    private ArrayList<String> hiddenProductIds;

    public void setHiddenProductIds(ArrayList<String> deleteIdList) {
        this.hiddenProductIds = deleteIdList;
    }

    public MxCardShopListAdapter(Context context, ArrayList<MxCardShopListRspBean.ShopItemBean> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mxcard_goods_list_layout, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            bindItem((ViewHolder) holder, position);
        }
    }

    private void bindItem(final ViewHolder holder, final int position) {

        final MxCardShopListRspBean.ShopItemBean shopItem = data.get(position);

        // Hidden products still count in getItemCount; only their text view is collapsed.
        if (hiddenProductIds.contains(shopItem.getProductId())) {
            holder.msgText.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because a recycled holder may have been hidden
            // for an earlier product.
            holder.msgText.setVisibility(View.VISIBLE);

            holder.msgText.setText(shopItem.getProductName());

            // Only visible rows get a fresh listener; a hidden row may keep an older one, but a
            // GONE view cannot be tapped.
            holder.msgText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(shopItem, position);
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

}
