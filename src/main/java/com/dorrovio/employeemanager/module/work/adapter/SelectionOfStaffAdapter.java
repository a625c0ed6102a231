/*
 * Binds one employee per row on the staff-picking screen: avatar, name, organisation name in the
 * job field, work status with an icon, and a selection mark. The mark comes from each bean's
 * isSelect flag, so several rows can be checked at once. The caller toggles the beans and
 * refreshes the list; the adapter changes no state itself.
 */
package com.dorrovio.employeemanager.module.work.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.SelectStaffListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

/**
 * 工单模块--选择员工页Adapter
 */

public class SelectionOfStaffAdapter extends BaseRecyclerAdapter<SelectStaffListBean.Staff> {


    private Context mContext;
    private final List<SelectStaffListBean.Staff> dataList;


    public SelectionOfStaffAdapter(Context context, List<SelectStaffListBean.Staff> listData) {
        super(context, listData);
        mContext = context;
        dataList = listData;
    }


    @Override
    public void bindData(RecyclerViewHolder viewHolder, int position, SelectStaffListBean.Staff data) {
        ImageView image = viewHolder.getView(R.id.iv_touxiang);
        TextView tv_name = viewHolder.getView(R.id.tv_name);
        TextView tv_job_name = viewHolder.getView(R.id.tv_job_name);
        TextView tv_work_status = viewHolder.getView(R.id.tv_status);
        ImageView iv_select = viewHolder.getView(R.id.iv_select_status);

        if (TextUtils.isEmpty(data.getEmpImage())) {
            //图片为默认头像
            ImageLoader.loadImage(mContext, R.drawable.image_default_avatar, image);
        } else {
            //加载图片
            ImageLoader.loadImage(mContext, data.getEmpImage(), image, mContext.getResources().getDrawable(R.drawable.image_default_avatar));
        }

        tv_name.setText(data.getEmpName());
        // The job-name view shows the bean's organisation name, not a position name.
        tv_job_name.setText(data.getOrgName());


        // A null or empty status hides the label. "1" shows the working text and icon, and any
        // other value shows the resting text and icon.
        if (TextUtils.isEmpty(data.getWorkStatus())) {
            tv_work_status.setVisibility(View.GONE);
        } else {
            tv_work_status.setVisibility(View.VISIBLE);
            if (data.getWorkStatus().equals("1")) {
                tv_work_status.setText("工作中");
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.image_work_status_working);
                // Bounds are set before setCompoundDrawables because that method draws the icon
                // with whatever bounds it already has.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_work_status.setCompoundDrawables(drawable, null, null, null);

            } else {
                tv_work_status.setText("休息中");
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.image_work_status_rest);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_work_status.setCompoundDrawables(drawable, null, null, null);

            }
        }

        // Both branches set an image, so a recycled row never keeps the previous row's mark.
        if (data.isSelect()) {
            iv_select.setImageResource(R.drawable.image_staff_select);
        } else {
            iv_select.setImageResource(R.drawable.image_staff_unselect);

        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_work_select_staff;
    }
}
