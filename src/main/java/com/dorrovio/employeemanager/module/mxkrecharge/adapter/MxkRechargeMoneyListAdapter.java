/*
 * Shows recharge amount options as tiles and tracks one selection by list position. Each bind
 * formats the pay amount with a yuan suffix, builds an optional bonus caption, and styles the tile
 * as selected or not by comparing its position with selectedPosition. Tapping a tile stores its
 * position and rebinds the whole list, so the old and new selection restyle together.
 * getSelectedItem reads the same position back for the caller.
 */
package com.dorrovio.employeemanager.module.mxkrecharge.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.MoneyUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.MxkRechargeListItemBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

public class MxkRechargeMoneyListAdapter extends BaseAdapter<MxkRechargeListItemBean> {

    /**
     * Index into data of the chosen tile. It starts at 0, so the first item counts as selected
     * before any tap, and nothing here resets it when data changes.
     */
    private int selectedPosition = 0;

    public MxkRechargeMoneyListAdapter(Context context, ArrayList<MxkRechargeListItemBean> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_mxk_recharge_money_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            bindItem((ViewHolder) holder, position);
        }
    }

    private void bindItem(final ViewHolder holder, final int position) {
        MxkRechargeListItemBean itemData = data.get(position);
        holder.priceText.setText(MoneyUtils.formatMoney(String.valueOf(itemData.getPayMoney())) + "元");
        // The caption is empty when giveMoney is empty or parses to zero or less. For example "0"
        // gives "" and "20" gives the bonus text. giveMoney must be an integer string, since
        // Integer.parseInt is used.
        holder.sendMoneyText.setText(TextUtils.isEmpty(itemData.getGiveMoney()) || Integer.parseInt(itemData.getGiveMoney()) <= 0 ? "" : ("充值成功再送￥" + itemData.getGiveMoney()));
        // Visibility follows the text just set, so an empty caption collapses the view.
        holder.sendMoneyText.setVisibility(TextUtils.isEmpty(holder.sendMoneyText.getText().toString()) ? View.GONE : View.VISIBLE);

        // The selected tile uses white text on the choose background and the others use orange on
        // the border background. The 99 alpha prefix dims the bonus line in both states.
        holder.priceText.setTextColor(Color.parseColor(selectedPosition == position ? "#FFFFFF" : "#FF5500"));
        holder.sendMoneyText.setTextColor(Color.parseColor(selectedPosition == position ? "#99FFFFFF" : "#99FF5500"));

        holder.rootView.setBackgroundResource(selectedPosition == position ? R.drawable.shape_mxk_recharge_money_choose_bg : R.drawable.shape_mxk_recharge_money_border_bg);
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time. notifyDataSetChanged rebinds every
                // row, so the previously selected tile reverts to the unselected style.
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    public MxkRechargeListItemBean getSelectedItem() {
        // Returns null when data is null or selectedPosition is past its end, e.g. an empty list
        // with selectedPosition 0.
        if (data != null && data.size() >= 0 && selectedPosition < data.size()) {
            return data.get(selectedPosition);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Reads data without a null check, unlike getSelectedItem.
        return data.size();
    }

    /**
     * Holds the tile root and its two text views, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout rootView;
        public TextView priceText;
        public TextView sendMoneyText;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView=itemView.findViewById(R.id.root_view);
            priceText = itemView.findViewById(R.id.item_text);
            sendMoneyText = itemView.findViewById(R.id.send_money_text);
        }
    }
}
