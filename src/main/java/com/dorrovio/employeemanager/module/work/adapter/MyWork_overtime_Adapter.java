/*
 * Binds work records to the item_mytaskadpter row, writing a status line only for timed-out
 * records. It also keeps its own reference to the list so that callers can fetch a record by
 * index. The title comes from jobGenre and, for genre 1, from jobType, and the description goes
 * into tv_right_time. The bottom line is set only when isDelay is "3", and each of those labels
 * uses red_delay. getWorkAt reads the list reference stored at construction and does not go
 * through the base adapter.
 */
package com.dorrovio.employeemanager.module.work.adapter;

import android.content.Context;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MyOwnWorkListbean;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

public class MyWork_overtime_Adapter extends BaseRecyclerAdapter<MyOwnWorkListbean.Work> {
    /**
     * Set once in the constructor and read only by getWorkAt.
     */
    private List<MyOwnWorkListbean.Work> list;

    public MyWork_overtime_Adapter(Context context, List<MyOwnWorkListbean.Work> data) {
        super(context, data);
        list = data;
    }

    @Override
    public void bindData(RecyclerViewHolder recyclerViewHolder, int position, MyOwnWorkListbean.Work work) {
        // Codes are strings compared as "literal".equals(value), so null fields match nothing and
        // do not throw.
        String jobGenre = work.getJobGenre();//任务大类型
        String jobType = work.getJobType();//任务小类型
        String isDelay = work.getIsDelay();//3超时
        String jobStatus = work.getJobStatus();//1已完成
        // Genre 1 maps types 0 to 6 to period titles; for example, type 4 gives 【本季度】. Other
        // types, and genres other than 1 to 3, leave the title unchanged.
        if ("1".equals(jobGenre)) {
            if ("1".equals(jobType)) {
                recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【今日】");
            } else if ("2".equals(jobType)) {
                recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【本周】");
            } else if ("3".equals(jobType)) {
                recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【本月】");
            } else if ("4".equals(jobType)) {
                recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【本季度】");
            } else if ("5".equals(jobType)) {
                recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【半年度】");
            } else if ("6".equals(jobType)) {
                recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【本年度】");
            } else if ("0".equals(jobType)) {
                recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【不详】");
            }
        } else if ("2".equals(jobGenre)) {
            recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【临时】");
        } else if ("3".equals(jobGenre)) {
            recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【设备】");
        }
        recyclerViewHolder.getTextView(R.id.tv_right_time).setText(work.getJobDesc());
        // Records whose isDelay is not "3" get no status text from this method, so tv_bottom_info
        // keeps whatever the layout or an earlier binding put there.
        if ("3".equals(isDelay)) {
            // Example: isDelay "3" with jobStatus "0" shows "已超时 " with a trailing space. Statuses
            // 1 and 2 both show 超时完成.
            if ("0".equals(jobStatus)) {
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setText("已超时 ");
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setTextColor(PhoneUtils.getContext().getColor(R.color.red_delay));
            } else if ("1".equals(jobStatus)) { //超时完成的
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setText("超时完成");
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setTextColor(PhoneUtils.getContext().getColor(R.color.red_delay));
            } else if ("2".equals(jobStatus)) {
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setText("超时完成");
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setTextColor(PhoneUtils.getContext().getColor(R.color.red_delay));
            } else if ("98".equals(jobStatus)) {
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setText("超时关闭");
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setTextColor(PhoneUtils.getContext().getColor(R.color.red_delay));
            } else if ("99".equals(jobStatus)) {
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setText("已关闭");
                recyclerViewHolder.getTextView(R.id.tv_bottom_info).setTextColor(PhoneUtils.getContext().getColor(R.color.red_delay));
            }
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_mytaskadpter;
    }

    /**
     * Returns null instead of throwing when the list is missing or i is at or past its end, so
     * callers must check for null. Example: with 3 records, getWorkAt(3) is null. Only the upper
     * bound is checked.
     */
    public MyOwnWorkListbean.Work getWorkAt(int i) {
        if (list == null || list.size() <= i) {
            return null;
        }
        return list.get(i);
    }
}
