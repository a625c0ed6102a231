/*
 * Binds the review records of a decoration request into rows of
 * item_decorate_apply_detail_check_layout, showing the reviewer, the verdict, the review message
 * and the time.
 */
package com.dorrovio.employeemanager.module.decorate.adapter;

import android.content.Context;
import android.view.View;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateApplyDetailBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class DecorateApplyDetailCheckAdapter extends BaseRecyclerAdapter<DecorateApplyDetailBean.ApplyCheckListItemBean> {

    public DecorateApplyDetailCheckAdapter(Context mContext, ArrayList<DecorateApplyDetailBean.ApplyCheckListItemBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getItemLayoutId(int viewtype) {
        return R.layout.item_decorate_apply_detail_check_layout;
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, final int position, DecorateApplyDetailBean.ApplyCheckListItemBean bean) {

        holder.setText(R.id.check_name_text, bean.getCheckMan());
        // Only status "1" reads 同意 (approved) in green. Every other value, null included, reads 驳回
        // (rejected) in red.
        holder.setText(R.id.status_text, "1".equals(bean.getCheckStatus()) ? "同意" : "驳回");
        holder.getTextView(R.id.status_text).setTextColor("1".equals(bean.getCheckStatus()) ? 0xff00ff00 : 0xffff0000);

        holder.setText(R.id.chkmsg_text, bean.getChkMsg());
        // The review message shows only on records that are not approved, so an approval row shows
        // no message even if chkMsg has text.
        holder.getTextView(R.id.chkmsg_text).setVisibility("1".equals(bean.getCheckStatus()) ? View.GONE : View.VISIBLE);

        // Every row but the last shows a divider. With a single item, 0 < 0 fails and no line is
        // drawn.
        holder.getView(R.id.line_view).setVisibility(position < getItemCount() - 1 ? View.VISIBLE : View.GONE);

        holder.setText(R.id.time_text, bean.getCreateTime());
    }
}
