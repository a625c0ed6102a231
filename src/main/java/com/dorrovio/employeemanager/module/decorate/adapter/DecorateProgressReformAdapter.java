/*
 * Binds room records into rows of item_decorate_room_list_layout2, showing room, user and creation
 * time. A coloured status label is added only for records of type "zggl".
 */
package com.dorrovio.employeemanager.module.decorate.adapter;

import android.content.Context;
import android.view.View;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.DecorateProgressReformRoomListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class DecorateProgressReformAdapter extends BaseRecyclerAdapter<DecorateProgressReformRoomListBean.ListBean> {

    public DecorateProgressReformAdapter(Context mContext, ArrayList<DecorateProgressReformRoomListBean.ListBean> dataList) {
        super(mContext, dataList);
    }

    @Override
    public int getItemLayoutId(int viewtype) {
        return R.layout.item_decorate_room_list_layout2;
    }

    @Override
    public void bindData(final RecyclerViewHolder holder, final int position, DecorateProgressReformRoomListBean.ListBean bean) {
        holder.setText(R.id.room_info_text, bean.getRoomName());
        holder.setText(R.id.user_name_text, bean.getUserName());

        holder.setText(R.id.time_text, bean.getCreateTime());

        // The label is hidden first on every bind, so a recycled row that showed a "zggl" item
        // does not keep the label for another type.
        holder.getTextView(R.id.status_text).setVisibility(View.GONE);
        if ("zggl".equals(bean.getType())) {
            holder.getTextView(R.id.status_text).setVisibility(View.VISIBLE);

            String text = "";
            // Red is the default. It is used for status 0 and for any value outside 0 to 2, and
            // such out-of-range values also leave the text empty.
            int color = 0xffff0000;

            /**
             * 状态 0 代表待整改，1代表已整改，2代表已确认
             */
            switch (bean.getStatus()) {
                case 0:
                    text = "待整改";
                    break;
                case 1:
                    text = "已整改";
                    // Example: status 1 shows 已整改 in green, and status 2 shows 已确认 in grey.
                    color = 0xff00ff00;
                    break;
                case 2:
                    text = "已确认";
                    color = 0xff888888;
                    break;
            }
            holder.setText(R.id.status_text, text);
            holder.getTextView(R.id.status_text).setTextColor(color);
        }
    }
}
