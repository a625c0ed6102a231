/*
 * Binds work records to item_mytaskadpter rows and fills a title, a small icon, the description
 * and a deadline line. bindData maps jobGenre and jobType to the title and picks the icon from the
 * genre alone. It then writes the description and the planned finish time followed by 前完成. No
 * status or delay codes are read, so every bound row gets the deadline line whatever state the
 * record is in.
 */
package com.dorrovio.employeemanager.module.work.adapter;

import android.content.Context;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.MyOwnWorkListbean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

public class MyWork_todo_Adapter extends BaseRecyclerAdapter<MyOwnWorkListbean.Work> {
    public MyWork_todo_Adapter(Context context, List<MyOwnWorkListbean.Work> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_mytaskadpter;
    }

    @Override
    public void bindData(RecyclerViewHolder recyclerViewHolder, int position, MyOwnWorkListbean.Work work) {
        // Codes are strings compared as "literal".equals(value), so null fields fall through and
        // do not throw.
        String jobGenre = work.getJobGenre();//任务大类型
        String jobType = work.getJobType();//任务小类型
        // Genres 1 and 3 use the same period titles for types 0 to 6 and the same
        // icon_work_richang icon. Genre 2 shows 【临时】 with icon_work_linshi, whatever its type.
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
            // Set after the title chain, so a genre 1 record gets its icon even when its type
            // matches no title.
            recyclerViewHolder.getImageView(R.id.iv_small_icon).setImageResource(R.mipmap.icon_work_richang);
        } else if ("2".equals(jobGenre)) {
            recyclerViewHolder.getTextView(R.id.tv_left_title).setText("【临时】");
            recyclerViewHolder.getImageView(R.id.iv_small_icon).setImageResource(R.mipmap.icon_work_linshi);
        } else if ("3".equals(jobGenre)) {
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
            // A genre other than 1, 2 or 3 skips both the title and the icon but still gets the
            // description and the deadline below.
            recyclerViewHolder.getImageView(R.id.iv_small_icon).setImageResource(R.mipmap.icon_work_richang);
        }
        recyclerViewHolder.getTextView(R.id.tv_right_time).setText(work.getJobDesc());
        // String concatenation turns a null planOverTime into the literal text "null" before 前完成,
        // and an empty one leaves only 前完成. Example: a time string T shows as T followed by 前完成.
        recyclerViewHolder.getTextView(R.id.tv_bottom_info).setText(work.getPlanOverTime() + "前完成");
    }
}
