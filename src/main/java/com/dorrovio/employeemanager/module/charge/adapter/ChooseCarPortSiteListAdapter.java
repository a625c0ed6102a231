/*
 * Shows a list of parking site results as single text lines and reports the one the user taps.
 * onCreateViewHolder inflates a row with one text view, and onBindViewHolder passes it to
 * bindItem. bindItem writes the result's parking bay and sets a click handler that hands that
 * result to the listener given through setOnItemClickListener2.
 */
package com.dorrovio.employeemanager.module.charge.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.CarportSiteRspBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

public class ChooseCarPortSiteListAdapter extends BaseAdapter<CarportSiteRspBean.ResultBean> {

    /**
     * Checked at click time, so it can be set before or after the rows are bound; a null listener
     * makes taps no-ops.
     */
    private CarPortSiteSelectListener listener;

    public ChooseCarPortSiteListAdapter(Context context, ArrayList<CarportSiteRspBean.ResultBean> datas) {
        super(context, datas);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, and attachToRoot is false because RecyclerView
        // attaches the row itself.
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.item_asset_data_organization_list_layout, parent, false));
        return viewHolder;
    }

    public void setOnItemClickListener2(CarPortSiteSelectListener listener) {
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
        // Each bind captures the current result and installs a new click handler, so a recycled
        // row never reports the result it showed before.
        final CarportSiteRspBean.ResultBean bean = data.get(position);
        holder.msgText.setText(bean.getParkingBay());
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
        // Size comes from the inherited data list; edits to it need a notify call before the list
        // redraws.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView msgText;

        public ViewHolder(View itemView) {
            super(itemView);
            msgText = itemView.findViewById(R.id.tv_msg);
        }
    }

    public interface CarPortSiteSelectListener {
        void onSelect(CarportSiteRspBean.ResultBean item);
    }
}
