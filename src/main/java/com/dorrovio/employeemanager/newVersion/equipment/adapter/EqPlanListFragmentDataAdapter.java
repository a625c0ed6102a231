/*
 * Binds equipment plan rows (EqPlanListBean.ResultBean.ListBean) to the item_25_eq_plan_datalist
 * layout through BaseRecyclerAdapter, which asks getItemLayoutId for the row layout and calls
 * bindData once per item. Each row shows the equipment name, plan status, equipment id,
 * organisation, area, start time and employee name. Its phone icon dials the item's operate phone
 * with PhoneUtils, using the adapter's mContext.
 */
package com.dorrovio.employeemanager.newVersion.equipment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.newVersion.equipment.activity.EqPlanActivity_252;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqPlanListBean;
import com.dorrovio.jiesoneframe.utils.PhoneUtils;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

public class EqPlanListFragmentDataAdapter extends BaseRecyclerAdapter<EqPlanListBean.ResultBean.ListBean> {
    private final EqPlanActivity_252.PlanType listener;

    public EqPlanListFragmentDataAdapter(Context context, ArrayList<EqPlanListBean.ResultBean.ListBean> arrayList, EqPlanActivity_252.PlanType planType) {
        super(context, arrayList);
        this.listener = planType;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // The viewType argument is ignored, so every row is inflated from the same layout.
        return R.layout.item_25_eq_plan_datalist;
    }

    @Override
    public void bindData(RecyclerViewHolder ordinalViewHolder, int ordinal, final EqPlanListBean.ResultBean.ListBean item) {
        TextView tvEqName = ordinalViewHolder.getTextView(R.id.tv_eq_name);
        TextView tvEqStatus = ordinalViewHolder.getTextView(R.id.tv_eq_status);
        TextView tvEqCode = ordinalViewHolder.getTextView(R.id.tv_eq_code);
        TextView tvProject = ordinalViewHolder.getTextView(R.id.tv_project);
        TextView tvPosition = ordinalViewHolder.getTextView(R.id.tv_position);
        TextView tvTime = ordinalViewHolder.getTextView(R.id.tv_time);
        TextView tvOperateName = ordinalViewHolder.getTextView(R.id.tv_operate_name);
        ImageView ivPhone = ordinalViewHolder.getImageView(R.id.iv_phone);

        // Every text view is set on each bind, which replaces whatever a recycled holder showed
        // for an earlier item.
        tvEqName.setText(item.getEquipName());
        tvEqStatus.setText(item.getPlanStatus());
        tvEqCode.setText(item.getEquipId());
        tvProject.setText(item.getOrgName());
        tvPosition.setText(item.getEquipArea());
        tvTime.setText(item.getStartTime());
        tvOperateName.setText(item.getEmployeeName());
        // A new listener is installed on every bind and captures this item, so a recycled row
        // dials the number of the item it now shows.
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats null and empty alike, and in either case a toast
                // reports that no contact number was found instead of starting a call.
                if (TextUtils.isEmpty(item.getOperatePhone()))ToastUtils.showToast("未查询到联系电话");
                else PhoneUtils.callPhone(mContext,item.getOperatePhone());
            }
        });
    }
}
