/*
 * Renders equipment work orders (EquipWorkorderBean.ResultBean.ListBean) as item_eq_repair_list
 * rows. Two flags are read on every bindData: editMode adds a selection checkbox and hideOrderType
 * hides the work-order type line. In edit mode only orders whose status string is "2" get an
 * enabled checkbox, and getCheckedItems applies the same status rule, so a checked flag on any
 * other order is never returned. getUnfinishedItems returns every order outside that status.
 * Selection is read from each bean's isChecked flag, not kept in the adapter.
 */
package com.dorrovio.employeemanager.newVersion.equipment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.mvpframe.data.entity.EquipWorkorderBean;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EqRepairListAdapter extends BaseRecyclerAdapter<EquipWorkorderBean.ResultBean.ListBean> {
    /**
     * When true, bindData hides the whole ll_eq_order_type row.
     */
    private boolean hideOrderType;
    private boolean editMode;

    public boolean getEditMode() {
        return editMode;
    }

    /**
     * The setters only store the flag, so rows already on screen change only when they are bound
     * again.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean getHideOrderType() {
        return hideOrderType;
    }

    public void setHideOrderType(boolean hideOrderType) {
        this.hideOrderType = hideOrderType;
    }

    public EqRepairListAdapter(Context context, List<EquipWorkorderBean.ResultBean.ListBean> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int ordinal) {
        // The argument is ignored, and all rows share one layout.
        return R.layout.item_eq_repair_list;
    }

    @Override
    public void bindData(RecyclerViewHolder ordinalViewHolder, int ordinal, EquipWorkorderBean.ResultBean.ListBean workorderBean) {
        TextView tvEqName = ordinalViewHolder.getTextView(R.id.tv_eq_name);
        TextView tvWarn = ordinalViewHolder.getTextView(R.id.tv_warn);
        TextView tvStatus = ordinalViewHolder.getTextView(R.id.tv_status);
        TextView tvContent = ordinalViewHolder.getTextView(R.id.tv_content);
        TextView tvLocation = ordinalViewHolder.getTextView(R.id.tv_location);
        TextView tvTime = ordinalViewHolder.getTextView(R.id.tv_time);
        LinearLayout llEqOrderType = (LinearLayout) ordinalViewHolder.getView(R.id.ll_eq_order_type);
        TextView tvEqOrderType = ordinalViewHolder.getTextView(R.id.tv_eq_order_type);
        CheckBox cbCheck = (CheckBox) ordinalViewHolder.getView(R.id.cb_check);

        // In edit mode the checkbox is shown on every row but is enabled only for status "2".
        // Outside edit mode it is set to GONE and takes no space.
        if (getEditMode()) {
            cbCheck.setVisibility(View.VISIBLE);
            if ("2".equals(workorderBean.getWorkorderStatus())) {
                cbCheck.setEnabled(true);
                // The checked state is taken from the bean, so a recycled row shows this order's
                // selection and not that of the row's previous occupant.
                cbCheck.setChecked(workorderBean.isChecked());
            } else {
                cbCheck.setEnabled(false);
            }
        } else {
            cbCheck.setVisibility(View.GONE);
        }
        tvEqName.setText(workorderBean.getEquipName());
        // The warning and status labels are hidden when their text is null or empty and shown
        // again otherwise. The explicit VISIBLE matters because a recycled holder may arrive
        // hidden.
        if (TextUtils.isEmpty(workorderBean.getWorkEvent())) {
            tvWarn.setVisibility(View.GONE);
        } else {
            tvWarn.setVisibility(View.VISIBLE);
            tvWarn.setText(workorderBean.getWorkEvent());
        }
        if (TextUtils.isEmpty(workorderBean.getStatusName())) {
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(workorderBean.getStatusName());
        }
        tvContent.setText(workorderBean.getDetail());
        // The location joins community, building, unit and room with no separator. For example,
        // "A", "3", "2" and "101" become "A32101".
        tvLocation.setText(workorderBean.getComName() + workorderBean.getBuildName() + workorderBean.getUnitName() + workorderBean.getRoomName());
        tvTime.setText(workorderBean.getCreateTime());
        if (getHideOrderType()) {
            llEqOrderType.setVisibility(View.GONE);
        } else {
            llEqOrderType.setVisibility(View.VISIBLE);
            // Only the codes SBWX and SBBY write a label, one for an equipment repair order and
            // one for an equipment maintenance order. Any other code writes no text here.
            if ("SBWX".equals(workorderBean.getRepaircate())) {
                tvEqOrderType.setText("工单类型：设备维修");
            } else if ("SBBY".equals(workorderBean.getRepaircate())) {
                tvEqOrderType.setText("工单类型：设备保养");
            }
        }
    }

    /**
     * 获取选中项目
     */
    public List<EquipWorkorderBean.ResultBean.ListBean> getCheckedItems() {

        // Walks the whole data list in order and keeps the items that are both checked and in
        // status "2". For example, items with (checked, status) of (true,"2"), (true,"1") and
        // (false,"2") yield only the first. The result is a new list holding the same item
        // objects.
        List<EquipWorkorderBean.ResultBean.ListBean> result = new ArrayList<>();

        for (EquipWorkorderBean.ResultBean.ListBean item : getDataList()) {
            if (item.isChecked() && item.getWorkorderStatus().equals("2")) {
                result.add(item);
            }
        }

        return result;
    }

    public List<EquipWorkorderBean.ResultBean.ListBean> getUnfinishedItems() {
        List<EquipWorkorderBean.ResultBean.ListBean> result = new ArrayList<>();

        for (EquipWorkorderBean.ResultBean.ListBean item : getDataList()) {
            // Keeps every item whose status is not "2", in list order, whatever its checked flag.
            if (!item.getWorkorderStatus().equals("2")) {
                result.add(item);
            }
        }

        return result;
    }
}
