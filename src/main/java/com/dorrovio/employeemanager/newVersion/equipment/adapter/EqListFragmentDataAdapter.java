/*
 * Binds each equipment entry to one row of item_25_eq_datalist, showing its name, equipment id,
 * organization id and area. It keeps no state of its own beyond the base adapter's list.
 */
package com.dorrovio.employeemanager.newVersion.equipment.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

/**
 * Describe:设备列表adapter
 */
public class EqListFragmentDataAdapter extends BaseRecyclerAdapter<EqListBean.ResultBean.ListBean> {
    public EqListFragmentDataAdapter(Context context, ArrayList<EqListBean.ResultBean.ListBean> list) {
        super(context, list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position, final EqListBean.ResultBean.ListBean listBean) {
        TextView tvName = holder.getTextView(R.id.tv_name);
        TextView tvNum = holder.getTextView(R.id.tv_num);
        TextView tvCommunity = holder.getTextView(R.id.tv_community);
        TextView tvPosition = holder.getTextView(R.id.tv_position);

        tvName.setText(listBean.getEquipName());
        tvNum.setText(listBean.getEquipId());
        // The community field shows the organization id as the bean holds it, not an organization
        // name.
        tvCommunity.setText(listBean.getOrgId());
        tvPosition.setText(listBean.getEquipArea());

    }



    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_25_eq_datalist;
    }
}
