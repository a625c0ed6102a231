/*
 * Fills each row of the asset list with the asset's uuid, name and a status label, using a single
 * item layout. The list it shows is owned and changed by the caller.
 */
package com.dorrovio.employeemanager.module.asset;

import android.content.Context;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.AssetDataDetailtemBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

public class AssetDataLitstAdapter extends BaseRecyclerAdapter<AssetDataDetailtemBean> {

    public AssetDataLitstAdapter(Context mContext, List<AssetDataDetailtemBean> mList) {
        super(mContext, mList);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, AssetDataDetailtemBean data) {
        holder.getTextView(R.id.item_asset_data_list_assetnum_text).setText(data.getUuid());
        holder.getTextView(R.id.item_asset_data_list_assetname_text).setText(data.getName());
        // An actionstatus of "1" shows 在用 (in use), and any other value shows 报废 (scrapped).
        // actionstatus must be non-null.
        holder.getTextView(R.id.item_asset_data_list_status_text).setText(data.getActionstatus().equals("1") ? "在用" : "报废");
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every row uses this layout whatever the viewType.
        return R.layout.item_asset_data_list_layout;
    }
}
