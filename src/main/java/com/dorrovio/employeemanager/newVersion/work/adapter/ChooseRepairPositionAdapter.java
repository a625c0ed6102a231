/*
 * Lists repair positions stored as comma-joined strings. Each row shows the text before the first
 * comma. Tapping a row's text passes the name, the id part and the row position to the listener
 * registered through setOnItemClickListener2.
 */
package com.dorrovio.employeemanager.newVersion.work.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

public class ChooseRepairPositionAdapter extends BaseAdapter<String> {

    private OnPositionClickListener listener;

    public void setOnItemClickListener2(OnPositionClickListener listener) {
        this.listener = listener;
    }

    public interface OnPositionClickListener {
        void onPositionClick(String positionName, String workTypeId, int position);
    }

    public ChooseRepairPositionAdapter(Context context, ArrayList<String> manualStaffs) {
        super(context, manualStaffs);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View sView = inflater.inflate(R.layout.item_24_choose_repairtype, viewGroup, false);
        return new PicHeadHolder(sView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicHeadHolder) {
            bindPositionItem((PicHeadHolder) holder, position);
        }
    }

    private void bindPositionItem(PicHeadHolder holder, final int position) {
        // each item is "name,id"; the id part may be missing
        String[] strings = data.get(position).split(",");
        final String name = strings[0];
        // Only the second part is used, so for "a,b,c" the id is b and c is dropped.
        final String id = strings.length > 1 ? data.get(position).split(",")[1] : "";
        holder.tvMsg.setText(name);
        holder.tvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setOnItemClickListener2 must be
                // called before any row can be tapped.
                listener.onPositionClick(name, id, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class PicHeadHolder extends RecyclerView.ViewHolder {
        public TextView tvMsg;

        public PicHeadHolder(View view) {
            super(view);
            // This holder finds its view directly with findViewById and does not use the binding
            // library the staff adapters use.
            tvMsg = (TextView) view.findViewById(R.id.tv_msg);
        }
    }
}
