/*
 * Binds resident registration entries to rows, and for pending entries exposes a review button
 * that hands the entry to a listener. The status string passed at construction picks the row form
 * for the whole list. "0" shows the action area and hides the review time and status icon, while
 * any other value does the reverse and fills in the check time. The user type code picks the
 * identity label, and only type "1" shows the ll_yuanyonghu line with the owner's name and phone.
 */
package com.dorrovio.employeemanager.newVersion.reviewed.adapter;

import android.content.Context;
import android.view.View;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.SafeClickListener;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.CheckUserRegiestListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

/**
 * 住户注册审核
 *
 */

public class ReviewRegisterListAdapter extends BaseRecyclerAdapter<CheckUserRegiestListBean.ResultBean> {

    /**
     * Receives review button taps, set through setListener. While it is null, the button does
     * nothing.
     */
    private OnRegisterActionListener listener;
    /**
     * Must be non-null, since bindData calls equals on it for every row.
     */
    protected String checkStatus;

    public ReviewRegisterListAdapter(Context context, ArrayList<CheckUserRegiestListBean.ResultBean> data,String status) {
        super(context, data);
        this.checkStatus = status;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_30_review_register_list;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, CheckUserRegiestListBean.ResultBean item) {

        // Name and mobile share one line with two spaces between them. For example, name "Li" and
        // mobile "123" show "Li  123".
        holder.setText(R.id.tv_name, item.getName() + "  " + item.getMobile());
        // Maps the type code to a label: "1" owner (业主), "2" family member (家属), "3" tenant (租户).
        // A switch on a String throws NullPointerException if getUserType returns null.
        switch (item.getUserType()) {
            case "1":
                // Shown only for type "1". Types "2" and "3" hide it explicitly, so a recycled row
                // does not keep the line.
                holder.getView(R.id.ll_yuanyonghu).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_yuanyonghu, item.getOwnerName() + "  " + item.getOwnerPhone());
                holder.setText(R.id.tv_identity, "业主");
                break;
            case "2":
                holder.getView(R.id.ll_yuanyonghu).setVisibility(View.GONE);
                holder.setText(R.id.tv_identity, "家属");
                break;
            case "3":
                holder.getView(R.id.ll_yuanyonghu).setVisibility(View.GONE);
                holder.setText(R.id.tv_identity, "租户");
                break;
        }

        holder.setText(R.id.tv_home, item.getRoomname());
        holder.setText(R.id.tv_time, item.getCreateTime());
        //0待审核
        if (checkStatus.equals("0")) {
            holder.getView(R.id.ll_review_time).setVisibility(View.GONE);
            holder.getView(R.id.iv_review_status).setVisibility(View.GONE);
            holder.getView(R.id.ll_review_action).setVisibility(View.VISIBLE);

            // The handler reads listener at tap time, so it may be set after the rows are bound.
            // The item captured here is the one bound to this row now.
            holder.getView(R.id.btn_review_action).setOnClickListener(new SafeClickListener() {
                @Override
                protected void onSafeClick(View v) {
                    if (listener != null) {
                        listener.onItemAction(item);
                    }
                }
            });

        } else {
            holder.getView(R.id.ll_review_action).setVisibility(View.GONE);
            holder.getView(R.id.ll_review_time).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_review_status).setVisibility(View.VISIBLE);

            // The check time is written only in this branch, because the pending form hides the
            // time area.
            holder.setText(R.id.tv_review_time, item.getCheckTime());
        }
    }

    /**
     * Replaces any earlier listener.
     */
    public void setListener(OnRegisterActionListener listener) {
        this.listener = listener;
    }

    public interface OnRegisterActionListener {
        void onItemAction(CheckUserRegiestListBean.ResultBean data);
    }
}
