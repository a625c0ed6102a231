/*
 * RecyclerView adapter that shows EntranceBean entries, each as an icon loaded by Glide from its
 * picture URL plus a title, and reports taps on an entry to the listener set through
 * setOnItemClickListener. The constructor keeps the caller's list by reference, so the caller
 * changes it and notifies the adapter itself.
 */
package com.dorrovio.employeemanager.module.mvvmbase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.OnItemClickListener;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EntranceBean;

import java.util.List;

public  class EntranceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    private final List<EntranceBean> entranceList;
    private LayoutInflater inflater;

    private OnItemClickListener itemClickListener;
    public EntranceAdapter(Context context, List<EntranceBean> entranceList) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.entranceList = entranceList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Delegates to the public buildViewHolder so a subclass can supply another layout;
        // onBindViewHolder still casts every holder to this ViewHolder.
        return buildViewHolder(parent, viewType);
    }


    public ViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_entrance, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder)holder).bindData(entranceList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return entranceList.size();
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView titleView;
        ImageView icon;
        TextView tvCount;
        LinearLayout container;
        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_entrance_icon);
            tvCount = itemView.findViewById(R.id.tv_count);
            titleView = itemView.findViewById(R.id.tv_entrance_text);
            container = itemView.findViewById(R.id.ll_entrance);
        }

        public void bindData(final EntranceBean entrance, final int position) {
            // The count badge is hidden on every bind, so a recycled row never shows a count.
            tvCount.setVisibility(View.GONE);
            Glide.with(mContext).load(entrance.getPicUrl()).into(icon);
            titleView.setText(entrance.getTitle());

            // The position passed on is the one captured at bind time; itemClickListener is read
            // at click time and called without a null check, so it must be set before any tap.
            container.setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View view) {
                    itemClickListener.onItemClick(entrance, position);
                }

            });
        }
    }
}
