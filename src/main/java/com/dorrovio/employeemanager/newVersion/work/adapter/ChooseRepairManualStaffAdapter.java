/*
 * Lists staff members for manual selection. Each row shows an avatar, name, position, an optional
 * work-status label and a selected or unselected marker taken from the item's check flag. Binding
 * reads every value from data by position. A tap on a row goes to itemClickListener with the item
 * and its position, and the adapter never changes check flags itself. getCheckedPhone scans the
 * same list and returns the phone of the first checked item.
 */
package com.dorrovio.employeemanager.newVersion.work.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

public class ChooseRepairManualStaffAdapter extends BaseAdapter<PropertyPersonnelInfoBean> {

    public ChooseRepairManualStaffAdapter(Context context, ArrayList<PropertyPersonnelInfoBean> staffBeans) {
        super(context, staffBeans);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot set to false so the parent can attach the row later. The
        // view-type argument is ignored, so every row gets a PicHeadHolder.
        View sView = inflater.inflate(R.layout.item_24_choose_repair_manual_staff, viewGroup, false);
        return new PicHeadHolder(sView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof guard skips binding for any other holder type. With onCreateViewHolder as
        // written, the check is always true.
        if (holder instanceof PicHeadHolder) {
            bindManualStaffItem((PicHeadHolder) holder, position);
        }
    }

    private void bindManualStaffItem(PicHeadHolder holder, final int position) {
        // Hides the divider only on the final row. Both branches set visibility so that a reused
        // holder does not keep the state of another position.
        if (position == getItemCount() - 1) {
            holder.vDivide.setVisibility(View.GONE);
        } else {
            holder.vDivide.setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty treats null and "" alike, so both load the bundled default avatar
        // resource instead of a path.
        if (TextUtils.isEmpty(data.get(position).getEmpImage())) {
            ImageLoader.loadImage(mContext,
                    R.drawable.image_default_avatar,
                    holder.ivIcon);
        } else {
            ImageLoader.loadImage(mContext,
                    data.get(position).getEmpImage(),
                    holder.ivIcon);
        }
        holder.tvName.setText(data.get(position).getEmpName());
        holder.tvPosName.setText(data.get(position).getPosName());
        // A new listener is set on each bind. It captures this binding's position and reads the
        // item from data again when clicked.
        holder.llStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until an itemClickListener has been set.
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(data.get(position), position);
                }
            }
        });
        // A missing or empty work status hides the label, and any other value shows it.
        if (TextUtils.isEmpty(data.get(position).getWorkStatus())) {
            holder.tv_status.setVisibility(View.GONE);
        } else {
            holder.tv_status.setVisibility(View.VISIBLE);
            // Only the exact value "1" selects the working text and icon. Every other non-empty
            // value, such as "0" or "2", gets the resting ones.
            if (data.get(position).getWorkStatus().equals("1")) {
                //工作中
                holder.tv_status.setText("工作中");
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.image_work_status_working);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are first set to the drawable's minimum size. The drawable is placed left of the
                // text.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tv_status.setCompoundDrawables(drawable, null, null, null);


            } else {
                holder.tv_status.setText("休息中");
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.image_work_status_rest);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                holder.tv_status.setCompoundDrawables(drawable, null, null, null);
            }
        }
        //被选选中的人员
        if (data.get(position).isCheck()) {
            holder.cbCheck.setImageResource(R.drawable.image_staff_select);
        } else {
            holder.cbCheck.setImageResource(R.drawable.image_staff_unselect);
        }


    }

    //获取选中人员的电话
    public String getCheckedPhone() {
        // Stops at the first checked item in list order and returns its phone. If no item is
        // checked, or data is empty, the empty initial value comes back.
        String mPhone = "";
        for (PropertyPersonnelInfoBean infoBean : data) {
            if (infoBean.isCheck()) {
                mPhone = infoBean.getEmpPhone();
                break;
            }
        }
        return mPhone;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Inner holder whose annotated fields are filled by ButterKnife.bind in the constructor. Every
     * listed id must exist in the item layout, or the bind fails.
     */
    public class PicHeadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_check)
        ImageView cbCheck;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_posName)
        TextView tvPosName;
        @BindView(R.id.ll_staff)
        RelativeLayout llStaff;
        @BindView(R.id.v_divide)
        View vDivide;
        @BindView(R.id.tv_status)
        TextView tv_status;

        public PicHeadHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
