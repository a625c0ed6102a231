/*
 * Binds each work record to the item_mytaskadpter row and fills three text views: a bracketed
 * title from the job type, the job description, and a bottom status line. The base recycler
 * adapter owns the list and calls bindData for each row; this class only maps the record's string
 * codes to labels and colors. The bottom line is written in two passes. The planned finish time
 * goes in first, and then a status label chosen from isDelay and jobStatus overwrites it when one
 * of the known codes matches.
 */
package com.dorrovio.employeemanager.module.work.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MyOwnWorkListbean;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

public class MyWork_check_Adapter extends BaseRecyclerAdapter<MyOwnWorkListbean.Work> {
    public MyWork_check_Adapter(Context context, List<MyOwnWorkListbean.Work> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_mytaskadpter;
    }

    @Override
    public void bindData(RecyclerViewHolder recyclerViewHolder, int position, MyOwnWorkListbean.Work work) {
        // Codes arrive as strings and are compared as "literal".equals(value), so a null field
        // matches no branch and does not throw.
        String jobGenre = work.getJobGenre();//任务大类型
        String jobType = work.getJobType();//任务小类型
        String isDelay = work.getIsDelay();//3超时
        String jobStatus = work.getJobStatus();//1已完成
        // Only job types 11, 12 and 13 set a title, giving 【延时】, 【完成】 or 【超时】; any other type
        // leaves tv_left_title as it was.
        if ("11".equals(jobType)) {
            recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【延时】");
        } else if ("12".equals(jobType)) {
            recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【完成】");
        } else if ("13".equals(jobType)) {
            recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【超时】");
        }
        recyclerViewHolder.getTextView(R.id.tv_right_time).setText(work.getJobDesc());
        // Written first so that the row still shows the planned finish time when no status below
        // matches. An empty or null time leaves the text and color untouched.
        if (!TextUtils.isEmpty(work.getPlanOverTime())) {
            recyclerViewHolder.getTextView(R.id.tv_bottom_info).setText(work.getPlanOverTime());
            recyclerViewHolder.getTextView(R.id.tv_bottom_info).setTextColor(PhoneUtils.getContext().getColor(R.color.black_1_alpha));
        }
        // isDelay "3" selects the timed-out labels. In that branch completed statuses 1 and 2 read
        // 超时完成 in colorPrimary instead of the black_1_alpha used elsewhere; statuses 98 and 99
        // give the same text and color in both branches.
        if (!"3".equals(isDelay)) {
            // Example: isDelay "0" and jobStatus "2" replace the planned time with 已完成已审 in
            // black_1_alpha. A jobStatus of "0" matches nothing, so the planned time stays.
            if ("1".equals(jobStatus)) { //已完成的
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setText("已完成待审");
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setTextColor(PhoneUtils.getContext().getColor(R.color.black_1_alpha));
            } else if ("2".equals(jobStatus)) {
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setText("已完成已审");
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setTextColor(PhoneUtils.getContext().getColor(R.color.black_1_alpha));
            } else if ("98".equals(jobStatus)) {
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setText("超时关闭");
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setTextColor(PhoneUtils.getContext().getColor(R.color.black_1_alpha));
            } else if ("99".equals(jobStatus)) {
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setText("已关闭");
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setTextColor(PhoneUtils.getContext().getColor(R.color.black_1_alpha));
            }
        } else {
            // Statuses 1 and 2 share one label here, so the difference between 已完成待审 and 已完成已审 in
            // the other branch is not shown for timed-out records.
            if ("1".equals(jobStatus)) { //超时完成的
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setText("超时完成");
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setTextColor(PhoneUtils.getContext().getColor(R.color.colorPrimary));
            } else if ("2".equals(jobStatus)) {
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setText("超时完成");
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setTextColor(PhoneUtils.getContext().getColor(R.color.colorPrimary));
            } else if ("98".equals(jobStatus)) {
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setText("超时关闭");
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setTextColor(PhoneUtils.getContext().getColor(R.color.black_1_alpha));
            } else if ("99".equals(jobStatus)) {
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setText("已关闭");
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setTextColor(PhoneUtils.getContext().getColor(R.color.black_1_alpha));
            }
        }

    }
}
