/*
 * Lists sites by name and reports a tapped site through its own SiteSelectListener rather than the
 * base adapter's click listener. Each bind sets the row text and a fresh click handler that
 * captures that row's site bean. The handler forwards the bean, without its position, to the
 * listener registered through setOnItemClickListener2, and does nothing while none is registered.
 */
package com.dorrovio.employeemanager.module.meixiangcard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardSiteListRspBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

/**
 * 功能描述：  站点适配器
 */
public class SiteListAdapter extends BaseAdapter<MxCardSiteListRspBean.SiteItemBean> {


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView msgText;

        public ViewHolder(View view) {
            super(view);
            this.msgText = (TextView) view.findViewById(R.id.tv_msg);
        }
    }

    /**
     * Null until setOnItemClickListener2 is called; taps before that are ignored.
     */
    private SiteSelectListener siteSelectListener;

    public SiteListAdapter(Context context, ArrayList<MxCardSiteListRspBean.SiteItemBean> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mxcard_site_list_layout, parent, false);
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

        // Captured as a final local so the click handler below reports this bean even after the
        // holder is rebound elsewhere.
        final MxCardSiteListRspBean.SiteItemBean siteItem = data.get(position);

        holder.msgText.setText(siteItem.getSiteName());

        // Replaced on each bind, so a recycled row never reports the site it showed before.
        holder.msgText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (siteSelectListener != null) {
                    siteSelectListener.onSiteSelected(siteItem);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Row count follows the data list directly; after the caller changes that list, the
        // adapter must be notified.
        return data.size();
    }

    public void setOnItemClickListener2(SiteSelectListener itemClickListener) {
        this.siteSelectListener = itemClickListener;
    }

    /**
     * Single callback receiving the chosen site bean itself, so the receiver needs no index into
     * the list.
     */
    public interface SiteSelectListener {

        void onSiteSelected(MxCardSiteListRspBean.SiteItemBean itemBean);//选择站点

    }

}
