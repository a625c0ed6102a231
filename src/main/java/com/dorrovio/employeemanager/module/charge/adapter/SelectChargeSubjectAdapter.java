/*
 * Lists charge subjects by name through the base recycler adapter's hooks. getItemLayoutId gives
 * one layout for every view type, and bindData writes each subject's name into the row's title
 * text view. No other field of the subject is shown.
 */
package com.dorrovio.employeemanager.module.charge.adapter;

import android.content.Context;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.SelectChargeSubjectListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class SelectChargeSubjectAdapter extends BaseRecyclerAdapter<SelectChargeSubjectListBean.SelectChargeSubjectItemBean> {

    public SelectChargeSubjectAdapter(Context act, ArrayList<SelectChargeSubjectListBean.SelectChargeSubjectItemBean> list) {
        super(act, list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, SelectChargeSubjectListBean.SelectChargeSubjectItemBean selectChargeSubjectItemBean) {
        holder.setText(R.id.tv_title, selectChargeSubjectItemBean.getName());
    }

    @Override
    public int getItemLayoutId(int type) {
        // The type argument is ignored, so every row shares this layout.
        return R.layout.item_select_charge_subject_layout;
    }
}
