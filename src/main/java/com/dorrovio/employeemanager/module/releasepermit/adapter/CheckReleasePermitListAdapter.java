/*
 * Binds one reviewer record per row of a release permit's check history, showing name, role, time,
 * result and reject reason. The type passed in decides how an approved result is worded.
 */
package com.dorrovio.employeemanager.module.releasepermit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.ReleasePermitDetailBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class CheckReleasePermitListAdapter extends BaseRecyclerAdapter<ReleasePermitDetailBean.CheckReleasePermitItemBean> {

    private String type;

    public CheckReleasePermitListAdapter(Context context, ArrayList<ReleasePermitDetailBean.CheckReleasePermitItemBean> data, String type) {
        super(context, data);
        this.type = type;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_check_release_permit_layout;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ReleasePermitDetailBean.CheckReleasePermitItemBean entity) {
        holder.setText(R.id.user_name_text, entity.getCheckName());
        holder.setText(R.id.role_text, entity.getCheckRole());
        // Only a status of 1 counts as approval, shown as 通过 when type is "WPFX" and 放行 otherwise,
        // including a null type; any other value, such as 0 or 2, shows 驳回.
        holder.setText(R.id.status_text, entity.getCheckStatus() == 1 ? ("WPFX".equals(type) ? "通过" : "放行") : "驳回");
        holder.setText(R.id.date_text, entity.getCheckTime());
        holder.setText(R.id.reason_text, entity.getRejectReason());
        // TextUtils.isEmpty treats null and "" alike, so the reason row is hidden in both cases.
        holder.getView(R.id.reason_layout).setVisibility(TextUtils.isEmpty(entity.getRejectReason()) ? View.GONE : View.VISIBLE);
    }

}
