/*
 * Binds progress entries into rows of item_decorate_progress_list_layout, each showing the entry's
 * text and its creation time, with no click handling.
 */
package com.dorrovio.employeemanager.module.decorate.adapter;

import android.content.Context;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateProgressRefromListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class DecorateProgressListAdapter extends BaseRecyclerAdapter<DecorateProgressRefromListBean.DecorateProgressListItemBean> {

    public DecorateProgressListAdapter(Context mContext, ArrayList<DecorateProgressRefromListBean.DecorateProgressListItemBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getItemLayoutId(int viewtype) {
        return R.layout.item_decorate_progress_list_layout;
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, final int position, DecorateProgressRefromListBean.DecorateProgressListItemBean bean) {
        // Both fields are set on every bind, so a recycled row never keeps an older entry's text.
        holder.setText(R.id.desc_text, bean.getDetail());
        holder.setText(R.id.time_text, bean.getCreateTime());

    }
}
