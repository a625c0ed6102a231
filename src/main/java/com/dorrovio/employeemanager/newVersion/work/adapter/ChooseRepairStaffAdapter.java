/*
 * Single-choice staff list. Each row shows an avatar, name, position, a working or resting status
 * and a check box that mirrors the item's check flag. Tapping a row clears the flag on every item
 * in data, sets it on the tapped item and refreshes the whole list, so exactly one item is checked
 * after any tap. getCheckedStaff scans data for that item. It returns null if nothing has been
 * tapped and no item came in already checked.
 */
package com.dorrovio.employeemanager.newVersion.work.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.PropertyPersonnelInfoBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.adapter.BaseAdapter;

import java.util.ArrayList;

public class ChooseRepairStaffAdapter extends BaseAdapter<PropertyPersonnelInfoBean> {

    public ChooseRepairStaffAdapter(Context context, ArrayList<PropertyPersonnelInfoBean> staffBeans) {
        super(context, staffBeans);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View sView = inflater.inflate(R.layout.item_24_choose_repair_staff, viewGroup, false);
        return new PicHeadHolder(sView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicHeadHolder) {
            bindStaffItem((PicHeadHolder) holder, position);
        }
    }

    private void bindStaffItem(PicHeadHolder holder, final int position) {
        // Hides the divider on the final row only. The else branch resets it on reused rows.
        if (position == getItemCount() - 1) {
            holder.vDivider.setVisibility(View.GONE);
        } else {
            holder.vDivider.setVisibility(View.VISIBLE);
        }
        // Calling equals on the "1" literal also handles a null status, which counts as resting.
        // The enabled flag on tvStatus carries the same state as the text.
        if ("1".equals(data.get(position).getWorkStatus())) {
            holder.tvStatus.setEnabled(true);
            holder.tvStatus.setText("工作中");
        } else {
            holder.tvStatus.setEnabled(false);
            holder.tvStatus.setText("休息中");
        }
        // Sets the box on every bind, so reused rows show this item's flag and not a previous one.
        holder.cbCheck.setChecked(data.get(position).isCheck());
        if (TextUtils.isEmpty(data.get(position).getEmpImage())) {
            ImageLoader.loadImage(mContext,
                    R.drawable.image_default_avatar,
                    holder.ivIcon);
        } else {
            ImageLoader.loadImage(
                    mContext,
                    data.get(position).getEmpImage(),
                    holder.ivIcon);
        }
        holder.tvName.setText(data.get(position).getEmpName());
        holder.tvPosName.setText(data.get(position).getPosName());


        holder.rlStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag before setting the tapped one keeps the selection single.
                // For example, with A checked and B and C not, tapping C leaves only C checked.
                for (PropertyPersonnelInfoBean infoBean : data) {
                    infoBean.setCheck(false);
                }
                data.get(position).setCheck(true);
                // A full refresh is needed because the row that was checked before, anywhere in
                // the list, must redraw its box unchecked.
                notifyDataSetChanged();
            }
        });

    }

    // 获取被选中的报事员工
    public PropertyPersonnelInfoBean getCheckedStaff() {
        // Returns the first checked item in list order, which is the tapped one once the row click
        // has run.
        for (PropertyPersonnelInfoBean infoBean : data) {
            if (infoBean.isCheck()) {
                return infoBean;
            }
        }
        // No item is checked, which happens when no row has been tapped yet and no item came in
        // already checked.
        return null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class PicHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_posName)
        TextView tvPosName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.rl_staff)
        RelativeLayout rlStaff;

        public PicHeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
