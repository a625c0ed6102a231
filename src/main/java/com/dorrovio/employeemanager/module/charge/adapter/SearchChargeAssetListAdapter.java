/*
 * Lists charge assets found by a search, one row per entry showing company name, source name,
 * serial and owner name, and reports taps through the item click listener inherited from
 * BaseAdapter. onCreateViewHolder inflates the row, and the PicHeadHolder constructor binds its
 * fields by id. onBindViewHolder then passes the holder and position to bindItem, which reads the
 * entry from the inherited data list.
 */
package com.dorrovio.employeemanager.module.charge.adapter;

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
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.ChargeAssetListRspBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

public class SearchChargeAssetListAdapter extends BaseAdapter<ChargeAssetListRspBean.ChargeAssetListBean> {

    public SearchChargeAssetListAdapter(Context context, ArrayList<ChargeAssetListRspBean.ChargeAssetListBean> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PicHeadHolder headHolder = new PicHeadHolder(inflater.inflate(R.layout.item_search_charge_asset_list, parent, false));
        return headHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        if (holder1 instanceof PicHeadHolder) {
            PicHeadHolder holder = (PicHeadHolder) holder1;
            bindItem(holder, position);
        }
    }

    private void bindItem(PicHeadHolder holder, int position) {
        holder.assetComText.setText(data.get(position).getComName());
        holder.assetNameText.setText(data.get(position).getSourceName());
        holder.assetNumText.setText(data.get(position).getSourceSn());
        String userName = data.get(position).getOwnerName();
        holder.userName.setText(userName);
        // The owner name is optional: null or empty hides the line. Visibility is set on every
        // bind so a reused row does not keep an earlier entry's state.
        holder.userName.setVisibility(TextUtils.isEmpty(userName)?View.GONE:View.VISIBLE);
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the tap a no-op; otherwise it receives the entry at the
                // bound position together with that position.
                if (itemClickListener != null){
                    itemClickListener.onItemClick(data.get(position),position);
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
        @BindView(R.id.asset_com_text)
        TextView assetComText;
        @BindView(R.id.asset_num_text)
        TextView assetNumText;
        @BindView(R.id.asset_userName_text)
        TextView userName;
        @BindView(R.id.root_layout)
        LinearLayout rootLayout;

        public PicHeadHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the PicHeadHolder binding class; bindItem depends
            // on these fields being set.
            ButterKnife.bind(this, itemView);
        }
    }
}
