/*
 * Shows a list of filter choices whose label field depends on the type string given to the
 * constructor. bindData picks the label getter by that type. It marks selected beans with the
 * primary color and a check icon, and hides the divider under the last row.
 */
package com.dorrovio.employeemanager.newVersion.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.LogUtils;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqTypeListBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

/**
 * Describe:设备列表分类筛选adapter
 */
public class EqListChooseTypeAdapter extends BaseRecyclerAdapter<EqTypeListBean.ResultBean> {

    /**
     * Fixed for the adapter's lifetime. Any value other than the five matched strings, null
     * included, falls back to the type name.
     */
    private final String type;

    public EqListChooseTypeAdapter(Context context, ArrayList<EqTypeListBean.ResultBean> list, String type) {
        super(context, list);
        this.type = type;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position, final EqTypeListBean.ResultBean listBean) {
        TextView tvType = holder.getTextView(R.id.tv_type);
        ImageView ivChecked = holder.getImageView(R.id.iv_checked);
        View vDivide = holder.getView(R.id.v_divide);

        // Comparisons are case-sensitive and written as literal.equals(type), so a null type
        // reaches the last branch without throwing.
        if ("project".equals(type)) {
            tvType.setText(listBean.getOrgName());
        } else if ("planType".equals(type)) {
            tvType.setText(listBean.getName());
        } else if ("InspectType".equals(type)) {
            tvType.setText(listBean.getName());
        }else if ("orderByPosition_type".equals(type)){
            tvType.setText(listBean.getRepairCateName());
        }else if ("orderByPosition_status".equals(type)){
            tvType.setText(listBean.getStatusName());
        } else {
            tvType.setText(listBean.getTypeName());
        }

        LogUtils.e("listBean.isSelected----" + listBean.isSelected());
        // Selection comes from the bean's flag. This adapter only displays it.
        if (listBean.isSelected()) {
            tvType.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            ivChecked.setVisibility(View.VISIBLE);
        } else {
            tvType.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            ivChecked.setVisibility(View.GONE);
        }
        // Compared against getItemCount, so only the final row drops its divider. With 4 items,
        // that is position 3.
        if (position == getItemCount() - 1) {
            vDivide.setVisibility(View.GONE);
        } else {
            vDivide.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_252_eq_list_choose;
    }
}
