/*
 * Shows charge asset entries as places, one text line each, and reports the entry the user taps.
 * onCreateViewHolder inflates a row with a single text view; onBindViewHolder sends it to
 * bindItem, which writes the entry's source name and attaches a click handler. That handler passes
 * the entry to the listener registered with setOnItemClickListener2.
 */
package com.dorrovio.employeemanager.module.charge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.ChargeAssetListRspBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

public class ChoosePlaceListAdapter extends BaseAdapter<ChargeAssetListRspBean.ChargeAssetListBean> {

    /**
     * Looked up on each tap rather than at bind time, so registering it late still works; a null
     * value silently drops the tap.
     */
    private PlaceSelectListener listener;

    public ChoosePlaceListAdapter(Context context, ArrayList<ChargeAssetListRspBean.ChargeAssetListBean> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView adds the row itself; the parent only provides
        // layout params.
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.item_asset_data_organization_list_layout, parent, false));
        return viewHolder;
    }

    public void setOnItemClickListener2(PlaceSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        if (holder1 instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) holder1;
            bindItem(holder, position);
        }
    }

    private void bindItem(ViewHolder holder, int position) {
        // Capturing the entry as final and replacing the handler on every bind means a reused row
        // reports the entry now shown, not an earlier one.
        final ChargeAssetListRspBean.ChargeAssetListBean bean = data.get(position);
        holder.msgText.setText(bean.getSourceName());
        holder.msgText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the size of the inherited data list at the time RecyclerView asks.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView msgText;

        public ViewHolder(View itemView) {
            super(itemView);
            msgText = itemView.findViewById(R.id.tv_msg);
        }
    }

    public interface PlaceSelectListener {
        void onSelect(ChargeAssetListRspBean.ChargeAssetListBean item);
    }
}
