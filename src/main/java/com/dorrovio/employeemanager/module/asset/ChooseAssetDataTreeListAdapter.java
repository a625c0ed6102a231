/*
 * Shows each organization-tree node as a single text row with its name and forwards taps on that
 * text to one optional listener. Rows are inflated in onCreateViewHolder and filled in bindItem
 * from the data list inherited from the base adapter, which also gives the item count.
 */
package com.dorrovio.employeemanager.module.asset;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AssetDataTreeItemBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

/**
 * 资产组织架构列表
 */
public class ChooseAssetDataTreeListAdapter extends BaseAdapter<AssetDataTreeItemBean> {

    //定义接口对象
    public interface ItemClickListener {
        /**
         * Gets the tapped node and the position its row was bound at.
         */
        void onItemClick(AssetDataTreeItemBean itemBean, int position);
    }

    public ChooseAssetDataTreeListAdapter(Context context, ArrayList<AssetDataTreeItemBean> data) {
        super(context, data);
    }

    /**
     * Set through setOnItemClickListener2 despite the field's name; while null, taps do nothing.
     */
    private ItemClickListener itemClickListener3;//声明自定义的接口

    //定义方法并给调用者传入接口对象的引用
    public void setOnItemClickListener2(ItemClickListener listener) {
        this.itemClickListener3 = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_asset_data_organization_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own ViewHolder type is bound.
        if (holder instanceof ViewHolder) {
            this.bindItem((ViewHolder) holder, position);
        }
    }

    private void bindItem(ViewHolder holder, int position) {
        final AssetDataTreeItemBean assetDataTreeItemBean = data.get(position);
        String orgName = assetDataTreeItemBean.getName();
        holder.nameText.setText(orgName);

        // Only the name text is clickable, not the whole row, and the handler is replaced on each
        // bind so recycled rows report their current node.
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener3 != null) {
                    itemClickListener3.onItemClick(assetDataTreeItemBean, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            // tv_msg must be a TextView in the item layout for this cast to hold.
            nameText = (TextView) itemView.findViewById(R.id.tv_msg);
        }
    }

}
