/*
 * Fills each review row from a ListBean with name, user type, mobile, address and creation time,
 * and shows or hides the reviewer part according to the status string given at construction. The
 * base adapter supplies the holder and the item for each position, and bindData only looks up
 * views by id and sets them. With status "1" the reviewer line and result icon are hidden.
 * Otherwise they are shown, with the checker name and a pass or refuse image.
 */
package com.dorrovio.employeemanager.newVersion.reviewed.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.ReviewListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

/**
 * 审核适配器
 * checkStatus 为 "1" 时不显示审核人与审核结果
 */

public class ReviewListAdapter extends BaseRecyclerAdapter<ReviewListBean.ResultBean.ListBean> {
    /**
     * Fixed for the adapter's lifetime and compared with "1" on every bind, so it must be
     * non-null.
     */
    protected String checkStatus;

    public ReviewListAdapter(Context context, ArrayList<ReviewListBean.ResultBean.ListBean> data, String status) {
        super(context, data);
        this.checkStatus = status;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every row uses the same layout, whatever the view type.
        return R.layout.item_252_review_list;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, final ReviewListBean.ResultBean.ListBean item) {
        TextView tvName = holder.getTextView(R.id.tv_name);
        TextView tvIdentity = holder.getTextView(R.id.tv_identity);
        TextView tvPhone = holder.getTextView(R.id.tv_phone);
        TextView tvHome = holder.getTextView(R.id.tv_home);
        TextView tvTime = holder.getTextView(R.id.tv_time);
        TextView tvReviewPeople = holder.getTextView(R.id.tv_review_people);
        ImageView ivReviewStatus = holder.getImageView(R.id.iv_review_status);
        LinearLayout llReviewPeople = (LinearLayout) holder.getView(R.id.ll_review_people);

        tvName.setText(item.getName());
        tvIdentity.setText(item.getUserType());
        tvPhone.setText(item.getMobile());
        tvHome.setText(item.getAddress());
        tvTime.setText(item.getCreateTime());
        // checkStatus is the same for all rows, so every row of one adapter takes the same branch.
        if (checkStatus.equals("1")) {
            llReviewPeople.setVisibility(View.GONE);
            ivReviewStatus.setVisibility(View.GONE);
        } else {
            llReviewPeople.setVisibility(View.VISIBLE);
            ivReviewStatus.setVisibility(View.VISIBLE);
            tvReviewPeople.setText(item.getCheckName());

            // Only a result exactly equal to "通过" (pass) gets the pass image, and any other result
            // gets the refuse image. For example, "通过" maps to image_review_pass. The result must
            // be non-null, because equals is called on it.
            if (item.getResult().equals("通过")) {
                ivReviewStatus.setImageResource(R.drawable.image_review_pass);
            } else {
                ivReviewStatus.setImageResource(R.drawable.image_review_refuse);
            }
        }

    }


}
