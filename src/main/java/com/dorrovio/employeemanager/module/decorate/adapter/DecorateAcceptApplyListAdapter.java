/*
 * Binds each approval record of a decoration acceptance into a row of
 * item_decorate_accept_apply_list_layout, showing the checker, the verdict, the remark and the
 * time. The verdict comes from the check status, and only "1" counts as approval.
 */
package com.dorrovio.employeemanager.module.decorate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateAcceptDetailListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class DecorateAcceptApplyListAdapter extends BaseRecyclerAdapter<DecorateAcceptDetailListBean.DecorateAcceptApplyItemBean> {

    public DecorateAcceptApplyListAdapter(Context mContext, ArrayList<DecorateAcceptDetailListBean.DecorateAcceptApplyItemBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getItemLayoutId(int viewtype) {
        return R.layout.item_decorate_accept_apply_list_layout;
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, final int position, DecorateAcceptDetailListBean.DecorateAcceptApplyItemBean bean) {

        holder.setText(R.id.check_name_text, bean.getCheckMan());
        // Any status other than "1", including null or empty, reads 驳回 (rejected) in opaque red,
        // and "1" reads 同意 (approved) in opaque green; the colours are ARGB ints.
        holder.setText(R.id.status_text, "1".equals(bean.getCheckStatus()) ? "同意" : "驳回");
        holder.getTextView(R.id.status_text).setTextColor("1".equals(bean.getCheckStatus()) ? 0xff00ff00 : 0xffff0000);

        holder.setText(R.id.chkmsg_text, bean.getRemark());
        holder.getTextView(R.id.chkmsg_text).setVisibility(TextUtils.isEmpty(bean.getCheckStatus()) ? View.GONE : View.VISIBLE);

        holder.getTextView(R.id.time_text).setText(bean.getCreateTime());
        // Only the last row hides its divider. With 3 items, positions 0 and 1 get a line, and
        // position 2 does not because 2 < 2 fails.
        holder.getView(R.id.line_view).setVisibility(position < getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }
}
