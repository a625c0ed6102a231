/*
 * Shows an editable list of goods to add, each row holding a product name, unit price, unit and a
 * quantity the user types. Rows read from and write back to the adapter's data list. Typing a
 * quantity stores the field text into that position's bean through setNum and then calls
 * onNumChanged. Taps on the name and delete button pass the row position out. One
 * ItemActionListener is registered through setOnItemClickListener; without it, typed quantities
 * are still stored but no callback fires.
 */
package com.dorrovio.employeemanager.module.meixiangcard.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MxCardAddShopListItemBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

/**
 * 功能描述：  美享卡添加商品列表适配器
 */
public class MxCardAddShopListAdapter extends BaseAdapter<MxCardAddShopListItemBean> {


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView shopText;
        public TextView moneyText;
        public EditText numText;
        public TextView unitText;
        public TextView delBtn;
        /**
         * The watcher installed at the last bind, kept so the next bind of this recycled holder
         * can remove it first.
         */
        public TextWatcher numWatcher;

        public ViewHolder(View view) {
            super(view);
            this.shopText = (TextView) view.findViewById(R.id.shop_text);
            this.moneyText = (TextView) view.findViewById(R.id.money_text);
            this.numText = (EditText) view.findViewById(R.id.num_text);
            this.unitText = (TextView) view.findViewById(R.id.unit_text);
            this.delBtn = view.findViewById(R.id.del_btn);
        }
    }

    private ItemActionListener itemActionListener;

    public MxCardAddShopListAdapter(Context context, ArrayList<MxCardAddShopListItemBean> data) {
        super(context, data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mxcard_add_shop_list_layout, parent, false);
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

        // 复用的 ViewHolder 先移除上次绑定的监听，避免写入旧位置
        if (holder.numWatcher != null) {
            holder.numText.removeTextChangedListener(holder.numWatcher);
        }

        MxCardAddShopListItemBean itemBean = data.get(position);
        // With no product bean, all four fields are blanked so a recycled row does not keep the
        // previous product's text.
        if (itemBean.getShopItemBean() != null) {
            holder.shopText.setText(TextUtils.isEmpty(itemBean.getShopItemBean().getProductName()) ? "" : itemBean.getShopItemBean().getProductName());
            holder.moneyText.setText(TextUtils.isEmpty(itemBean.getShopItemBean().getUnitPrice()) ? "" : itemBean.getShopItemBean().getUnitPrice());
            holder.unitText.setText(TextUtils.isEmpty(itemBean.getShopItemBean().getUnit()) ? "" : itemBean.getShopItemBean().getUnit());
            // This setText runs after the old watcher is removed and before the new one is added,
            // so filling the field does not write back to the data or fire onNumChanged.
            holder.numText.setText(TextUtils.isEmpty(itemBean.getNum()) ? "" : itemBean.getNum());
        } else {
            holder.shopText.setText("");
            holder.numText.setText("");
            holder.moneyText.setText("");
            holder.unitText.setText("");
        }

        holder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemActionListener != null) {
                    // Passes the position captured when this row was last bound.
                    itemActionListener.onDeleteClick(position);
                }
            }
        });
        holder.numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the raw text, empty string included, so the bean's num mirrors exactly
                // what the field shows.
                data.get(position).setNum(holder.numText.getText().toString());
                if (itemActionListener != null) {
                    itemActionListener.onNumChanged();
                }
            }
        };
        // Added only after the field was filled above, so only later edits by the user reach the
        // data list.
        holder.numText.addTextChangedListener(holder.numWatcher);
        holder.shopText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemActionListener != null) {
                    itemActionListener.onNameClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    public void setOnItemClickListener(ItemActionListener itemClickListener) {
        this.itemActionListener = itemClickListener;
    }


    /**
     * Row callbacks; onNumChanged carries no position, so the receiver must read the updated
     * quantities back from the data list itself.
     */
    public interface ItemActionListener {

        void onDeleteClick(int position); //删除

        void onNameClick(int position);//选择商品名称

        void onNumChanged();//数量变更

    }
}
