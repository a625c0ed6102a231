/*
 * Binds one employee per row for choosing a person in charge: avatar, name, position name, a
 * work-status label with an icon, and a selected or unselected mark. The selection is a single
 * phone string held by the adapter, not a flag on each bean. Rows whose phone equals selectedPhone
 * are drawn as selected. Callers change the selection with setSelectedPhone and then refresh the
 * list themselves, because the setter does not redraw anything.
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
import com.dorrovio.jiesoneframe.mvpframe.data.entity.PropertyPersonnelInfoBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

/**
 * 工单模块--选择设备-选择负责人Adapter
 */

public class SelectEqHandlerAdapter extends BaseRecyclerAdapter<PropertyPersonnelInfoBean> {

    private Context mContext;
    private final List<PropertyPersonnelInfoBean> dataList;

    /**
     * Phone of the chosen employee. It starts empty and bindData calls equals on it, so it must
     * not be set to null.
     */
    private String selectedPhone = "";


    public SelectEqHandlerAdapter(Context context, List<PropertyPersonnelInfoBean> listData) {
        super(context, listData);
        mContext=context;
        dataList=listData;
    }

    public void setSelectedPhone(String selectedPhone) {
        this.selectedPhone = selectedPhone;
    }

    public String getSelectedPhone() {
        return selectedPhone;
    }

    @Override
    public void bindData(RecyclerViewHolder viewHolder, int position, PropertyPersonnelInfoBean data) {
        ImageView image = viewHolder.getView(R.id.iv_touxiang);
        TextView tv_name = viewHolder.getView(R.id.tv_name);
        TextView tv_job_name = viewHolder.getView(R.id.tv_job_name);
        TextView tv_work_status = viewHolder.getView(R.id.tv_status);
        ImageView iv_select = viewHolder.getView(R.id.iv_select_status);

        if (TextUtils.isEmpty(data.getEmpImage())) {
            //图片为默认头像
            ImageLoader.loadImage(mContext, R.drawable.image_default_avatar, image);
        } else {
            //图片加载
            ImageLoader.loadImage(mContext, data.getEmpImage(), image);
        }

        tv_name.setText(data.getEmpName());
        tv_job_name.setText(data.getPosName());

        //状态：1-工作中，其他-休息中
        if (TextUtils.isEmpty(data.getWorkStatus())){
            // A null or empty status hides the label. Both branches set visibility, so a recycled
            // row that was GONE becomes visible again for a row that has a status.
            tv_work_status.setVisibility(View.GONE);
        }else{
            tv_work_status.setVisibility(View.VISIBLE);
            if (data.getWorkStatus().equals("1")) {
                tv_work_status.setText("工作中");
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.image_work_status_working);
                // setCompoundDrawables uses whatever bounds the drawable already has, so the icon
                // is first sized to its minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_work_status.setCompoundDrawables(drawable, null, null, null);

            } else {
                tv_work_status.setText("休息中");
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.image_work_status_rest);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_work_status.setCompoundDrawables(drawable, null, null, null);

            }
        }

        // equals is called on selectedPhone rather than on the bean's phone, so a null employee
        // phone does not throw; such a row is drawn unselected.
        if (selectedPhone.equals(data.getEmpPhone())){
            iv_select.setImageResource(R.drawable.image_staff_select);
        }else{
            iv_select.setImageResource(R.drawable.image_staff_unselect);
        }

    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_work_select_staff;
    }

}
