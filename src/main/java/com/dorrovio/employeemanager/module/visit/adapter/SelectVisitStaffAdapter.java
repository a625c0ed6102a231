/*
 * Renders each staff entry of a selection list as one row: avatar, name, position, an optional
 * work-status label with an icon, and a selected or unselected marker. The base adapter supplies
 * the row layout through getItemLayoutId and calls bindData for each visible position. This
 * adapter only reads the bean and never changes it, so the marker changes only when the bean's
 * isCheck value changes and the row is bound again.
 */
package com.dorrovio.employeemanager.module.visit.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.ImageLoader;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.PropertyPersonnelInfoBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.List;

public class SelectVisitStaffAdapter extends BaseRecyclerAdapter<PropertyPersonnelInfoBean> {
    private Context mContext;
    private final List<PropertyPersonnelInfoBean> mDataList;

    public SelectVisitStaffAdapter(Context context, List<PropertyPersonnelInfoBean> list) {
        super(context, list);
        this.mContext = context;
        this.mDataList = list;
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.item_work_select_staff;
    }

    @Override
    public void bindData(final RecyclerViewHolder recyclerViewHolder, int i, PropertyPersonnelInfoBean propertyPersonnelInfoBean) {
        ImageView avatarView = (ImageView) recyclerViewHolder.getView(R.id.iv_touxiang);
        TextView textView = (TextView) recyclerViewHolder.getView(R.id.tv_name);
        TextView textView2 = (TextView) recyclerViewHolder.getView(R.id.tv_job_name);
        TextView textView3 = (TextView) recyclerViewHolder.getView(R.id.tv_status);
        ImageView imageView = (ImageView) recyclerViewHolder.getView(R.id.iv_select_status);
        // With no image URL the default avatar resource is loaded directly; otherwise the URL is
        // loaded, with the same default drawable passed as the fallback image.
        if (TextUtils.isEmpty(propertyPersonnelInfoBean.getEmpImage())) {
            ImageLoader.loadImage(this.mContext, R.drawable.image_default_avatar, avatarView);
        } else {
            ImageLoader.loadImage(this.mContext, propertyPersonnelInfoBean.getEmpImage(), avatarView, this.mContext.getResources().getDrawable(R.drawable.image_default_avatar));
        }
        textView.setText(propertyPersonnelInfoBean.getEmpName());
        textView2.setText(propertyPersonnelInfoBean.getPosName());
        // Visibility 8 is View.GONE, so entries without a status take no space; 0 is View.VISIBLE.
        if (TextUtils.isEmpty(propertyPersonnelInfoBean.getWorkStatus())) {
            textView3.setVisibility(8);
        } else {
            textView3.setVisibility(0);
            // Only the exact value "1" selects the working label and icon; any other non-empty
            // value, such as "0" or "2", shows the rest label and icon.
            if (propertyPersonnelInfoBean.getWorkStatus().equals("1")) {
                textView3.setText("工作中");
                Drawable drawable = this.mContext.getResources().getDrawable(R.drawable.image_work_status_working);
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // to its minimum size first; with unset bounds the icon would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView3.setCompoundDrawables(drawable, null, null, null);
            } else {
                textView3.setText("休息中");
                Drawable drawable2 = this.mContext.getResources().getDrawable(R.drawable.image_work_status_rest);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                textView3.setCompoundDrawables(drawable2, null, null, null);
            }
        }
        if (propertyPersonnelInfoBean.isCheck()) {
            imageView.setImageResource(R.drawable.image_staff_select);
        } else {
            imageView.setImageResource(R.drawable.image_staff_unselect);
        }
    }
}
