/*
 * Binds each work record to the item_mytaskadpter row and fills a bracketed title, the job
 * description and a status line. The title comes from a two-level code: jobGenre picks the family,
 * and only for genre 1 does jobType pick a period label. The status line comes from isDelay and
 * jobStatus. Each matched status sets the text and the color together, while an unmatched status
 * writes neither. The base recycler adapter owns the list and calls bindData for each row.
 */
package com.dorrovio.employeemanager.module.work.adapter;

import android.content.Context;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MyOwnWorkListbean;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

public class MyWork_finish_Adapter extends BaseRecyclerAdapter<MyOwnWorkListbean.Work> {
    public MyWork_finish_Adapter(Context context, List<MyOwnWorkListbean.Work> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_mytaskadpter;
    }

    @Override
    public void bindData(RecyclerViewHolder recyclerViewHolder, int position, MyOwnWorkListbean.Work work) {
        // All codes are strings compared as "literal".equals(value), so null fields fall through
        // every branch and do not throw.
        String jobGenre = work.getJobGenre();//任务大类型
        String jobType = work.getJobType();//任务小类型
        String isDelay = work.getIsDelay();//3超时
        String jobStatus = work.getJobStatus();//1已完成
        // Genre "1" is the only genre whose title depends on jobType. Example: genre 1 with type 2
        // reads 【本周】, while genre 2 reads 【临时】 for any type.
        if ("1".equals(jobGenre)) {
            if ("1".equals(jobType)) {
                recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【今日】");
            } else if ("2".equals(jobType)) {
                recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【本周】");
            } else if ("3".equals(jobType)) {
                recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【本月】");
            } else if ("4".equals(jobType)) {
                recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【本季】");
            } else if ("5".equals(jobType)) {
                recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【半年】");
            } else if ("6".equals(jobType)) {
                recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【本年】");
            } else if ("0".equals(jobType)) {
                recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【不详】");
            }
        } else if ("2".equals(jobGenre)) {
            recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【临时】");
        } else if ("3".equals(jobGenre)) {
            recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【设备】");
        }
        // The description is written into the view with id tv_right_time.
        recyclerViewHolder.getTextView(R.id.tv_right_time).setText(work.getJobDesc());
        // Only the exact value "3" selects the timed-out labels; null or any other isDelay value
        // takes this branch.
        if (!"3".equals(isDelay)) {
            // Example: isDelay "1" with jobStatus "1" shows 已完成待审 in black_1_alpha. A status other
            // than 1, 2, 98 or 99 leaves tv_bottom_info with the text and color it already had.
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
            // Timed-out records with completed status 1 or 2 both read 超时完成 and use colorPrimary
            // to stand apart. Statuses 98 and 99 keep the black_1_alpha used in the normal branch.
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
