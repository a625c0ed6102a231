/*
 * Shows a list of charge asset entries as single text lines and reports which entry the user taps.
 * RecyclerView calls onCreateViewHolder to inflate a row with one text view, then
 * onBindViewHolder, which hands the row to bindItem. bindItem writes the entry's source name and
 * attaches a click handler that forwards that entry to the listener set through
 * setOnItemClickListener2.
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

public class ChooseCarPortListAdapter extends BaseAdapter<ChargeAssetListRspBean.ChargeAssetListBean> {

    /**
     * Read when a tap happens, not when a row is bound, so a listener set after rows are shown
     * still gets taps; while it is null, taps do nothing.
     */
    private CarPortItemSelectListener listener;

    public ChooseCarPortListAdapter(Context context, ArrayList<ChargeAssetListRspBean.ChargeAssetListBean> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching it to the RecyclerView.
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.item_asset_data_organization_list_layout, parent, false));
        return viewHolder;
    }

    public void setOnItemClickListener2(CarPortItemSelectListener listener) {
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
        // The entry is captured per bind and the click handler is replaced on every bind, so a
        // reused row reports the entry last bound to it.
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
        // The count follows the inherited data list, so changes to that list appear only after a
        // notify call.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView msgText;

        public ViewHolder(View itemView) {
            super(itemView);
            msgText = itemView.findViewById(R.id.tv_msg);
        }
    }

    public interface CarPortItemSelectListener {
        void onSelect(ChargeAssetListRspBean.ChargeAssetListBean item);
    }
}
