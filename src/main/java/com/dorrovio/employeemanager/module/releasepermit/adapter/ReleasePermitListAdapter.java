/*
 * Binds each release permit summary from ReleasePermitListBean into one list row: room, status
 * name, user, release date and, when present, the reject reason.
 */
package com.dorrovio.employeemanager.module.releasepermit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.room.ReleasePermitListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class ReleasePermitListAdapter extends BaseRecyclerAdapter<ReleasePermitListBean.ReleasePermitListItemBean> {

    public ReleasePermitListAdapter(Context context, ArrayList<ReleasePermitListBean.ReleasePermitListItemBean> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_release_permit_layout;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, ReleasePermitListBean.ReleasePermitListItemBean entity) {
        holder.setText(R.id.room_info_text, entity.getRoomDesc());
        // The status text is used exactly as the item supplies it, while the check adapter builds
        // its text from a numeric status.
        holder.setText(R.id.status_text, entity.getStatusName());
        holder.setText(R.id.user_name_text, entity.getUserName());
        holder.setText(R.id.date_text, entity.getReleaseDate());
        holder.setText(R.id.reason_text, entity.getRejectReason());
        // The reason text is set even when empty, but its whole layout is hidden when the reason
        // is null or empty, so no blank row shows.
        holder.getView(R.id.reason_layout).setVisibility(TextUtils.isEmpty(entity.getRejectReason()) ? View.GONE : View.VISIBLE);
    }

}
