/*
 * Lists building units as single text lines and reports the unit the user taps. onCreateViewHolder
 * inflates a row with one text view, and onBindViewHolder passes it to bindItem. bindItem writes
 * the unit name and sets a click handler that gives that unit to the listener set through
 * setOnItemClickListener2.
 */
package com.dorrovio.employeemanager.module.charge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.HouseUnitListRspBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

public class ChooseUnitListAdapter extends BaseAdapter<HouseUnitListRspBean.HouseUnitItemBean> {

    /**
     * Consulted when a tap arrives, so it can be registered after binding; a null value means taps
     * have no effect.
     */
    private UnitSelectListener listener;

    public ChooseUnitListAdapter(Context context, ArrayList<HouseUnitListRspBean.HouseUnitItemBean> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches the row itself, so attachToRoot is false and the parent only
        // supplies layout params.
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.item_asset_data_organization_list_layout, parent, false));
        return viewHolder;
    }

    public void setOnItemClickListener2(UnitSelectListener listener) {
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
        // Each bind captures this unit and replaces the previous click handler, so a reused row
        // never reports a unit it showed earlier.
        final HouseUnitListRspBean.HouseUnitItemBean bean = data.get(position);
        holder.msgText.setText(bean.getUnitName());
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
        // Mirrors the inherited data list's size at the moment RecyclerView asks.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView msgText;

        public ViewHolder(View itemView) {
            super(itemView);
            msgText = itemView.findViewById(R.id.tv_msg);
        }
    }

    public interface UnitSelectListener {
        void onSelect(HouseUnitListRspBean.HouseUnitItemBean item);
    }
}
