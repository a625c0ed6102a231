/*
 * Lists company entries from a ResultBean list in a RecyclerView, one TextView per row holding the
 * entry's company name, and reports taps by adapter position. onCreateViewHolder inflates the row
 * into a PicHeadHolder, bindItem fills the text and attaches a click handler, and that handler
 * calls the single OnPositionClickListener given through setOnPositionClickListener.
 */
package com.dorrovio.employeemanager.module.entrance.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.QueryEntranceComBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

public class ChooseEntranceComPositionAdapter extends BaseAdapter<QueryEntranceComBean.ResultBean> {

    /**
     * Must be assigned before any row is tapped, because the click handler invokes it directly.
     */
    private OnPositionClickListener itemClickListener4;

    public void setOnPositionClickListener(OnPositionClickListener listener) {
        itemClickListener4 = listener;
    }

    public ChooseEntranceComPositionAdapter(Context context, ArrayList<QueryEntranceComBean.ResultBean> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PicHeadHolder(inflater.inflate(R.layout.item_24_choose_repairtype, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only PicHeadHolder instances are bound; a holder of any other type is left as it is.
        if (holder instanceof ChooseEntranceComPositionAdapter.PicHeadHolder) {
            bindItem(((ChooseEntranceComPositionAdapter.PicHeadHolder) holder), position);
        }
    }

    private void bindItem(final ChooseEntranceComPositionAdapter.PicHeadHolder holder, int position) {
        holder.nameText.setText(data.get(position).getComName());

        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed on is the one from this bind call, not the holder's current
                // adapter position.
                itemClickListener4.onPositionClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {

        return data.size();
    }

    public class PicHeadHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public PicHeadHolder(View itemView) {
            super(itemView);
            // Looks up the tv_msg view inside the inflated item_24_choose_repairtype row.
            nameText = ((TextView) itemView.findViewById(R.id.tv_msg));
        }
    }

    public interface OnPositionClickListener {
        void onPositionClick(int position);
    }
}
