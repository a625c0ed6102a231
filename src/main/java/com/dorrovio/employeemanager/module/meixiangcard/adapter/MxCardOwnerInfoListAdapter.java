/*
 * Displays a read-only list of owner entries, one row per bean in the data list, each showing
 * balance, name and room name. Rows are inflated from one layout and filled in bindItem by
 * position. There is no click handling, so the list only presents what the caller put in data.
 */
package com.dorrovio.employeemanager.module.meixiangcard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardOwnerInfoListRspBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

/**
 * 功能描述：  业主信息适配器
 */
public class MxCardOwnerInfoListAdapter extends BaseAdapter<MxCardOwnerInfoListRspBean.MxCardOwnerInfoItemBean> {


    /**
     * Holds the three text views looked up once per inflated row, so binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView balanceText;
        public TextView roomNameText;
        public TextView nameText;

        public ViewHolder(View view) {
            super(view);
            this.balanceText = (TextView) view.findViewById(R.id.tv_balance);
            this.roomNameText = (TextView) view.findViewById(R.id.tv_roomName);
            this.nameText = (TextView) view.findViewById(R.id.tv_name);
        }
    }


    public MxCardOwnerInfoListAdapter(Context context, ArrayList<MxCardOwnerInfoListRspBean.MxCardOwnerInfoItemBean> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mxcard_owner_info_list_layout, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's ViewHolder type is bound; any other holder is left as it is.
        if (holder instanceof ViewHolder) {
            bindItem((ViewHolder) holder, position);
        }
    }

    private void bindItem(final ViewHolder holder, final int position) {

        MxCardOwnerInfoListRspBean.MxCardOwnerInfoItemBean itemBean = data.get(position);
        // Values are shown exactly as the bean returns them, with no fallback for empty ones.
        holder.balanceText.setText(itemBean.getBalance());
        holder.nameText.setText(itemBean.getName());
        holder.roomNameText.setText(itemBean.getRoomName());
    }


    @Override
    public int getItemCount() {
        // Row count follows the data list directly, so the caller must notify the adapter after
        // changing that list.
        return data.size();
    }

}
