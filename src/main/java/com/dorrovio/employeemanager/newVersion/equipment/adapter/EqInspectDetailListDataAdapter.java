/*
 * Lists the equipment of an inspection detail as rows showing name, id, organization and area,
 * with an optional checkbox column. checkMode, switched through setCheckMode, decides whether
 * bindData shows the checkbox block. Each bean's own checked flag holds the selection state.
 * getCheckedItems collects the beans whose flag is set.
 */
package com.dorrovio.employeemanager.newVersion.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EqInspectListDetailBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;

/**
 * Describe:巡检列表详情adapter
 */
public class EqInspectDetailListDataAdapter extends BaseRecyclerAdapter<EqInspectListDetailBean.ResultBean.ListBean> {

    /**
     * Shared by all rows. When false, the checkbox block is hidden and the beans' checked flags
     * are left as they are.
     */
    private boolean checkMode;

    public boolean getCheckMode() {
        return checkMode;
    }

    public void setCheckMode(boolean checkMode) {
        this.checkMode = checkMode;
        // Rebinds every row so the checkbox block appears or disappears at once.
        notifyDataSetChanged();
    }

    public EqInspectDetailListDataAdapter(Context context, ArrayList<EqInspectListDetailBean.ResultBean.ListBean> list) {
        super(context, list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, EqInspectListDetailBean.ResultBean.ListBean listBean) {
        RelativeLayout rlCheck = (RelativeLayout) holder.getView(R.id.rl_check);
        CheckBox cbCheck = (CheckBox) holder.getView(R.id.cb_check);
        TextView tvEqName = holder.getTextView(R.id.tv_eq_name);
        TextView tvEqCode = holder.getTextView(R.id.tv_eq_code);
        TextView tvEqProject = holder.getTextView(R.id.tv_eq_project);
        TextView tvPosition = holder.getTextView(R.id.tv_position);

        if (checkMode) {
            rlCheck.setVisibility(View.VISIBLE);
            // The box only mirrors the bean's flag. Nothing in this adapter updates the bean when
            // the box changes.
            cbCheck.setChecked(listBean.isChecked());
        } else {
            rlCheck.setVisibility(View.GONE);
        }

        tvEqName.setText(listBean.getEquipName());
        tvEqCode.setText(listBean.getEquipId());
        tvEqProject.setText(listBean.getOrgName());
        tvPosition.setText(listBean.getEquipArea());
    }

    /**
     * Returns a new list in adapter order, which is empty when nothing is checked. It reads the
     * flags whatever the value of checkMode.
     */
    public ArrayList<EqInspectListDetailBean.ResultBean.ListBean> getCheckedItems() {
        ArrayList<EqInspectListDetailBean.ResultBean.ListBean> beans = new ArrayList<>();
        for (EqInspectListDetailBean.ResultBean.ListBean bean: getDataList()) {
            if (bean.isChecked()) {
                beans.add(bean);
            }
        }

        return beans;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_252_eq_inspect_list_detail;
    }
}
