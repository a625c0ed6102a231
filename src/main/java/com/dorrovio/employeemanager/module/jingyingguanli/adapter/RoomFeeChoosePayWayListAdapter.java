/*
 * Lists payment methods and keeps one selection as the adapter's own state: payMode holds the
 * chosen method's code and payTypeName its display name. Each bound row checks its box when its
 * bean's pay mode equals payMode. Tapping a row stores that row's values and redraws the list, so
 * only the matching row ends up checked. Callers read the choice through the getters.
 */
package com.dorrovio.employeemanager.module.jingyingguanli.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.RoomFeeChoosePayWayListResponseBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

public class RoomFeeChoosePayWayListAdapter extends BaseRecyclerAdapter<RoomFeeChoosePayWayListResponseBean.RoomFeeChoosePayWayItemBean> {

    /**
     * Compared against every bean's pay mode in bindData to decide which box is checked.
     */
    private String  payMode     ="";
    private String  payTypeName ="";

    public RoomFeeChoosePayWayListAdapter(Context context, List<RoomFeeChoosePayWayListResponseBean.RoomFeeChoosePayWayItemBean> datas) {
        super(context, datas);
    }

    public String getPayMode() {
        return payMode;
    }

    /**
     * Does not refresh the list; call notifyDataSetChanged afterwards for the check marks to
     * follow.
     */
    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_room_choose_payway_list_layout;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, final RoomFeeChoosePayWayListResponseBean.RoomFeeChoosePayWayItemBean bean) {
        ImageLoader.loadImage(mContext, bean.getPayTypeImage(), holder.getImageView(R.id.pay_way_icon));
        holder.setText(R.id.pay_way_name, bean.getPayTypeName());
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.cb_check);
        // equals is called on the bean's value, so a bean whose pay mode is null throws here.
        checkBox.setChecked(bean.getPayMode().equals(payMode));
        holder.setClickListener(R.id.item_view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box's final state comes from the rebind below, which checks it again because
                // payMode now matches this bean.
                checkBox.setChecked(false);
                payMode = bean.getPayMode();
                payTypeName = bean.getPayTypeName();
                // A full refresh is needed so the previously selected row is rebound and
                // unchecked.
                notifyDataSetChanged();
            }
        });
    }
}
