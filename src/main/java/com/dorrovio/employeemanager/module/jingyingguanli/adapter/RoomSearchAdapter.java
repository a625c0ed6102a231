/*
 * Shows asset search results (rooms, parking, places) in a RecyclerView, one row per
 * QueryRoomByOwnerItemBean in the inherited data list. Each row shows an icon chosen by source
 * type, the name and asset number, owner name and phone, the receivable amount, a discount row
 * shown only when the discount is positive, and a checkbox image. The check state lives on the
 * item bean, so rebinding a recycled row reads it back correctly. Tapping the checkbox flips that
 * flag and calls onCheckChanged; tapping the row passes the item to onItemClick.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.MoneyUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.QueryRoomByOwnerInfoBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

public class RoomSearchAdapter extends BaseAdapter<QueryRoomByOwnerInfoBean.QueryRoomByOwnerItemBean> {
    /**
     * The only listener. While it is null, row taps do nothing and checkbox taps still toggle the
     * item.
     */
    private ItemClickListener itemClickListener5;
    //点击事件接口
    public interface ItemClickListener {
        void onItemClick(QueryRoomByOwnerInfoBean.QueryRoomByOwnerItemBean item);

        /**
         * Takes no arguments, so a receiver learns the new state by reading the check flags on the
         * items.
         */
        void onCheckChanged();
    }

    //暴露接口
    public void setOnMyItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener5 = itemClickListener;
    }

    public RoomSearchAdapter(Context context, ArrayList<QueryRoomByOwnerInfoBean.QueryRoomByOwnerItemBean> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout. The row is not attached to parent here
        // because the RecyclerView attaches it itself.
        return new PicHeadHolder(inflater.inflate(R.layout.item_30_room_search, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicHeadHolder) {
            bindItem((PicHeadHolder) holder, position);
        }
    }

    private void bindItem(PicHeadHolder holder, int position) {
        final QueryRoomByOwnerInfoBean.QueryRoomByOwnerItemBean item = data.get(position);

        // Only the three listed source types set an icon; any other value leaves the image view as
        // it was.
        switch (item.getSourceType()) {
            case "room":
                holder.ivType.setImageResource(R.drawable.image_room_search_house);
                break;
            case "park":
                holder.ivType.setImageResource(R.drawable.cheliangguanli);
                break;
            case "place":
                holder.ivType.setImageResource(R.mipmap.place_detail_icon);
                break;
        }

        // The image comes from the item's own flag, so a recycled holder shows the state of the
        // item now bound.
        holder.cbCheck.setImageResource(item.isCheck() ? R.drawable.image_checkbox_check : R.drawable.image_checkbox_unckeck);
        holder.tvFangwudizhi.setText(item.getSourceName());
        holder.tvFangwubianhao.setText("资产编号：" + item.getSourceSn());
        // An empty or null owner name leaves only the label; the phone line below does the same.
        holder.tvYezhuxingming.setText("业主姓名：" + (TextUtils.isEmpty(item.getOwnerName()) ? "" : item.getOwnerName()));
        holder.tvShoujihao.setText("手机号：" + (TextUtils.isEmpty(item.getOwnerPhone()) ? "" : item.getOwnerPhone()));
        // The receivable amount is turned into a string and formatted by MoneyUtils before the ¥
        // sign is added.
        holder.payMoneyText.setText("¥" + MoneyUtils.formatMoney(String.valueOf(item.getReceivableMoney())));
        // A discount of zero or less hides the whole discount row. Its text is still set on the
        // next line.
        holder.jianmianLayout.setVisibility(item.getDiscountMoney() <= 0 ? View.GONE : View.VISIBLE);
        holder.jianmianText.setText("¥" + MoneyUtils.formatMoney(String.valueOf(item.getDiscountMoney())));
        // Listeners are replaced on every bind and capture the final item, so a tap reports the
        // item bound now, not the one bound when the holder was made.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener5 != null) {
                    itemClickListener5.onItemClick(item);
                }
            }
        });
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the bean and redraws only this image directly, without
                // notifying the adapter.
                item.setCheck(!item.isCheck());
                holder.cbCheck.setImageResource(item.isCheck() ? R.drawable.image_checkbox_check : R.drawable.image_checkbox_unckeck);
                if (itemClickListener5 != null) {
                    itemClickListener5.onCheckChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields from itemView.
     */
    public class PicHeadHolder extends SimpleViewHolder {
        @BindView(R.id.type_icon)
        ImageView ivType;
        @BindView(R.id.tv_fangwudizhi)
        TextView tvFangwudizhi;
        @BindView(R.id.tv_fangwubianhao)
        TextView tvFangwubianhao;
        @BindView(R.id.tv_yezhuxingming)
        TextView tvYezhuxingming;
        @BindView(R.id.tv_shoujihao)
        TextView tvShoujihao;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.cb_check)
        ImageView cbCheck;
        @BindView(R.id.pay_money_text)
        TextView payMoneyText;
        @BindView(R.id.jianmian_text)
        TextView jianmianText;
        @BindView(R.id.jianmian_layout)
        LinearLayout jianmianLayout;

        public PicHeadHolder(View itemView) {
            super(itemView);
            // Must follow super so that every field is set before bindItem reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}
